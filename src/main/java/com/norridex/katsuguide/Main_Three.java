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

import c.d.a.b_2;
import c.d.a.o.a_2;
import c.d.a.o.n.r;
import c.d.a.s.e_2;
import c.d.a.s.j.h;
import c.k.a.b1;
import c.k.a.c1;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Main_Three extends AppCompatActivity {
    public ImageView nextButton;
    public App app;
    public Dialog popupDialog;
    public ImageView popupImage;
    public ImageButton closeButton;
    public TextView loadingText;
    public ProgressBar loadingProgress;
    public RelativeLayout bannerLayout;
    public LinearLayout bannerContainer;

    @Override
    public void onBackPressed() {
        // Back launches MainMyAPP without calling super, so this activity is not finished by back.
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main__three);

        // Set header
        TextView myText = findViewById(R.id.txtb);
        myText.setText(App.headerTextThree);

        // Every callback on this listener is empty, so ad events are never acted on. Test mode is
        // off.
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

        b1 tracker = new b1(this, "MainActivity");
        try {
            tracker.a();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application object must be an App instance; otherwise this cast throws
        // ClassCastException.
        app = (App) getApplicationContext();
        nextButton = findViewById(R.id.btnnext1);
        c1 clicker = new c1(Main_Three.this);

        bannerLayout = findViewById(R.id.myBanner);
        bannerContainer = findViewById(R.id.banner_container);
        // clicker.a() runs on every tap. The rest, including leaving for Main_Four, is delayed by
        // App.nextDelay milliseconds.
        nextButton.setOnClickListener(v -> {
            clicker.a();
            new Handler().postDelayed(() -> {
                if (App.unityInterstitialThree != null && App.unityInterstitialThree.equals("1")) {
                    showInterstitial();
                }
                // Main_Four is started whether or not an interstitial appeared. finish() removes
                // this screen, and tracker.b() runs after it only when its flag is "1".
                Intent intent = new Intent(getApplicationContext(), Main_Four.class);

                startActivity(intent);
                finish();
                if (App.trackerShowThree != null && App.trackerShowThree.equals("1")) {
                    tracker.b();
                }
            }, App.nextDelay);
        });

        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);

        // Each network sits in its own try block so one exception cannot skip the rest. A flag
        // must equal "1" exactly; null is treated as off.
        try {
            if (App.firstNetworkAdThree != null && App.firstNetworkAdThree.equals("1")) {
                app.showFirstNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (App.secondNetworkAdThree != null && App.secondNetworkAdThree.equals("1")) {
                app.showSecondNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.thirdNetworkAdThree != null && App.thirdNetworkAdThree.equals("1")) {
                app.showThirdNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.fourthNetworkAdThree != null && App.fourthNetworkAdThree.equals("1")) {
                app.showFourthNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (App.startAppAdThree != null && App.startAppAdThree.equals("1")) {
                StartAppAd.showAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout startAppBanner = findViewById(R.id.startAppBannerLayout);
        if (App.startAppBannerFlag != null && App.startAppBannerFlag.equalsIgnoreCase("1")) {
            startAppBanner.setVisibility(View.VISIBLE);
        }

        ImageView cpaOfferImage = findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaBanner = findViewById(R.id.cpaBanner);
        if (App.cpaBannerThree != null && App.cpaBannerThree.equalsIgnoreCase("1")) {
            // The banner appears, and its image is requested, half a second after creation.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    cpaBanner.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = cpaBanner.getLayoutParams();
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    // This is 65 dp in pixels using the system density, truncated; density 3.0
                    // gives 195.
                    int pixels = (int) (65* scale);
                    layoutParams.height = pixels ;
                    cpaBanner.setLayoutParams(layoutParams);
                    b_2.b(getApplicationContext()).a(App.cpaImageUrlThree).a(cpaOfferImage);
                }
            }, 500);
        }

        // This click handler is set whether or not the banner was revealed.
        cpaBanner.setOnClickListener(v1 -> {
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri.parse(App.cpaLinkThree));
            startActivity(i1);
        });

        // The 100 ms delay lets onCreate finish first, so popupDialog is already created when this
        // runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (App.popupThree != null && App.popupThree.equalsIgnoreCase("1")) {
                    showPopup();
                    // These must come after showPopup, since before it the dialog has no views to
                    // find.
                    loadingText     = popupDialog.findViewById(R.id.textLoading);
                    closeButton     = popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = popupDialog.findViewById(R.id.progressLoading);
                    c.d.a.j    requestBuilder = b_2.a(Main_Three.this).a(App.popupImageUrlThree);

                    e_2<Drawable> requestListener =
                            new e_2<Drawable>() {
                                // Failure and success alike reveal the close button and hide the
                                // loading views, so a bad image URL never traps the user in the
                                // uncancellable popup.
                                @Override
                                public boolean a(r e, Object model, h<Drawable> target, boolean isFirstResource) {
                                    closeButton    .setVisibility(View.VISIBLE);
                                    loadingText    .setVisibility(View.GONE);
                                    loadingProgress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource, boolean isFirstResource) {
                                    closeButton    .setVisibility(View.VISIBLE);
                                    loadingText    .setVisibility(View.GONE);
                                    loadingProgress.setVisibility(View.GONE);
                                    return false;
                                }
                            };

                    // Replace any previously set listeners with this one
                    requestBuilder.G = null;
                    requestBuilder.a(requestListener);
                    // popupImage here is the dialog's image view, assigned by showPopup.
                    requestBuilder.a(popupImage);
                }
            }
        }, 100);

        popupDialog = new Dialog(this);
        popupImage = findViewById(R.id.popimageAD);
    }

    /**
     * This has the public single-View signature required for an onClick handler declared in a
     * layout.
     */
    public void popupAPP(View view) {
        Uri uri = Uri.parse(App.popupLinkThree);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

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
    /**
     * The ad is skipped silently when it is not ready; the caller continues either way.
     */
    public void showInterstitial() {
        if (UnityAds.isReady("Interstitial")) {
            UnityAds.show(this, "Interstitial");
        }
    }

    /**
     * This builds the full-screen, transparent popup from mypopup and shows it. Back and outside
     * touches are ignored, leaving the close button as the only way to dismiss it. closeButton and
     * popupImage are repointed at the dialog's views.
     */
    public void showPopup() {
        popupDialog.setContentView(R.layout.mypopup);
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
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupDialog.show();
    }
}
