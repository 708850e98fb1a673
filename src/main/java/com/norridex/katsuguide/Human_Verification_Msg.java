/*
 * Shows a title and message read from default shared preferences. It also starts several ad SDKs
 * and, depending on static `App` flags equal to "1", shows ads from each network. Pressing submit
 * triggers a share, then after `App.nextDelay` ms it optionally shows a Unity interstitial. It
 * then opens the first enabled page in a fixed order: rate, install, offer, code verification,
 * review. After opening a page it finishes and may show an open ad. It uses the same delayed
 * self-ad banner and popup dialog as the code screen.
 */
package com.norridex.katsuguide;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

import com.ads.helper.OpenAdManager;
import com.ads.helper.ShareManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Human_Verification_Msg extends AppCompatActivity{

    public TextView titletext, contenttext;
    public ImageView submit;
    public String titlename,contentname;
    public RelativeLayout relativeLayout;
    public LinearLayout linearLayout;
    public App app;
    public Dialog popupDialog;
    /**
     * Registered in `onCreate` and removed in `onDestroy`, so Unity Ads holds no reference to this
     * activity once it is gone.
     */
    private final IUnityAdsListener unityAdsListener = new UnityAdsEventListener();
    public ImageView popupImage;

    /**
     * These three preference values each enable one navigation target when they equal "1",
     * ignoring case. `loadPreferences` fills them in.
     */
    public String rateapp;
    public String installapp;
    public String cpaonly;
    public TextView loadingText;
    public ImageButton closeButton;
    public ProgressBar progressBar;

    @Override
    protected void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        // `popupDialog` is assigned near the end of `onCreate`. Dismissing it here closes a popup
        // that is still showing before the window is destroyed.
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent back = new Intent(Human_Verification_Msg.this,MainMyAPP.class);
        startActivity(back);
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human__verification__msg);

        UnityAds.addListener(unityAdsListener);

        // Set up Unity Ads.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID",false);


        // If `init` throws, the failure is only logged. `open` is still captured by the submit
        // handler, which later calls `show()` on it.
        OpenAdManager open = new OpenAdManager(Human_Verification_Msg.this, "MainActivity");
        try {
            open.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.app = (App) getApplicationContext();
        relativeLayout = findViewById(R.id.myBanner);
        linearLayout = findViewById(R.id.banner_container);
        // Must run before the `setText` calls below, because it fills in `titlename`,
        // `contentname` and the navigation flags.
        loadPreferences();

        AudienceNetworkAds.initialize(this);


        this.submit = findViewById(R.id.submit1);
        titletext = findViewById(R.id.texttitlehuman);
        contenttext = findViewById(R.id.textcontenthuman);

        final ShareManager share = new ShareManager(this);
        // `share.share()` runs right away. The ad and navigation steps wait `App.nextDelay` ms,
        // and every flag is read when the delay ends.
        submit.setOnClickListener(view -> {

            share.share();

            new Handler().postDelayed( () -> {
                if(App.unityId5!=null && App.unityId5.equals("1")){
                    // Shows the interstitial only if it is ready. Navigation below continues
                    // either way.
                    this.showInterstitial();
                }

                // Only the first enabled target in this chain opens. For example, with `rateapp`
                // and `installapp` both "1", only `RateAPP_Page` starts. If no flag is "1",
                // nothing is started and this activity stays open.
                if (rateapp!=null && rateapp.equalsIgnoreCase("1")){
                    startActivity(new Intent(getApplicationContext(), RateAPP_Page.class));
                    // `finish()` comes before `open.show()`, so the open ad is requested while
                    // this activity is finishing. It is shown only when `navigationActionOn` is
                    // "1".
                    finish();
                    if (App.navigationActionOn!=null && App.navigationActionOn.equals("1")){
                        open.show();
                    }
                }else {
                    if (installapp!=null && installapp.equalsIgnoreCase("1")){
                        startActivity(new Intent(getApplicationContext(), InstallAPPS_Page.class));
                        finish();
                        if (App.navigationActionOn!=null && App.navigationActionOn.equals("1")){
                            open.show();
                        }
                    }else {
                        if (cpaonly!=null && cpaonly.equalsIgnoreCase("1")){
                            startActivity(new Intent(getApplicationContext(), JustOfferActivity.class));
                            finish();
                            if (App.navigationActionOn!=null && App.navigationActionOn.equals("1")){
                                open.show();
                            }
                        }else {
                            if (App.codeVerificationActivity!=null && App.codeVerificationActivity.equalsIgnoreCase("1")){
                                startActivity(new Intent(getApplicationContext(), CodeVerificationActivity.class));
                                finish();
                                if (App.navigationActionOn!=null && App.navigationActionOn.equals("1")){
                                    open.show();
                                }
                            }else {
                                if (App.openMainMyApp!=null && App.openMainMyApp.equalsIgnoreCase("1")){
                                    startActivity(new Intent(getApplicationContext(), AppForReview.class));
                                    finish();
                                    if (App.navigationActionOn!=null && App.navigationActionOn.equals("1")){
                                        open.show();
                                    }
                                }
                            }
                        }
                    }
                }


            }, App.nextDelay);
        });

        titletext.setText(titlename);
        contenttext.setText(contentname);

        app.loadBanner(relativeLayout);
        app.loadBannerContainer(linearLayout);

        // Each network call sits in its own try block, so an exception from one network is logged
        // and the remaining networks are still tried.
        try {
            if (App.admob5!=null && App.admob5.equals("1")){
                this.app.showFirstNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.facebook5!=null && App.facebook5.equals("1")){
                this.app.showSecondNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (App.appnext5!=null && App.appnext5.equals("1")){
                this.app.showThirdNetworkAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            if (App.applovinId5!=null && App.applovinId5.equals("1")){
                app.showFourthNetworkAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            if (App.startAppId5!=null && App.startAppId5.equals("1")){
                StartAppAd.showAd(Human_Verification_Msg.this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        RelativeLayout relativeLayout3 = findViewById(R.id.startAppBannerLayout);
        if (App.startAppBannerActivated!=null && App.startAppBannerActivated.equalsIgnoreCase("1")){
            relativeLayout3.setVisibility(View.VISIBLE);
        }

        final ImageView imageView = findViewById(R.id.cpaOfferBanner);
        final RelativeLayout relativeLayout2 = findViewById(R.id.cpaBanner);
        if (App.turnSelfAdOn6!=null && App.turnSelfAdOn6.equalsIgnoreCase("1")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    relativeLayout2.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = relativeLayout2.getLayoutParams();
                    // Converts 65 dp to pixels using the system display density. At a density of
                    // 3.0 the height becomes 195 px.
                    params.height = (int) (65 * Resources.getSystem().getDisplayMetrics().density);
                    relativeLayout2.setLayoutParams(params);

                    Glide.with(getApplicationContext())
                            .load(App.bannerImage6)
                            .into(imageView);

                }
            },500);
        }

        // Attached even when the self-ad flag is off. Clicking opens `App.linkAd6` in a viewer.
        relativeLayout2.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            //Setting the Uri object to the intent
            i.setData(Uri.parse(App.linkAd6));
            //Running the intent
            startActivity(i);

        });

        // Runs on the main thread after `onCreate` returns, so `popupDialog`, created below,
        // already exists. The flag is checked at run time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (App.turnPopUpOn6!=null && App.turnPopUpOn6.equalsIgnoreCase("1")){
                    showPopup();
                    loadingText = popupDialog.findViewById(R.id.textLoading);
                    closeButton = popupDialog.findViewById(R.id.closebtn);
                    progressBar = popupDialog.findViewById(R.id.progressLoading);

                    RequestBuilder<Drawable> thumbnailRequest = Glide
                            .with(Human_Verification_Msg.this)
                            .load(App.bannerPopup6);

                    // Either result shows the close button and hides the loading text and spinner.
                    // Returning false lets Glide still apply the image or error drawable.
                    RequestListener listener = new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            closeButton.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    };
                    // reset listeners before adding the popup one
                    thumbnailRequest.listener(listener);
                    // `popupImage` now refers to the dialog's image view, which `showPopup`
                    // assigned, not the one from the activity layout.
                    thumbnailRequest.into(popupImage);

                }

            }
        },100);

        popupDialog = new Dialog(this);
        popupImage = (ImageView) findViewById(R.id.popimageAD);


    }

    public void popupAPP(View view){
        Uri uri = Uri.parse(App.listingAppPopup6);
        Intent goLink = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goLink);
    }

    /**
     * If no "Interstitial" placement is loaded yet, nothing is shown and nothing retries.
     */
    public void showInterstitial() {
        if (UnityAds.isReady("Interstitial")) {
            UnityAds.show(this, "Interstitial");
        }
    }


    /**
     * Each default is the key name itself. A missing navigation key therefore never equals "1" and
     * leaves its target off, while a missing title or body key shows the key text.
     */
    public void loadPreferences() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        titlename = sharedPreferences.getString("txthumantitle","txthumantitle");
        contentname = sharedPreferences.getString("txthumancontent","txthumancontent");

        rateapp = sharedPreferences.getString("RateAPP_PageON","RateAPP_PageON");
        installapp = sharedPreferences.getString("installappactivity","installappactivity");
        cpaonly = sharedPreferences.getString("cpaOnlyTurn","cpaOnlyTurn");
        sharedPreferences.getString("textCpaOnlyTurn","textCpaOnlyTurn");

    }

    /**
     * Every callback is empty, so ad start, finish and error events change nothing on this screen.
     */
    public class UnityAdsEventListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String zoneId) {

        }

        @Override
        public void onUnityAdsStart(String zoneId) {
            //Do nothing.
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            //Do nothing.
        }
    }

    /**
     * Not cancelable, so only the close button dismisses the dialog. The content view and close
     * listener are reset on each call. The transparent, match-parent window lets the popup layout
     * fill the screen.
     */
    public void showPopup() {
        popupDialog.setContentView(R.layout.mypopup);
        popupDialog.setCancelable(false);
        closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
        popupImage = (ImageView) popupDialog.findViewById(R.id.popimageAD);
        final TextView textView = (TextView) popupDialog.findViewById(R.id.textad);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);

        popupDialog.show();
    }


}
