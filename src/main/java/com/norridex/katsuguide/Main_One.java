/*
 * Runs the first screen of a chain that goes on to Main_Two, Main_Three and Main_Four, and fills
 * it with ads switched by string flags in static fields of App; only the value "1" turns a feature
 * on. onCreate sets the header, starts Unity Ads and the open-ad helper, hands the banner views to
 * App, shows each enabled network ad, and posts a self-promo banner after 500 ms and a full-screen
 * image popup after 100 ms. A tap on the next button shares first, then after App.nextDelay ms may
 * show an interstitial, opens Main_Two and closes this screen. The popup fields are shared by
 * onCreate's delayed tasks, showPopup and the Glide listener, so the order in which they are
 * assigned matters.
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

public class Main_One extends AppCompatActivity {
    public ImageView nextButton;
    public App app;
    public ImageButton closeButton;
    public RelativeLayout bannerLayout;
    public Dialog popupDialog;
    /**
     * Kept in a field so the same instance passed to UnityAds.addListener in onCreate can be
     * removed again in onDestroy.
     */
    private final IUnityAdsListener unityAdsListener = new UnityAdsListener();
    /**
     * First set to a view in the activity layout at the end of onCreate, then pointed by showPopup
     * at the image inside the dialog, which is the view Glide later fills.
     */
    public ImageView popupImage;
    public LinearLayout bannerContainer;
    public ProgressBar loadingProgress;
    public TextView loadingText;

    @Override
    protected void onDestroy() {
        // Undoes the addListener call from onCreate and dismisses the popup so the dialog does not
        // outlive this window; popupDialog is set because onCreate creates it before returning.
        UnityAds.removeListener(unityAdsListener);
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen: it starts MainMyAPP and then calls
        // ExitHelper.exit().
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main__one);

        // Set header
        TextView myText = findViewById(R.id.txtb);
        myText.setText(App.text1Spam);

        UnityAds.addListener(unityAdsListener);
        // The third argument, false, leaves Unity Ads test mode off; the listener is registered
        // just before initialization starts.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

        OpenAdManager open = new OpenAdManager(this, "MainActivity");
        // Any exception from the open-ad helper's setup is printed and ignored, so the rest of the
        // screen still loads; the same open object is used later by the delayed click task.
        try {
            open.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The application object is cast to App; if it were any other class this cast would throw
        // ClassCastException.
        app = (App) getApplicationContext();
        nextButton = findViewById(R.id.btnnext1);
        ShareManager share = new ShareManager(Main_One.this);

        bannerLayout = findViewById(R.id.myBanner);
        bannerContainer = findViewById(R.id.banner_container);
        // The first tap is the only one taken: share.share() runs at once, the rest waits
        // App.nextDelay ms.
        nextButton.setOnClickListener(v -> {
            // Clearing the listener on the first tap makes later taps do nothing, so the delayed
            // task, with its startActivity and finish, is scheduled at most once.
            v.setOnClickListener(null);
            share.share();
                // A Handler built with no arguments posts to the current thread's looper, the main
                // thread here, so the task may touch views and start activities.
                new Handler().postDelayed(() -> {
                        if (App.unityId1 != null && App.unityId1.equals("1")) {
                            showInterstitial();
                        }
                        // Navigation goes ahead whether or not the interstitial was shown.
                        // finish() removes this screen from the back stack; open.show() still
                        // runs afterwards when its flag is "1".
                        Intent intent = new Intent(getApplicationContext(), Main_Two.class);

                        startActivity(intent);
                        finish();
                    if (App.mopubId1 != null && App.mopubId1.equals("1")) {
                        open.show();
                    }
                }, App.nextDelay);
        });

        // Both banner views are handed to App, which decides what goes into them.
        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);

        // Each network has its own try, so an exception from one is printed and the later networks
        // are still tried; with admob1 "1" and facebook1 null, for example, only
        // showFirstNetworkAd runs from the first two blocks.
        try {
            if (App.admob1 != null && App.admob1.equals("1")) {
                app.showFirstNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (App.facebook1 != null && App.facebook1.equals("1")) {
                app.showSecondNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.appnext1 != null && App.appnext1.equals("1")) {
                app.showThirdNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.applovinId1 != null && App.applovinId1.equals("1")) {
                app.showFourthNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (App.startAppId1 != null && App.startAppId1.equals("1")) {
                // StartApp is shown straight through its SDK's static call, not through App.
                StartAppAd.showAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout startAppBanner = findViewById(R.id.startAppBannerLayout);
        // The StartApp banner is only ever switched to VISIBLE here; this code never hides it.
        if (App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1")) {
            startAppBanner.setVisibility(View.VISIBLE);
        }

        ImageView       cpaOfferImage = findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaBanner      = findViewById(R.id.cpaBanner);
        // The self-promo banner reads the flags ending in 2, not 1, and appears 500 ms after it is
        // posted.
        if (App.turnSelfAdOn2 != null && App.turnSelfAdOn2.equalsIgnoreCase("1")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    cpaBanner.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = cpaBanner.getLayoutParams();
                    // 65 dp is turned into pixels with the system display density and truncated by
                    // the cast: density 2.0 gives 130 px, density 1.5 gives 97.5, stored as 97.
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    int pixels = (int) (65* scale);
                    layoutParams.height = pixels ;
                    cpaBanner.setLayoutParams(layoutParams);
                    // Glide is bound to the application context here, so this load is not tied to
                    // the activity's lifecycle.
                    Glide.with(getApplicationContext()).load(App.bannerImage2).into(cpaOfferImage);
                }
            }, 500);
        }
        // The click handler is attached whatever the flag says; a tap opens App.linkAd2 through an
        // ACTION_VIEW intent.
        cpaBanner.setOnClickListener(v1 -> {
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri.parse(App.linkAd2));
            startActivity(i1);
        });

        // This task runs 100 ms later, after onCreate has returned, so the popupDialog created at
        // the end of onCreate already exists when showPopup uses it.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (App.turnPopUpOn2 != null && App.turnPopUpOn2.equalsIgnoreCase("1")) {
                    showPopup();
                    // These lookups must come after showPopup, which sets the dialog's content
                    // view; before that the dialog holds none of these views.
                    loadingText     = popupDialog.findViewById(R.id.textLoading);
                    closeButton     = popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = popupDialog.findViewById(R.id.progressLoading);
                    // Here Glide is bound to the activity, so the popup load follows the
                    // activity's lifecycle.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(Main_One.this).load(App.bannerPopup2);

                    RequestListener<Drawable> requestListener =
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Both outcomes end the same way: the close button appears and
                                    // the loading text and spinner are hidden, so the popup can be
                                    // closed even when the image fails.
                                    closeButton    .setVisibility(View.VISIBLE);
                                    loadingText    .setVisibility(View.GONE);
                                    loadingProgress.setVisibility(View.GONE);
                                    // Returning false lets Glide go on and apply the error or
                                    // loaded drawable to the target itself.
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
                    // popupImage points at the dialog's image view at this point, because
                    // showPopup reassigned it.
                    requestBuilder.into(popupImage);
                }
            }
        }, 100);

        // Created after the delayed tasks are posted but before any of them runs, since the
        // earliest fires 100 ms later.
        popupDialog = new Dialog(this);
        popupImage = findViewById(R.id.popimageAD);
    }

    /**
     * Public, returning void and taking a single View, which is the form Android requires for a
     * handler named by android:onClick in a layout; opens App.listingAppPopup2 with ACTION_VIEW.
     */
    public void popupAPP(View view) {
        Uri uri = Uri.parse(App.listingAppPopup2);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    /**
     * All four callbacks are empty, so registering this listener changes nothing about how the
     * screen behaves.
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
        // Shows the Unity placement named Interstitial only when the SDK reports it ready;
        // otherwise nothing happens and the caller's navigation still goes ahead.
        if (UnityAds.isReady("Interstitial")) {
            UnityAds.show(this, "Interstitial");
        }
    }

    public void showPopup() {
        // The content view must be set first, because the findViewById calls below search the
        // dialog's own layout.
        popupDialog.setContentView(R.layout.mypopup);
        // A dialog that is not cancelable ignores Back and outside touches, so the close button's
        // dismiss is the way to leave it.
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
        // A transparent window background with MATCH_PARENT in both directions lets the dialog
        // cover the whole screen and show only what the mypopup layout draws.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow()
                   .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupDialog.show();
    }
}
