/*
 * Gates a locked link behind a verification step. It shows up to three promoted apps read from
 * default shared preferences, and each row opens its stored URI. It opens linkApkLocked only when
 * the package named by checkedPackageName is installed. loadPreferences must run before the views
 * are filled, since onCreate copies those fields straight into titles, icons and click targets.
 * onCreate also makes up to five ad calls gated by App flags, reveals optional banners, and after
 * 100 ms may show a full-screen image popup in the dialog built at the end of onCreate.
 */
package com.norridex.katsuguide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.startapp.sdk.adsbase.StartAppAd;

public class InstallAPPS_Page extends AppCompatActivity {
    public TextView appTitleOne, appTitleTwo, appTitleThree;
    /**
     * Filled by loadPreferences; the *Package strings are parsed as URIs and opened with
     * ACTION_VIEW, not looked up as installed package names.
     */
    public String appOneIcon, appOneTitle, appOnePackage;
    /**
     * The second row is made visible only when setVisibleAppTwo equals "1"; otherwise it keeps the
     * visibility the layout gives it.
     */
    public String appTwoIcon, appTwoTitle, appTwoPackage, setVisibleAppTwo;
    public String appThreeIcon, appThreeTitle, appThreePackage, setVisibleAppThree;
    public ImageView appIconOne, appIconTwo, appIconThree;
    /**
     * linkApkLocked is the URI opened once verification passes, checkedPackageName is the package
     * that must be installed for that, and downloadOneOfTheApps is the heading text.
     */
    public String linkApkLocked, checkedPackageName, downloadOneOfTheApps;
    public ImageView submitIfInstalled, loadingVerification, popImageAd;
    public RelativeLayout downloadAppOneLayout, downloadAppTwoLayout, downloadAppThreeLayout, appTwoLayout, appThreeLayout;
    public Animation rotateAnimation;
    public TextView textRateThis, loadingText;
    public ImageButton closeButton;
    public ProgressBar loadingProgress;
    /**
     * Created at the end of onCreate and filled by showPopup; onDestroy dismisses it without
     * checking whether it was ever shown.
     */
    public Dialog popupDialog;

    public App app;

    @Override
    protected void onDestroy() {
        // Dismiss before super.onDestroy() so the popup window does not outlive the activity that
        // owns it.
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the default finish is replaced by starting MainMyAPP and
        // then calling ExitHelper.exit().
        startActivity(new Intent(this, MainMyAPP.class));
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_apps__page);

        // Must precede the view setup below, which reads every field this method fills.
        loadPreferences();

        textRateThis = findViewById(R.id.textratethis);
        textRateThis.setText(downloadOneOfTheApps);

        downloadAppOneLayout = findViewById(R.id.downloadapponeLayout);
        downloadAppTwoLayout = findViewById(R.id.downloadapptwoLayout);
        downloadAppThreeLayout = findViewById(R.id.downloadappthreeLayout);

        loadingVerification = findViewById(R.id.loadingverification);
        submitIfInstalled = findViewById(R.id.submitifinstalled);
        appIconOne = findViewById(R.id.appiconone);
        appTitleOne = findViewById(R.id.apptitleone);
        ImageView downloadAppOne = findViewById(R.id.downloadappone);
        Glide.with(InstallAPPS_Page.this).load(appOneIcon).into(appIconOne);
        appTitleOne.setText(appOneTitle);

        appIconTwo = findViewById(R.id.appicontwo);
        appTitleTwo = findViewById(R.id.apptitletwo);
        ImageView downloadAppTwo = findViewById(R.id.downloadapptwo);
        appTwoLayout = findViewById(R.id.apptwolayout);
        Glide.with(InstallAPPS_Page.this).load(appTwoIcon).into(appIconTwo);
        appTitleTwo.setText(appTwoTitle);
        // A missing key returns the key name as its default, which never equals "1", so the row
        // then keeps the layout's own visibility; the third row below follows the same rule.
        if (setVisibleAppTwo != null) {
            if (setVisibleAppTwo.equals("1")) {
                appTwoLayout.setVisibility(View.VISIBLE);
            }
        }


        appIconThree = findViewById(R.id.appiconthree);
        appTitleThree = findViewById(R.id.apptitlethree);
        ImageView downloadAppThree = findViewById(R.id.downloadappthree);
        appThreeLayout = findViewById(R.id.appthreelayout);
        Glide.with(InstallAPPS_Page.this).load(appThreeIcon).into(appIconThree);
        appTitleThree.setText(appThreeTitle);
        if (setVisibleAppThree != null) {
            if (setVisibleAppThree.equals("1")) {
                appThreeLayout.setVisibility(View.VISIBLE);
            }
        }

        // Built once and reused on every failed check; non-cancelable, so back and outside taps do
        // not close it and only OK does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please complete the Verification step first by installing the Apps above !");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // the button only closes the dialog
            }
        });
        final AlertDialog alertDialog = builder.create();

        appTitleOne.setText(appOneTitle);
        submitIfInstalled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageInfo throws NameNotFoundException when checkedPackageName is not
                // installed, leaving isAppInstalled false; returning normally means the package is
                // present.
                boolean isAppInstalled = false;
                try {
                    getPackageManager().getPackageInfo(checkedPackageName, 0);
                    isAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // When installed, linkApkLocked is opened; otherwise the reminder dialog and a
                // long toast at the bottom appear together and nothing is unlocked.
                if(isAppInstalled) {
                    openLinkApk();
                } else {
                    alertDialog.show();
                    final Toast toast = Toast.makeText(InstallAPPS_Page.this, "APPS Not Installed!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                }
            }
        });

        downloadAppOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOne();
            }
        });

        downloadAppTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppTwo();
            }
        });

        downloadAppThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppThree();
            }
        });

        // Spins the loadingVerification image, so it must come after that view is looked up above.
        startRotateAnimation();
        // The application object is cast to App, so the application class must be App or this
        // throws ClassCastException.
        app = (App) getApplicationContext();
        // Each ad network has its own flag and try block, so a missing flag or an exception from
        // one call is printed and the next network is still tried; several can fire in one
        // onCreate when more than one flag is "1".
        try {
            if (App.admob4 != null) {
                if (App.admob4.equals("1")) {
                    app.showFirstNetworkAd();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (App.facebook4 != null) {
                if (App.facebook4.equals("1")) {
                    app.showSecondNetworkAd();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (App.appnext4 != null) {
                if (App.appnext4.equals("1")) {
                    app.showThirdNetworkAd();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (App.applovinId4 != null) {
                if (App.applovinId4.equals("1")) {
                    app.showFourthNetworkAd();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Show Startapp
            if (App.startAppId4 != null) {
                if (App.startAppId4.equals("1")) {
                    StartAppAd.showAd(InstallAPPS_Page.this);
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        //show banner
        RelativeLayout startAppBannerLayout = (RelativeLayout) findViewById(R.id.startAppBannerLayout);
        // Only the layout's visibility changes here; this flag is compared case-insensitively,
        // unlike the ad flags above.
        if (App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1")) {
            startAppBannerLayout.setVisibility(View.VISIBLE);
        }

        ImageView cpaOfferImage = (ImageView) findViewById(R.id.cpaOfferBanner);
        RelativeLayout cpaBannerLayout = (RelativeLayout) findViewById(R.id.cpaBanner);
        if (App.cpaBannerEnabled != null && App.cpaBannerEnabled.equalsIgnoreCase("1")) {
            // After 500 ms the CPA banner is shown and sized to 65 dp using the system density, so
            // density 2.0 gives 130 px and 2.75 gives (int) 178.75 = 178 px, and then its image is
            // loaded from App.cpaBannerImage.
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

        // The click listener is attached even when the banner stays hidden, and it opens
        // App.cpaBannerLink with ACTION_VIEW.
        cpaBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(App.cpaBannerLink));
                startActivity(intent);
            }
        });

        // The popup check runs 100 ms later, after onCreate has returned, so the popupDialog
        // assigned at the end of onCreate already exists when showPopup uses it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (App.popupEnabled != null && App.popupEnabled.equalsIgnoreCase("1")) {
                    showPopup();
                    // These lookups run after showPopup has set the dialog's content view, so they
                    // find the popup layout's views, not the activity's.
                    loadingText = (TextView) popupDialog.findViewById(R.id.textLoading);
                    closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
                    loadingProgress = (ProgressBar) popupDialog.findViewById(R.id.progressLoading);
                    RequestBuilder<Drawable> glide_img = Glide.with(InstallAPPS_Page.this).load(App.popupImage);
                    // Both outcomes reveal the close button and hide the spinner and text, so a
                    // failed image still leaves the popup closable; returning false lets Glide
                    // still apply the image or error to the target.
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
                    // popImageAd now points at the image view inside the dialog, because showPopup
                    // reassigned it.
                    glide_img.into(popImageAd);
                }
            }
        }, 100);

        //Popup
        popupDialog = new Dialog(this);
        // This activity-layout lookup is replaced by the dialog's own image view when showPopup
        // runs.
        popImageAd = (ImageView) findViewById(R.id.popimageAD);

    }

    /**
     * Opens App.popupLink in whichever app handles ACTION_VIEW for that URI.
     */
    public void popupAPP(View view) {
        Uri uri = Uri.parse(App.popupLink);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Every key falls back to its own name, so a missing preference yields that literal string;
     * for example, an absent "linkApkLocked" key makes the unlock link the text "linkApkLocked".
     */
    public void loadPreferences() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        appOneIcon = pref.getString("apponeicon", "apponeicon");
        appOneTitle = pref.getString("apponetitle", "apponetitle");
        appOnePackage = pref.getString("apponepackage", "apponepackage");

        setVisibleAppTwo = pref.getString("setvisibleapptwo", "setvisibleapptwo");
        appTwoIcon = pref.getString("apptwoicon", "apptwoicon");
        appTwoTitle = pref.getString("apptwotitle", "apptwotitle");
        appTwoPackage = pref.getString("apptwopackage", "apptwopackage");

        setVisibleAppThree = pref.getString("setvisibleappthree", "setvisibleappthree");
        appThreeIcon = pref.getString("appthreeicon", "appthreeicon");
        appThreeTitle = pref.getString("appthreetitle", "appthreetitle");
        appThreePackage = pref.getString("appthreepackage", "appthreepackage");

        linkApkLocked = pref.getString("linkApkLocked", "linkApkLocked");
        checkedPackageName = pref.getString("checkedpackagename", "checkedpackagename");
        downloadOneOfTheApps = pref.getString("downloadoneoftheapps", "downloadoneoftheapps");
    }

    /**
     * Parses appOnePackage as a URI and opens it with ACTION_VIEW; the next two methods do the
     * same for rows three and two.
     */
    public void openAppOne() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appOnePackage)));
    }

    public void openAppThree() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appThreePackage)));
    }

    public void openAppTwo() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appTwoPackage)));
    }

    /**
     * Reached only from the submit listener after the install check passes.
     */
    public void openLinkApk() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkApkLocked)));
    }

    /**
     * Loads R.anim.rotate and starts it on loadingVerification, which must already have been
     * found.
     */
    public void startRotateAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        loadingVerification.startAnimation(rotateAnimation);
    }

    /**
     * Puts the popup layout into the shared dialog, points closeButton and popImageAd at its
     * views, and shows it full screen; because it is non-cancelable, the close button is the only
     * way out besides onDestroy.
     */
    public void showPopup() {
        popupDialog.setContentView(R.layout.mypopup);
        popupDialog.setCancelable(false);
        closeButton = (ImageButton) popupDialog.findViewById(R.id.closebtn);
        popImageAd = (ImageView) popupDialog.findViewById(R.id.popimageAD);

        TextView textAd = (TextView) popupDialog.findViewById(R.id.textad);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        //to clear the initial square popup window
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT on both axes makes the dialog window fill the screen, and the transparent
        // background set above lets the activity show beneath.
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupDialog.show();
    }
}
