package com.norridex.katsuguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;

import configserver.ConfigServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @After
    public void stopServer() {
        Device.stop();
    }

    @Test
    public void appStoresTheConfigAndSplashOpensMainWhenKeyOneIsNotZero() throws Exception {
        JSONObject config = Device.sample().put("1", "1");
        App app = Device.start(config);
        assertEquals(config.getString("TEXT3SPAM"), App.text3Spam);
        assertEquals(config.getInt("35"), App.nextDelay);
        assertEquals(config.getString("2"), Device.prefs().getString("txthumantitle", null));
        assertEquals(config.getString("21"), Device.prefs().getString("linkApkLocked", null));
        for (int n = 3; n <= 5; n++) {
            assertEquals(config.getString("TEXT" + n + "SPAM"), Device.prefs().getString("text" + n + "spam", null));
        }
        assertNotNull(app.adMobInterstitial);
        assertNotNull(app.facebookBanner);

        SplashActivity splash = Device.open(SplashActivity.class);
        assertEquals(MainMyAPP.class.getName(), Device.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheReviewScreenWhenKeyOneIsZero() throws Exception {
        Device.start(Device.sample().put("1", "0"));
        Device.open(SplashActivity.class);
        assertEquals(AppForReview.class.getName(), Device.next().getComponent().getClassName());
    }

    @Test
    public void splashWithoutServerOffersRetryThatReachesItOnceBackAndWaitsTwoSeconds() throws Exception {
        Device.start(Device.sample());
        int port = Device.server.port();
        Device.stop();
        SplashActivity splash = Device.open(SplashActivity.class);
        Device.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection!", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Device.server = new ConfigServer(Device.folder, port);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.waitFor(() -> "1".equals(splash.reviewState));
        long answered = SystemClock.uptimeMillis();
        assertEquals(MainMyAPP.class.getName(), Device.next().getComponent().getClassName());
        assertTrue(SystemClock.uptimeMillis() - answered >= 1900);
    }
}
