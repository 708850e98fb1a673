package com.norridex.katsuguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VerificationTest {

    @After
    public void stopServer() {
        Device.stop();
    }

    @Test
    public void verificationShowsItsTextsAndSubmitFollowsTheFirstFlagThatIsOn() throws Exception {
        String[] flags = {"4", "7", "7-1", "codeVerificationAct", "7-2"};
        Class<?>[] targets = {RateAPP_Page.class, InstallAPPS_Page.class, JustOfferActivity.class,
                CodeVerificationActivity.class, AppForReview.class};
        JSONObject config = Device.sample().put("35", 0);
        for (String flag : flags) {
            config.put(flag, "1");
        }
        App app = Device.start(config);
        for (int i = 0; i <= flags.length; i++) {
            if (i > 0) {
                config.put(flags[i - 1], "0");
                Device.reload(app, config);
            }
            Human_Verification_Msg human = Device.open(Human_Verification_Msg.class);
            assertEquals(config.getString("2"), human.titletext.getText().toString());
            assertEquals(config.getString("3"), human.contenttext.getText().toString());
            human.submit.performClick();
            if (i < flags.length) {
                assertEquals(targets[i].getName(), Device.next().getComponent().getClassName());
            } else {
                Device.idle(500);
                assertNull(shadowOf(app).peekNextStartedActivity());
            }
        }
    }

    @Test
    public void rateUnlocksTheDownloadTwoSecondsAfterRatingAndNotBefore() throws Exception {
        JSONObject config = Device.sample();
        Device.start(config);
        RateAPP_Page rate = Device.open(RateAPP_Page.class);
        assertEquals(config.getString("5"), rate.rateText.getText().toString());
        rate.rateFirstImage.performClick();
        assertEquals("Error, Please Rate us first!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rate).peekNextStartedActivity());

        rate.startRatingImage.performClick();
        assertEquals("market://details?id=com.norridex.katsuguide", Device.next().getDataString());
        Device.idle(1900);
        assertEquals(View.INVISIBLE, rate.downloadSubmitImage.getVisibility());
        Device.idle(200);
        assertEquals(View.VISIBLE, rate.downloadSubmitImage.getVisibility());
        assertEquals(View.VISIBLE, rate.sorryText.getVisibility());
        assertEquals(config.getString("6"), rate.sorryText.getText().toString());
        assertEquals(View.INVISIBLE, rate.rateFirstImage.getVisibility());
        rate.downloadSubmitImage.performClick();
        assertEquals(config.getString("21"), Device.next().getDataString());
    }

    @Test
    public void rateOpensTheWebStoreWhenNoAppHandlesTheMarketLink() throws Exception {
        Device.start(Device.sample());
        RateAPP_Page rate = Device.open(RateAPP_Page.class);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.norridex.katsuguide"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(rate.getPackageManager()).addResolveInfoForIntent(web, browser);
        rate.startRatingImage.performClick();
        assertEquals(web.getDataString(), Device.next().getDataString());
    }

    @Test
    public void installListsTheAppsAndUnlocksOnlyWhenTheCheckedAppIsInstalled() throws Exception {
        JSONObject config = Device.sample().put("12", "1").put("16", "0");
        Device.start(config);
        InstallAPPS_Page page = Device.open(InstallAPPS_Page.class);
        assertEquals(config.getString("8"), page.textRateThis.getText().toString());
        assertEquals(config.getString("10"), page.appTitleOne.getText().toString());
        assertEquals(View.VISIBLE, page.appTwoLayout.getVisibility());
        assertEquals(View.GONE, page.appThreeLayout.getVisibility());
        assertNotNull(page.loadingVerification.getAnimation());
        Device.waitFor(() -> page.appIconOne.getDrawable() != null);
        page.downloadAppOneLayout.performClick();
        assertEquals(config.getString("11"), Device.next().getDataString());

        page.submitIfInstalled.performClick();
        assertEquals("APPS Not Installed!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(page).peekNextStartedActivity());

        PackageInfo checked = new PackageInfo();
        checked.packageName = config.getString("20");
        shadowOf(page.getPackageManager()).installPackage(checked);
        page.submitIfInstalled.performClick();
        assertEquals(config.getString("21"), Device.next().getDataString());
    }

    @Test
    public void justOfferShowsItsTextAndOpensTheStoredLink() throws Exception {
        JSONObject config = Device.sample();
        Device.start(config);
        JustOfferActivity offer = Device.open(JustOfferActivity.class);
        assertEquals(config.getString("8-1"), ((TextView) offer.findViewById(R.id.txtJustOffer)).getText().toString());
        offer.findViewById(R.id.btnnext1).performClick();
        assertEquals(config.getString("21"), Device.next().getDataString());
    }

    @Test
    public void codeVerificationOpensTheVerifiedLinkOnlyForItsCode() throws Exception {
        JSONObject config = Device.sample();
        Device.start(config);
        CodeVerificationActivity code = Device.open(CodeVerificationActivity.class);
        AlertDialog previous = null;
        for (String wrong : new String[] {"12", ""}) {
            code.password.setText(wrong);
            code.button.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(previous, dialog);
            assertEquals("Invalid Verification Code!", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Device.waitFor(() -> !dialog.isShowing());
            assertNull(shadowOf(code).peekNextStartedActivity());
            previous = dialog;
        }
        code.password.setText("11");
        code.button.performClick();
        assertEquals(config.getString("LinkAPKTwo"), Device.next().getDataString());
        code.findViewById(R.id.btnnext1).performClick();
        assertEquals(config.getString("21"), Device.next().getDataString());
    }
}
