/*
 * Lays out a CPA banner after 500 ms and an image popup after 100 ms, plus two banners loaded
 * through App, then waits for a tap on btnnext1. loadLink must run before that tap, since openLink
 * parses linkApk, which stays null until then. Back starts MainMyAPP and calls ExitHelper.exit()
 * without calling super.
 */
package com.norridex.katsuguide;

import android.app.Dialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows App.textCpaOnlyTurn, optional ad banners and a popup, and opens the stored linkApkLocked on
 * tap.
 */
public class JustOfferActivity extends AppCompatActivity {

    public ImageView popImage;
    public Dialog popupDialog;
    public ImageButton closeButton;
    /**
     * Read from the "linkApkLocked" preference by loadLink; a missing key leaves the literal text
     * "linkApkLocked".
     */
    public String linkApk;
    public TextView loadingText;
    public ProgressBar loadingProgress;
    public App app;
    public RelativeLayout myBanner;
    public LinearLayout bannerContainer;

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy() so the popup window does not outlive its activity.
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_offer);

        TextView justOfferText = (TextView) findViewById(R.id.txtJustOffer);
        // The text comes from the static App.textCpaOnlyTurn, so it shows whatever App holds when
        // this screen is created.
        justOfferText.setText(App.textCpaOnlyTurn);

        //show banner
        RelativeLayout startAppBannerLayout = (RelativeLayout) findViewById(R.id.startAppBannerLayout);
        if (App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1")) {
            startAppBannerLayout.setVisibility(View.VISIBLE);
        }

        ImageView cpaOfferImage = (ImageView) findViewById(R.id.cpaOfferBanner);
        final RelativeLayout cpaBannerLayout = (RelativeLayout) findViewById(R.id.cpaBanner);
        if (App.cpaBannerEnabled != null && App.cpaBannerEnabled.equalsIgnoreCase("1")) {
            // After 500 ms the banner becomes visible at 65 dp in pixels from the system density
            // (65 × 3.0 = 195 px), and its image loads from App.cpaBannerImage.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    cpaBannerLayout.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = cpaBannerLayout.getLayoutParams();
                    params.height = (int) (65 * Resources.getSystem().getDisplayMetrics().density);
                    cpaBannerLayout.setLayoutParams(params);
                    Glide.with(getApplicationContext()).load(App.cpaBannerImage).into(cpaOfferImage);
                }
            }, 500);
        }

        cpaBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(App.cpaBannerLink));
                startActivity(intent);
            }
        });

        // Runs after onCreate returns, so popupDialog, created further down, exists before
        // showPopup uses it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (App.popupEnabled != null && App.popupEnabled.equalsIgnoreCase("1")) {
                    showPopup();
                    loadingText = (TextView) popupDialog.findViewById(R.id.textLoading);
                    closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = (ProgressBar) popupDialog.findViewById(R.id.progressLoading);
                    RequestBuilder<Drawable> glide_img = Glide.with(JustOfferActivity.this).load(App.popupImage);
                    // Either outcome swaps the loading text and spinner for the close button;
                    // returning false leaves Glide to apply the image or error to popImage.
                    glide_img.listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            //image ready, hide progress now
                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            loadingProgress.setVisibility(View.GONE);
                            return false;   // return false if you want Glide to handle everything else.
                        }
                    });
                    // showPopup has already pointed popImage at the dialog's image view.
                    glide_img.into(popImage);
                }
            }
        }, 100);

        popupDialog = new Dialog(this);
        popImage = (ImageView) findViewById(R.id.popimageAD);

        myBanner = (RelativeLayout) findViewById(R.id.myBanner);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The two banner hosts found above are handed to App; the cast requires App to be the
        // application class.
        app = (App) this.getApplicationContext();
        app.loadBanner(myBanner);
        app.loadBannerContainer(bannerContainer);

        // Fills linkApk before the button listener below can use it.
        loadLink();

        ImageView buttonOpenApk = (ImageView) findViewById(R.id.btnnext1);
        buttonOpenApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink();
            }
        });
    }

    /**
     * Opens App.popupLink with ACTION_VIEW.
     */
    public void popupAPP(View view) {
        Uri uri = Uri.parse(App.popupLink);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    public void loadLink() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        linkApk = pref.getString("linkApkLocked", "linkApkLocked");
    }

    public void openLink() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkApk)));
    }

    /**
     * Fills the shared dialog with the popup layout, points closeButton and popImage at its views,
     * and shows it full screen; back cannot cancel it, so only the close button dismisses it.
     */
    public void showPopup() {
        popupDialog.setContentView(R.layout.mypopup);
        popupDialog.setCancelable(false);
        closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
        popImage = (ImageView) popupDialog.findViewById(R.id.popimageAD);

        TextView textAd = (TextView) popupDialog.findViewById(R.id.textad);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        //to clear the initial square popup window
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupDialog.show();
    }
}
