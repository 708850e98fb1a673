package com.norridex.katsuguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewTest {

    @After
    public void stopServer() {
        Device.stop();
    }

    @Test
    public void reviewScreenOpensTheTwoGuidePagesAndThePolicy() throws Exception {
        Device.start(Device.sample());
        AppForReview review = Device.open(AppForReview.class);
        int[] buttons = {R.id.howtoplay, R.id.features, R.id.privacypolicy};
        Class<?>[] pages = {guide_page_one.class, guide_page_two.class, Main5Activity.class};
        int[] texts = {R.string.how_to_play_text, R.string.features_text, R.string.privacy_policy_text};
        for (int i = 0; i < buttons.length; i++) {
            review.findViewById(buttons[i]).performClick();
            Activity page = StartApp.open(Device.next());
            assertEquals(pages[i], page.getClass());
            assertTrue(StartApp.describe(page).contains(page.getString(texts[i])));
        }
    }

    @Test
    public void legalScreensShowTheirTextsAndBackGoesToTheReviewScreen() throws Exception {
        JSONObject config = Device.sample();
        Device.start(config);
        Activity one = Device.open(Main2Activity.class);
        assertEquals(config.getString("TEXT1LEGAL"), ((TextView) one.findViewById(R.id.textlegal1)).getText().toString());
        one.onBackPressed();
        assertEquals(AppForReview.class.getName(), Device.next().getComponent().getClassName());
        Activity two = Device.open(Main3Activity.class);
        assertEquals(config.getString("TEXT2LEGAL"), ((TextView) two.findViewById(R.id.textlegal2)).getText().toString());
        two.onBackPressed();
        assertEquals(AppForReview.class.getName(), Device.next().getComponent().getClassName());
    }
}
