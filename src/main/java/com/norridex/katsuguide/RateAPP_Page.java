package com.norridex.katsuguide;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.l;

import c.d.a.j;
import c.d.a.o.n.r;
import c.d.a.s.e_2;
import c.d.a.s.j.h;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppAd;

public class RateAPP_Page extends l {

    public ImageView startRatingImage, downloadSubmitImage;

    public TextView rateText, sorryText;
    public String ratingContent, afterRatingContent, apkLink;
    public LinearLayout bannerContainer;
    public App app;
    public RelativeLayout bannerLayout;

    public ImageView rateFirstImage;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.handleBackPressed();
    }
    public Dialog popupDialog;
    public ImageView popupAdImage;
    public ProgressBar loadingProgress;
    public ImageButton closeButton;
    public TextView loadingText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app__page);
        app = ((App) getApplicationContext());

        bannerLayout = findViewById(R.id.myBanner);
        bannerContainer = findViewById(R.id.banner_container);
        loadSettings();
        AudienceNetworkAds.initialize(this);

        startRatingImage = findViewById(R.id.startrating);
        downloadSubmitImage = findViewById(R.id.downloadsubmit);
        sorryText = findViewById(R.id.textsorry);
        rateText = findViewById(R.id.textratethis);
        rateFirstImage = findViewById(R.id.pleaserateusfirst);



        rateText.setText(ratingContent);
        sorryText.setText(afterRatingContent);

        rateFirstImage.setOnClickListener(view -> {
            Toast toast = Toast.makeText(this, "Error, Please Rate us first!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
        startRatingImage.setOnClickListener(v -> {

            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
            }
                new Handler().postDelayed(() -> {
                    downloadSubmitImage.setVisibility(View.VISIBLE);
                    sorryText.setVisibility(View.VISIBLE);
                    rateFirstImage.setVisibility(View.INVISIBLE);
                }, 2000);


        });


        downloadSubmitImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apkLink)));
            }
        });

        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);

        try {
            if (App.firstAdEnabled != null && App.firstAdEnabled.equals("1")) {
                app.loadFirstAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (App.secondAdEnabled != null && App.secondAdEnabled.equals("1")) {
                app.loadSecondAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.thirdAdEnabled != null && App.thirdAdEnabled.equals("1")) {
                app.loadThirdAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.firstAdEnabled != null && App.firstAdEnabled.equals("1")) {
                app.loadFirstAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.secondAdEnabled != null && App.secondAdEnabled.equals("1")) {
                app.loadSecondAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.thirdAdEnabled != null && App.thirdAdEnabled.equals("1")) {
                app.loadThirdAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.fourthAdEnabled != null && App.fourthAdEnabled.equals("1")) {
                app.loadFourthAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.startAppAdEnabled != null && App.startAppAdEnabled.equals("1")) {
                StartAppAd.showAd(this);
            }


        }
        catch (Exception ex){ex.printStackTrace();}
        RelativeLayout startAppMyBannerLy = (RelativeLayout) findViewById(R.id.startAppBannerLayout);

        if (App.startAppBannerEnabled != null && App.startAppBannerEnabled.equalsIgnoreCase("1")){
            startAppMyBannerLy.setVisibility(View.VISIBLE);
        }
        final ImageView cpaOfferMyBanner = (ImageView) findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaMyBannerLy = (RelativeLayout) findViewById(R.id.cpaBanner);
        if (App.cpaBannerEnabled != null && App.cpaBannerEnabled.equalsIgnoreCase("1")) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cpaMyBannerLy.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = cpaMyBannerLy.getLayoutParams();
                    float height_in_dp = 65;
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    int height_in_px = (int) (height_in_dp * density);

                    params.height = height_in_px;// new height here

                    cpaMyBannerLy.setLayoutParams(params);
                    c.d.a.b_2.b(getApplicationContext())
                            .a(App.cpaBannerImage)
                            .a(cpaOfferMyBanner);
                }
            }, 500);
        }

        cpaMyBannerLy.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(App.cpaBannerLink));
            startActivity(i);
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (App.popupEnabled != null && App.popupEnabled.equalsIgnoreCase("1")) {
                    showPopup();
                    loadingText = (TextView)popupDialog.findViewById(R.id.textLoading);
                    closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
                    loadingProgress =(ProgressBar)popupDialog.findViewById(R.id.progressLoading);
                    j requestBuilder = c.d.a.b_2.a(RateAPP_Page.this).a(App.popupImage);
                    // reset listeners before adding the new one
                    requestBuilder.G = null;
                    requestBuilder.a(new e_2() {
                        @Override
                        public boolean a(r e, Object model, h target, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean a(Object resource, Object model, h target, c.d.a.o.a_2 dataSource, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);

                            return false;
                        }
                    });
                    requestBuilder.a(popupAdImage);
                }
            }
        }, 100L);


        popupDialog = new Dialog(this);
        popupAdImage=(ImageView)findViewById(R.id.popimageAD);
    }

    public void popupAPP(View view) {
        Uri uri = Uri.parse(App.popupLink);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void loadSettings() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RateAPP_Page.this);
        ratingContent = pref.getString("txtratingcontent", "txtratingcontent");
        afterRatingContent = pref.getString("txtafterratingcontent", "txtafterratingcontent");
        apkLink = pref.getString("linkApkLocked", "linkApkLocked");
    }
    public void showPopup() {
        popupDialog.setContentView(R.layout.mypopup);
        popupDialog.setCancelable(false);
         closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
        popupAdImage= (ImageView) popupDialog.findViewById(R.id.popimageAD);
        final TextView adText = (TextView)popupDialog.findViewById(R.id.textad);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupDialog.show();

    }

}
