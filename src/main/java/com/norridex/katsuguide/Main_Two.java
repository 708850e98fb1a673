/*
 * Runs the second screen of the chain, between Main_One and Main_Three, showing ads switched by
 * static string flags in App that take effect only when equal to "1". Network ads read the flags
 * ending in 2, while the self-promo banner, popup and listing link read those ending in 3.
 * onCreate posts a banner task for 500 ms and a popup task for 100 ms; both use fields that are
 * only assigned at the end of onCreate, which they can do because they run later.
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

public class Main_Two extends AppCompatActivity {
	public ImageView nextButton;
	public App app;
	public RelativeLayout bannerLayout;
	public LinearLayout bannerContainer;
	public Dialog popupDialog;
	/**
	 * A field, so onDestroy can remove the instance that onCreate registered.
	 */
	private final IUnityAdsListener unityAdsListener = new UnityAdsListener();
	public ImageView popupImage;
	public ImageButton closeButton;
	public TextView loadingText;
	public ProgressBar loadingProgress;

	@Override
	protected void onDestroy() {
		// Removes the Unity listener and closes the popup; popupDialog is assigned in onCreate
		// before it returns.
		UnityAds.removeListener(unityAdsListener);
		popupDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Starts MainMyAPP and calls ExitHelper.exit() instead of returning to Main_One.
		startActivity(new Intent(this, MainMyAPP.class));
		ExitHelper.exit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main__two);

		// Set header
		TextView myText = findViewById(R.id.txtb);
		myText.setText(App.text2Spam);

		UnityAds.addListener(unityAdsListener);
		// false turns Unity Ads test mode off.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

		OpenAdManager open = new OpenAdManager(this, "MainActivity");
		// Open-ad setup errors are printed and ignored so the screen still loads.
		try {
			open.init();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The cast requires the application class to be App, or it throws ClassCastException.
		app = (App) getApplicationContext();
		nextButton = findViewById(R.id.btnnext1);
		ShareManager share = new ShareManager(Main_Two.this);

		bannerLayout = findViewById(R.id.myBanner);
		bannerContainer = findViewById(R.id.banner_container);

		// share.share() fires at once; the interstitial, the move to Main_Three and open.show()
		// all wait App.nextDelay milliseconds.
		nextButton.setOnClickListener(v -> {
			// Clearing the listener makes only the first tap count.
			v.setOnClickListener(null);
			share.share();
			new Handler().postDelayed(() -> {
				if (App.unityId2 != null && App.unityId2.equals("1")) {
					showInterstitial();
				}
				// finish() after startActivity removes this screen from the back stack;
				// open.show() is still called after that when mopubId2 is "1".
				Intent intent = new Intent(getApplicationContext(), Main_Three.class);

				startActivity(intent);
				finish();
				if (App.mopubId2 != null && App.mopubId2.equals("1")) {
					open.show();
				}
			}, App.nextDelay);
		});

		app.loadBanner(bannerLayout);
		app.loadBannerContainer(bannerContainer);

		// Separate try blocks keep one network's exception from skipping the others.
		try {
			if (App.admob2 != null && App.admob2.equals("1")) {
				app.showFirstNetworkAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (App.facebook2 != null && App.facebook2.equals("1")) {
				app.showSecondNetworkAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (App.appnext2 != null && App.appnext2.equals("1")) {
				app.showThirdNetworkAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (App.applovinId2 != null && App.applovinId2.equals("1")) {
				app.showFourthNetworkAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (App.startAppId2 != null && App.startAppId2.equals("1")) {
				// StartApp is shown directly through its SDK's static call.
				StartAppAd.showAd(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		RelativeLayout startAppBanner = findViewById(R.id.startAppBannerLayout);
		// This code only ever shows this banner; it never hides it.
		if (App.startAppBannerActivated != null && App.startAppBannerActivated.equalsIgnoreCase("1")) {
			startAppBanner.setVisibility(View.VISIBLE);
		}

		ImageView cpaOfferImage = findViewById(R.id.cpaOfferBanner);
		final RelativeLayout cpaBanner = findViewById(R.id.cpaBanner);
		// Uses turnSelfAdOn3, bannerImage3 and linkAd3, one number above the network-ad flags.
		if (App.turnSelfAdOn3 != null && App.turnSelfAdOn3.equalsIgnoreCase("1")) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					cpaBanner.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams layoutParams = cpaBanner.getLayoutParams();
					// Height is 65 dp converted with the system density, then truncated: 2.625
					// gives 170.625, stored as 170 px.
					float scale = Resources.getSystem().getDisplayMetrics().density;
					int pixels = (int) (65 * scale);
					layoutParams.height = pixels;
					cpaBanner.setLayoutParams(layoutParams);
					Glide.with(getApplicationContext()).load(App.bannerImage3).into(cpaOfferImage);
				}
			}, 500);
		}

		// Attached even when the banner is hidden; it opens App.linkAd3 with ACTION_VIEW.
		cpaBanner.setOnClickListener(v1 -> {
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(App.linkAd3));
			startActivity(i1);
		});

		// Fires 100 ms after it is posted, after popupDialog has been created at the end of
		// onCreate.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (App.turnPopUpOn3 != null && App.turnPopUpOn3.equalsIgnoreCase("1")) {
					showPopup();
					// Only valid after showPopup, which is what gives the dialog its content view.
					loadingText = popupDialog.findViewById(R.id.textLoading);
					closeButton = popupDialog.findViewById(R.id.closebtn);
					loadingProgress = popupDialog.findViewById(R.id.progressLoading);
					RequestBuilder<Drawable> requestBuilder = Glide.with(Main_Two.this).load(App.bannerPopup3);

					RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// The close button appears whether the image loads or fails, and the
							// loading views go away.
							closeButton.setVisibility(View.VISIBLE);
							loadingText.setVisibility(View.GONE);
							loadingProgress.setVisibility(View.GONE);
							// false leaves Glide to put the drawable into the target itself.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							closeButton.setVisibility(View.VISIBLE);
							loadingText.setVisibility(View.GONE);
							loadingProgress.setVisibility(View.GONE);
							return false;
						}
					};

					// Replace any previously set listeners with this one
					requestBuilder.listener(requestListener);
					// popupImage is the dialog's image view here, set by showPopup.
					requestBuilder.into(popupImage);
				}
			}
		}, 100);

		// Runs before any delayed task, since the earliest of them waits 100 ms.
		popupDialog = new Dialog(this);
		popupImage = findViewById(R.id.popimageAD);

	}

	/**
	 * Its public one-View signature is the form android:onClick requires; opens
	 * App.listingAppPopup3 with ACTION_VIEW.
	 */
	public void popupAPP(View view) {
		Uri uri = Uri.parse(App.listingAppPopup3);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * All callbacks are empty, so this listener has no effect on the screen.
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
		// Shows the Interstitial placement only when it is ready; if not, nothing is shown.
		if (UnityAds.isReady("Interstitial")) {
			UnityAds.show(this, "Interstitial");
		}
	}

	public void showPopup() {
		// Must come before the findViewById calls, which search this layout.
		popupDialog.setContentView(R.layout.mypopup);
		// Back and outside touches do not close it; only the close button's dismiss does.
		popupDialog.setCancelable(false);
		closeButton = popupDialog.findViewById(R.id.closebtn);
		popupImage = popupDialog.findViewById(R.id.popimageAD);
		TextView myText = popupDialog.findViewById(R.id.textad);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupDialog.dismiss();
			}
		});
		// A transparent, full-screen window shows the mypopup layout over the whole activity.
		popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupDialog.getWindow()
				.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupDialog.show();
	}
}
