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

/**
 * Fifth screen. It shows App.text5Spam, triggers each enabled ad network, and on tap hands off to
 * Human_Verification_Msg.
 */
public class Main_Five extends AppCompatActivity  {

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
        setContentView(R.layout.activity_main__five);


        TextView tvsDescCpa = (TextView) findViewById(R.id.txtb);
        tvsDescCpa.setText(App.text5Spam);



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
        // then Human_Verification_Msg and finish, then the optional open ad.
        nextButtonImage.setOnClickListener((view) -> {
            view.setOnClickListener(null);
            share.share();

            new Handler().postDelayed(() -> {
                // These checks are case-sensitive and use the slot-4 flags shared with
                // Main_Four.
                if(App.unityId4 != null && App.unityId4.equals("1"))
                    showInterstitial();

                startActivity(new Intent(getApplicationContext(), Human_Verification_Msg.class));
                finish();

                if(App.mopubId4 != null && App.mopubId4.equals("1"))
                    open.show();

            }, App.nextDelay);
        });

        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);



        // Each network has its own try/catch, so one that throws does not stop the later ones.
        // Every enabled network is attempted in this order.
        try {
            if (App.admob4 != null && App.admob4.equals("1"))
                app.showFirstNetworkAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if(App.facebook4 != null && App.facebook4.equals("1"))
                app.showSecondNetworkAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (App.appnext4 != null && App.appnext4.equals("1"))
                app.showThirdNetworkAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (App.applovinId4 != null && App.applovinId4.equals("1"))
                app.showFourthNetworkAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


        //StartApp
        try {
            // Only this call passes the activity itself. The others go through App.
            if (App.startAppId4 != null && App.startAppId4.equals("1"))
                StartAppAd.showAd(this);

        } catch (Exception e) {
            e.printStackTrace();
        }




        //******************   START.IO PUBLISHER  **********************************
        RelativeLayout startAppBannerLayout = (RelativeLayout) findViewById(R.id.startAppBannerLayout);
        if(App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1"))
            startAppBannerLayout.setVisibility(View.VISIBLE);



        // *************   BANNER OFFER SHOW  *****************************************
        final ImageView cpaOfferBanner = (ImageView) findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaBannerLayout = (RelativeLayout) findViewById(R.id.cpaBanner);
        // The flag, image and URL are the unprefixed ones shared with Main_Four.
        if(App.cpaBannerEnabled != null && App.cpaBannerEnabled.equalsIgnoreCase("1")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    cpaBannerLayout.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = cpaBannerLayout.getLayoutParams();
                    int heightInPixels = 65;
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    // Despite the names, 65 is in dp and the result is in pixels. Density 2.0
                    // gives 130 px, and 2.625 gives 170 after truncation.
                    int heightInDp = (int) (heightInPixels * scale);
                    params.height = heightInDp;
                    cpaBannerLayout.setLayoutParams(params);

                    // Loading with the application context keeps this request off the activity's
                    // lifecycle.
                    Glide.with(getApplicationContext())
                            .load(App.cpaBannerImage)
                            .into(cpaOfferBanner);
                }
            }, 500);
        }



        // This listener is attached whether or not the banner flag is on.
        cpaBannerLayout.setOnClickListener((view) -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(App.cpaBannerLink));
            startActivity(browserIntent);
        });


        //***************   NOTIFICATION POPUP APPS START  *********************************************
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(App.popupEnabled != null && App.popupEnabled.equalsIgnoreCase("1")) {
                    //show popup all apps
                    showPopup();

                    loadingText = (TextView) popupDialog.findViewById(R.id.textLoading);
                    closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = (ProgressBar) popupDialog.findViewById(R.id.progressLoading);

                    RequestBuilder<Drawable> request = Glide
                            .with(Main_Five.this)
                            .load(App.popupImage);


                    // Both outcomes reveal the close button and hide the loading views. The dialog
                    // is not cancelable, so the user can leave only after the load ends.
                    request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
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
        popupImage = (ImageView) findViewById(R.id.popimageAD);


    }


    @Override
    protected void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        popupDialog.dismiss();
        super.onDestroy();
    }

    /**
     * super.onBackPressed is not called, so back does not finish this activity here. It opens
     * MainMyAPP and then calls ExitHelper.exit().
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, MainMyAPP.class));

        ExitHelper.exit();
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
     * Public, void and taking a single View, as android:onClick requires. The URL is shared with
     * Main_Four.
     */
    public void popupAPP(View view)
    {

        String url = App.popupLink;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }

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
