package com.norridex.katsuguide;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppAd;

public class RateAPP_Page extends AppCompatActivity {

    public ImageView startRatingImage, downloadSubmitImage;

    public TextView rateText, sorryText;
    public String ratingContent, afterRatingContent, apkLink;
    public LinearLayout bannerContainer;
    public App app;
    public RelativeLayout bannerLayout;

    public ImageView rateFirstImage;

    @Override
    protected void onDestroy() {
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.exit();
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
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
                new Handler().postDelayed(() -> {
                    downloadSubmitImage.setVisibility(View.VISIBLE);
                    sorryText.setVisibility(View.VISIBLE);
                    rateFirstImage.setVisibility(View.INVISIBLE);
                }, 2000);


        });


        downloadSubmitImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkLink)));
            }
        });

        app.loadBanner(bannerLayout);
        app.loadBannerContainer(bannerContainer);

        try {
            if (App.admob4 != null && App.admob4.equals("1")) {
                app.showFirstNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (App.facebook4 != null && App.facebook4.equals("1")) {
                app.showSecondNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.appnext4 != null && App.appnext4.equals("1")) {
                app.showThirdNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.admob4 != null && App.admob4.equals("1")) {
                app.showFirstNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.facebook4 != null && App.facebook4.equals("1")) {
                app.showSecondNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.appnext4 != null && App.appnext4.equals("1")) {
                app.showThirdNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.applovinId4 != null && App.applovinId4.equals("1")) {
                app.showFourthNetworkAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (App.startAppId4 != null && App.startAppId4.equals("1")) {
                StartAppAd.showAd(this);
            }


        }
        catch (Exception ex){ex.printStackTrace();}
        RelativeLayout startAppMyBannerLy = (RelativeLayout) findViewById(R.id.startAppBannerLayout);

        if (App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1")){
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
                    Glide.with(getApplicationContext())
                            .load(App.cpaBannerImage)
                            .into(cpaOfferMyBanner);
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
                    RequestBuilder<Drawable> requestBuilder = Glide.with(RateAPP_Page.this).load(App.popupImage);
                    // reset listeners before adding the new one
                    requestBuilder.listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);

                            return false;
                        }
                    });
                    requestBuilder.into(popupAdImage);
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
