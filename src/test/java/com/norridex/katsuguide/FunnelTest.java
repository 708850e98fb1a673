package com.norridex.katsuguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FunnelTest {

    @After
    public void stopServer() {
        Device.stop();
    }

    @Test
    public void mainScreenShowsItsBannerOfferAndPopupAndNextWaitsTheConfiguredDelay() throws Exception {
        JSONObject config = Device.sample().put("31-6", "1").put("32-1", "1").put("36-1", "1").put("35", 3000);
        Device.start(config);
        MainMyAPP main = Device.open(MainMyAPP.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.startAppBannerLayout).getVisibility());
        ImageView offer = main.findViewById(R.id.cpaOfferBanner);
        Device.waitFor(() -> offer.getDrawable() != null);
        main.findViewById(R.id.cpaBanner).performClick();
        assertEquals(config.getString("34-1"), Device.next().getDataString());

        Device.waitFor(() -> main.closeButton != null && main.closeButton.getVisibility() == View.VISIBLE);
        assertNotNull(main.popupImage.getDrawable());
        assertEquals(View.GONE, main.loadingText.getVisibility());
        main.popupImage.performClick();
        assertEquals(config.getString("38-1"), Device.next().getDataString());
        main.closeButton.performClick();
        assertFalse(main.popupDialog.isShowing());

        main.nextButtonImage.performClick();
        Device.idle(2900);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertEquals(Main_One.class.getName(), Device.next().getComponent().getClassName());
    }

    @Test
    public void popupWhoseImageFailsStillShowsItsCloseButton() throws Exception {
        Device.start(Device.sample().put("36-2", "1").put("37-2", "http://127.0.0.1:8080/missing.png"));
        Main_One one = Device.open(Main_One.class);
        Device.waitFor(() -> one.closeButton != null && one.closeButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, one.loadingProgress.getVisibility());
        assertNull(one.popupImage.getDrawable());
    }

    @Test
    public void eachStepShowsItsTextAndItsOwnSlotsAndNextLeadsOnToVerification() throws Exception {
        JSONObject config = Device.sample().put("35", 0);
        for (int slot = 1; slot <= 6; slot++) {
            config.put("32-" + slot, slot == 3 ? "1" : "0").put("36-" + slot, slot == 5 ? "1" : "0");
        }
        Device.start(config);
        List<Class<?>> chain = List.of(Main_One.class, Main_Two.class, Main_Three.class, Main_Four.class,
                Main_Five.class, Human_Verification_Msg.class);
        int[] popupsShown = {0, 0, 0, 1, 2};
        Activity step = Device.open(Main_One.class);
        for (int i = 0; i < 5; i++) {
            Device.idle(600);
            assertEquals(config.getString("TEXT" + (i + 1) + "SPAM"),
                    ((TextView) step.findViewById(R.id.txtb)).getText().toString());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, step.findViewById(R.id.cpaBanner).getVisibility());
            assertEquals(popupsShown[i], ShadowDialog.getShownDialogs().size());
            step.findViewById(R.id.btnnext1).performClick();
            step = StartApp.open(Device.next());
            assertEquals(chain.get(i + 1), step.getClass());
        }
    }

    @Test
    public void backOnEveryFunnelScreenStartsTheMainScreen() throws Exception {
        Device.start(Device.sample());
        for (Class<? extends Activity> screen : List.of(Main_One.class, Main_Two.class, Main_Three.class,
                Main_Four.class, Main_Five.class, Human_Verification_Msg.class, RateAPP_Page.class,
                InstallAPPS_Page.class, JustOfferActivity.class, CodeVerificationActivity.class)) {
            Device.open(screen).onBackPressed();
            assertEquals(MainMyAPP.class.getName(), Device.next().getComponent().getClassName());
        }
    }

    @Test
    public void appAttachesItsBannersToEachScreensContainers() throws Exception {
        App app = Device.start(Device.sample());
        for (Class<? extends Activity> screen : List.of(MainMyAPP.class, Main_One.class, Main_Two.class,
                Main_Three.class, Main_Four.class, Main_Five.class, Human_Verification_Msg.class,
                RateAPP_Page.class, JustOfferActivity.class, CodeVerificationActivity.class)) {
            Activity shown = Device.open(screen);
            ViewGroup adMob = shown.findViewById(R.id.myBanner);
            ViewGroup facebook = shown.findViewById(R.id.banner_container);
            assertSame(app.adMobBanner, adMob.getChildAt(0));
            assertSame(app.facebookBanner, facebook.getChildAt(0));
            assertSame(adMob, app.adMobContainer);
            assertSame(facebook, app.facebookBannerContainer);
        }
    }
}
