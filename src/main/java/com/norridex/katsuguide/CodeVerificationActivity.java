/*
 * Runs a screen where typed text is checked against a fixed code, along with optional promotional
 * banners and a popup. A matching code opens the `App.linkApkTwo` URL in a viewer, and anything
 * else brings up an alert. A separate image button opens a URL that `onCreate` loads from default
 * shared preferences. Banners and the popup are switched on by static `App` string flags equal to
 * "1". The popup image loads after a 100 ms delay, into a dialog that `onCreate` creates before
 * that delay ends.
 */
package com.norridex.katsuguide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CodeVerificationActivity extends AppCompatActivity {
    public Button button;
    public EditText password;
    public ImageView popupImage;
    public Dialog popupDialog;
    public App app;
    public LinearLayout myLinearLayoutFb;
    public RelativeLayout relativeLayoutFb;
    public TextView loadingText;
    public String linkname ;
    public ImageButton closeButton;
    public ProgressBar progressBar;

    @Override
    protected void onDestroy() {
        // `popupDialog` is assigned in `onCreate`, so this relies on `onCreate` having finished.
        // Dismissing here takes down a popup that is still showing before the window goes away.
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: the user is sent to `MainMyAPP`, and then
        // `ExitHelper.exit()` runs.
        Intent back = new Intent(CodeVerificationActivity.this,MainMyAPP.class);
        startActivity(back);
        ExitHelper.exit();

    }

    /**
     * Opens `linkname` just like `openLink`, so it needs `loadLinkApk` to have run first.
     */
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkname));
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_code_verification);
        this.password = findViewById(R.id.etPassword);
        this.button = findViewById(R.id.button02);
        // The field is read at click time, so the check uses whatever text is present when the
        // button is pressed.
        this.button.setOnClickListener(view -> verifyCode(password.getText().toString()));

        TextView textView = findViewById(R.id.txtJustOffer);
        RelativeLayout relativeLayout3 = findViewById(R.id.startAppBannerLayout);
        // Each `App` flag counts as on only when it equals "1", ignoring case. A null flag leaves
        // the section as it is.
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
                    // Converts 65 dp to pixels using the system display density. For example, a
                    // density of 2.0 gives a height of 130 px.
                    params.height = (int) (65 * Resources.getSystem().getDisplayMetrics().density);
                    relativeLayout2.setLayoutParams(params);

                    Glide.with(getApplicationContext())
                            .load(App.bannerImage6)
                            .into(imageView);

                }
            },500);
        }

        // This click handler is attached even when the self-ad flag is off. It opens `App.linkAd6`
        // in a viewer.
        relativeLayout2.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            //Setting the Uri object to the intent
            i.setData(Uri.parse(App.linkAd6));
            //Running the intent
            startActivity(i);

        });

        // Posted to the main thread, so it runs only after `onCreate` returns. By then
        // `popupDialog` has been created further down. The popup flag is checked when the runnable
        // runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (App.turnPopUpOn6!=null && App.turnPopUpOn6.equalsIgnoreCase("1")){
                    showPopup();
                    // These lookups work only after `showPopup` has set the dialog's content view.
                    loadingText = popupDialog.findViewById(R.id.textLoading);
                    closeButton = popupDialog.findViewById(R.id.closebtn);
                    progressBar = popupDialog.findViewById(R.id.progressLoading);

                    RequestBuilder<Drawable> thumbnailRequest = Glide
                            .with(CodeVerificationActivity.this)
                            .load(App.bannerPopup6);

                    // Both callbacks do the same thing: once the image has loaded or failed, the
                    // close button appears and the loading text and spinner are hidden. Returning
                    // false lets Glide still set the image or error drawable on the target.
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
                    // At this point `popupImage` is the dialog's image view, which `showPopup`
                    // reassigned. It is not the view looked up in the activity layout.
                    thumbnailRequest.into(popupImage);

                }

            }
        },100);

        popupDialog = new Dialog(this);
        // This activity-layout lookup is replaced with the dialog's view whenever `showPopup`
        // runs.
        popupImage = (ImageView) findViewById(R.id.popimageAD);

        this.relativeLayoutFb = findViewById(R.id.myBanner);
        this.myLinearLayoutFb = findViewById(R.id.banner_container);

        // The cast only works if the manifest declares `App` as the application class.
        this.app = (App) getApplicationContext();
        this.app.loadBanner(this.relativeLayoutFb);
        this.app.loadBannerContainer(this.myLinearLayoutFb);

        loadLinkApk();

        ImageView imageView3 = findViewById(R.id.btnnext1);
        imageView3.setOnClickListener(view -> {
            openLink();
        });
    }

    public void popupAPP(View view){
        Uri uri = Uri.parse(App.listingAppPopup6);
        Intent goLink = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goLink);
    }

    /**
     * When the "linkApkLocked" key is missing, the key name itself is returned as the value.
     */
    public void loadLinkApk() { this.linkname = PreferenceManager.getDefaultSharedPreferences(this).getString("linkApkLocked", "linkApkLocked"); }

    public void openLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkname));
        startActivity(intent);
    }

    /**
     * Resets the dialog's content view on every call. Because the dialog is not cancelable, back
     * presses and outside touches cannot close it; only the close button can. The transparent
     * background and match-parent size make the popup layout cover the whole screen.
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

    /**
     * Only the exact text "11" passes, with case ignored and no trimming. For example, "11" opens
     * `App.linkApkTwo`, while " 11" with a leading space shows the alert. The Retry button has an
     * empty listener, so clicking it just closes the alert and leaves the input unchanged.
     */
    public void verifyCode(String str) {
        if (str == null || !str.equalsIgnoreCase("11")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Verification Code!");
            builder.setMessage("Please Try Again.");
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.linkApkTwo));

        startActivity(intent);
    }
}
