/*
 * Runs the third screen of the chain, reached from Main_Two, and leads on to Main_Four. It fills
 * the screen with ads switched by static string flags in App, where only "1" turns a feature on.
 * Network ads use the flags ending in 3, while the self-promo banner, popup and listing link use
 * those ending in 4. onCreate posts a banner task at 500 ms and a popup task at 100 ms, and both
 * rely on popupDialog, which is created at the very end of onCreate. The next button works once:
 * it shares, then after App.nextDelay ms it may show an interstitial before it opens Main_Four and
 * finishes.
 */
package com.norridex.katsuguide;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.helper.OpenAdManager;
import com.ads.helper.ShareManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Main_Three extends AppCompatActivity {
    public ImageView nextButton;
    public App app;
    public Dialog popupDialog;
    /**
     * Held so onDestroy can remove the exact instance that onCreate added.
     */
    private final IUnityAdsListener unityAdsListener = new UnityAdsListener();
    /**
     * Holds the layout's image view after onCreate, and the dialog's own image view once showPopup
     * has run; the popup image is loaded into the latter.
     */
    public ImageView popupImage;
    public ImageButton closeButton;
    public TextView loadingText;
    public ProgressBar loadingProgress;
    public RelativeLayout bannerLayout;
    public LinearLayout bannerContainer;

    @Override
    protected void onDestroy() {
        // Removes the Unity listener and dismisses the popup; popupDialog is never null here,
        // since onCreate assigns it before returning.
        UnityAds.removeListener(unityAdsListener);
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the chain entirely: MainMyAPP is started and ExitHelper.exit() is called,
        // instead of going back to Main_Two.
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main__three);

        // Set header
        TextView myText = findViewById(R.id.txtb);
        myText.setText(App.text3Spam);

        UnityAds.addListener(unityAdsListener);
        // false keeps Unity Ads test mode off.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

        OpenAdManager open = new OpenAdManager(this, "MainActivity");
        // A failure in the open-ad helper's setup is printed and ignored, so the screen still
        // loads; open is captured by the click task below.
        try {
            open.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Throws ClassCastException unless the application class is App.
        app = (App) getApplicationContext();
        nextButton = findViewById(R.id.btnnext1);
        ShareManager share = new ShareManager(Main_Three.this);

        bannerLayout = findViewById(R.id.myBanner);
        bannerContainer = findViewById(R.id.banner_container);
        // Only the first tap is taken. share.share() runs at once; the rest, including leaving for
        // Main_Four, waits App.nextDelay milliseconds.
        nextButton.setOnClickListener(v -> {
            // Removing the listener on the first tap ensures the delayed navigation is posted only
            // once, however many times the button is pressed.
            v.setOnClickListener(null);
            share.share();
            // Posted to the main thread's looper; with App.nextDelay at 0 it still runs only after
            // the current click handling ends.
            new Handler().postDelayed(() -> {
                if (App.unityId3 != null && App.unityId3.equals("1")) {
                    showInterstitial();
                }
                // Main_Four is started whether or not an interstitial appeared. finish() removes
                // this screen, and open.show() runs after it only when its flag is "1".
                Intent intent = new Intent(getApplicationContext(), Main_Four.class);

                startActivity(intent);
                finish();
                if (App.mopubId3 != null && App.mopubId3.equals("1")) {
                    open.show();
                }
            }, App.nextDelay);
        });

        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);

        // Every network call sits in its own try, so one failing does not stop the next; the flags
        // ending in 3 belong to this screen.
        try {
            if (App.admob3 != null && App.admob3.equals("1")) {
                app.showFirstNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (App.facebook3 != null && App.facebook3.equals("1")) {
                app.showSecondNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.appnext3 != null && App.appnext3.equals("1")) {
                app.showThirdNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.applovinId3 != null && App.applovinId3.equals("1")) {
                app.showFourthNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (App.startAppId3 != null && App.startAppId3.equals("1")) {
                // StartApp is shown through its own SDK static call rather than through App.
                StartAppAd.showAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout startAppBanner = findViewById(R.id.startAppBannerLayout);
        // Only ever made visible; this code never hides the StartApp banner.
        if (App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1")) {
            startAppBanner.setVisibility(View.VISIBLE);
        }

        ImageView cpaOfferImage = findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaBanner = findViewById(R.id.cpaBanner);
        // The self-promo banner follows turnSelfAdOn4, bannerImage4 and linkAd4, shifted one
        // number up from the flags used for the network ads.
        if (App.turnSelfAdOn4 != null && App.turnSelfAdOn4.equalsIgnoreCase("1")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    cpaBanner.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = cpaBanner.getLayoutParams();
                    // Height is 65 dp in pixels, truncated: density 3.0 gives 195 px, density 1.75
                    // gives 113.75, stored as 113.
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    int pixels = (int) (65* scale);
                    layoutParams.height = pixels ;
                    cpaBanner.setLayoutParams(layoutParams);
                    // Loaded with the application context, so this request is not tied to the
                    // activity's lifecycle.
                    Glide.with(getApplicationContext()).load(App.bannerImage4).into(cpaOfferImage);
                }
            }, 500);
        }

        // Always attached, even when the banner stays hidden; it opens App.linkAd4 with
        // ACTION_VIEW.
        cpaBanner.setOnClickListener(v1 -> {
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri.parse(App.linkAd4));
            startActivity(i1);
        });

        // Runs 100 ms later, once onCreate has finished, which is why popupDialog, assigned last
        // in onCreate, is usable in showPopup.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (App.turnPopUpOn4 != null && App.turnPopUpOn4.equalsIgnoreCase("1")) {
                    showPopup();
                    // Must follow showPopup, because the dialog only holds these views after its
                    // content view has been set.
                    loadingText     = popupDialog.findViewById(R.id.textLoading);
                    closeButton     = popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = popupDialog.findViewById(R.id.progressLoading);
                    // Bound to this activity, so the load follows the activity's lifecycle.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(Main_Three.this).load(App.bannerPopup4);

                    RequestListener<Drawable> requestListener =
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Success and failure both reveal the close button and hide
                                    // the loading views, so the popup can be dismissed either way.
                                    closeButton    .setVisibility(View.VISIBLE);
                                    loadingText    .setVisibility(View.GONE);
                                    loadingProgress.setVisibility(View.GONE);
                                    // false lets Glide set the result or error drawable on the
                                    // target as usual.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    closeButton    .setVisibility(View.VISIBLE);
                                    loadingText    .setVisibility(View.GONE);
                                    loadingProgress.setVisibility(View.GONE);
                                    return false;
                                }
                            };

                    // Replace any previously set listeners with this one
                    requestBuilder.listener(requestListener);
                    // Targets the dialog's image view, to which showPopup has just pointed
                    // popupImage.
                    requestBuilder.into(popupImage);
                }
            }
        }, 100);

        // Assigned after the delayed tasks are posted but before the earliest of them runs at 100
        // ms.
        popupDialog = new Dialog(this);
        popupImage = findViewById(R.id.popimageAD);
    }

    /**
     * Has the public one-View signature that an android:onClick layout attribute requires; opens
     * App.listingAppPopup4 with ACTION_VIEW.
     */
    public void popupAPP(View view) {
        Uri uri = Uri.parse(App.listingAppPopup4);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Every callback is empty; the listener is only added and removed.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
    public void showInterstitial() {
        // Does nothing unless the Interstitial placement is ready; the caller navigates to
        // Main_Four regardless.
        if (UnityAds.isReady("Interstitial")) {
            UnityAds.show(this, "Interstitial");
        }
    }

    public void showPopup() {
        // Sets the layout before the lookups below, which would find nothing in an empty dialog.
        popupDialog.setContentView(R.layout.mypopup);
        // With cancel turned off, Back and outside touches leave the dialog open, so the close
        // button is how it gets dismissed.
        popupDialog.setCancelable(false);
        closeButton     = popupDialog.findViewById(R.id.closebtn);
        popupImage      = popupDialog.findViewById(R.id.popimageAD);
        TextView myText = popupDialog.findViewById(R.id.textad);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        // Transparent background plus MATCH_PARENT width and height make the dialog fill the
        // screen, showing only the mypopup layout.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupDialog.show();
    }
}
