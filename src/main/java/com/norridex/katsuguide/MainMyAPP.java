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
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Entry screen. It shows banners and a popup based on status flags, then moves on to Main_One when
 * the next image is tapped.
 */
public class MainMyAPP extends AppCompatActivity  {

    public RelativeLayout bannerLayout;
    public LinearLayout bannerContainer;
    public App app;
    public ImageView nextButtonImage, popupImage;
    public Dialog popupDialog;
    private final IUnityAdsListener unityAdsListener = new AdsListener();

    public ImageButton closeButton;
    public TextView loadingText;
    public ProgressBar loadingProgress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_my_app);

        //******************   START.IO PUBLISHER  **********************************
        RelativeLayout startAppBannerLayout = (RelativeLayout) findViewById(R.id.startAppBannerLayout);
        // A flag counts as on only when it is the string "1" (case ignored here). Null or any
        // other value leaves the layout as inflated.
        if(App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1"))
            startAppBannerLayout.setVisibility(View.VISIBLE);



        // *************   BANNER OFFER SHOW  *****************************************
        final ImageView cpaOfferBanner = (ImageView) findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaBannerLayout = (RelativeLayout) findViewById(R.id.cpaBanner);
        // This screen reads banner slot 1 of the flag, image and URL. The later screens read
        // their own slots.
        if(App.turnSelfAdOn1 != null && App.turnSelfAdOn1.equalsIgnoreCase("1")) {
            // The reveal runs 500 ms later on the main thread, because the Handler binds to the
            // Looper of the thread that creates it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    cpaBannerLayout.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = cpaBannerLayout.getLayoutParams();
                    int heightInPixels = 65;
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    // Despite the names, 65 is in dp and the result is in pixels. Density 2.0
                    // gives 130 px, and 2.625 gives 170 (170.625 truncated). System density is
                    // used, not this activity's resources.
                    int heightInDp = (int) (heightInPixels * scale);
                    params.height = heightInDp;
                    cpaBannerLayout.setLayoutParams(params);

                    // Loading with the application context keeps this request off the activity's
                    // lifecycle.
                    Glide.with(getApplicationContext())
                            .load(App.bannerImage1)
                            .into(cpaOfferBanner);
                }
            }, 500);
        }



        // This listener is attached whether or not the banner flag is on.
        cpaBannerLayout.setOnClickListener((view) -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(App.linkAd1));
            startActivity(browserIntent);
        });


        //***************   NOTIFICATION POPUP APPS START  *********************************************
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(App.turnPopUpOn1 != null && App.turnPopUpOn1.equalsIgnoreCase("1")) {
                    //show popup all apps
                    showPopup();

                    // showPopup has already set the dialog's content view, so these lookups
                    // resolve inside the popup layout.
                    loadingText = (TextView) popupDialog.findViewById(R.id.textLoading);
                    closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = (ProgressBar) popupDialog.findViewById(R.id.progressLoading);

                    RequestBuilder<Drawable> request = Glide
                            .with(MainMyAPP.this)
                            .load(App.bannerPopup1);


                    // Both outcomes reveal the close button and hide the loading views. The dialog
                    // is not cancelable, so the user can leave only after the load has ended,
                    // whether it succeeded or failed.
                    request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
                            // Returning false leaves Glide's default handling in place for the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
                            return false;
                        }
                    });


                    // popupImage is the dialog's view at this point, reassigned in showPopup.
                    request.into(popupImage);
                }
            }
        }, 100);





        popupDialog = new Dialog(this);
        // showPopup replaces this with the dialog's image view before any load uses it.
        popupImage = (ImageView) findViewById(R.id.popimageAD);

//***************************   UNITY ADS   ***********************************************
        UnityAds.addListener(unityAdsListener);
        // The third argument is test mode, which is off.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);




        OpenAdManager open = new OpenAdManager(this, "MainActivity");
        // A failing init is only logged. The click handler still calls open.show later.
        try {
            open.init();
        } catch (Exception e) {
            e.printStackTrace();
        }




        nextButtonImage = (ImageView) findViewById(R.id.btnnext1);

        final ShareManager share = new ShareManager(this);


        bannerLayout  = (RelativeLayout) findViewById(R.id.myBanner);
        bannerContainer  = (LinearLayout) findViewById(R.id.banner_container);



        // This cast requires App to be the application class; otherwise it throws
        // ClassCastException.
        app = (App)getApplicationContext();



        // Share runs at once on tap. After App.nextDelay ms the order is: optional interstitial,
        // then the next screen and finish, then the optional open ad.
        nextButtonImage.setOnClickListener((view) -> {
            view.setOnClickListener(null);
            share.share();

            new Handler().postDelayed(() -> {
                // This check is case-sensitive, unlike the banner and popup checks.
                if(App.unityId1 != null && App.unityId1.equals("1"))
                    showInterstitial();

                startActivity(new Intent(getApplicationContext(), Main_One.class));
                finish();

                if(App.mopubId1 != null && App.mopubId1.equals("1"))
                    open.show();

            }, App.nextDelay);
        });



        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);



//*************************************  ONESIGNAL  ****************************************
        OneSignal.LOG_LEVEL logLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.LOG_LEVEL visualLevel = OneSignal.LOG_LEVEL.NONE;
        // Verbose output goes to logcat, with no on-screen log alerts.
        OneSignal.setLogLevel(logLevel, visualLevel);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    }


    /**
     * Public, void and taking a single View, which is the shape android:onClick requires. Opens
     * App.listingAppPopup1 with whatever handles ACTION_VIEW.
     */
    public void popupAPP(View view)
    {

        String url = App.listingAppPopup1;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }

    @Override
    protected void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        popupDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Every callback is empty. Readiness is polled in showInterstitial instead.
     */
    public class AdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {}
        @Override
        public void onUnityAdsStart(String s) {}
        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
    }


    public void showInterstitial() {
        // When no ad is ready nothing is shown, and navigation continues anyway.
        if (UnityAds.isReady("Interstitial")) {
            UnityAds.show(this, "Interstitial");
        }
    }

    /**
     * Builds and shows the popup. popupDialog must already exist, which the delayed call
     * guarantees.
     */
    public void showPopup() {

        popupDialog.setContentView(R.layout.mypopup);
        // Back presses and outside taps do not dismiss the dialog; only the close button does.
        popupDialog.setCancelable(false);

        closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
        popupImage = (ImageView) popupDialog.findViewById(R.id.popimageAD);
        TextView title = (TextView) popupDialog.findViewById(R.id.textad);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        // The transparent background and full-screen size leave only the popup layout's content
        // visible across the screen.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupDialog.show();
    }



}
