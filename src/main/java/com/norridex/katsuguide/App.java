/*
 * Application subclass that, at process start, downloads a JSON configuration with Volley, copies
 * each value into fields and into the default SharedPreferences, and then prepares banner and
 * interstitial ads from several networks using the IDs it received. onCreate only queues the
 * request, so every ad object built from config stays null until the response arrives; AppLovin is
 * the exception and starts loading at once. Banners meet their on-screen containers through a
 * two-way handshake: whichever of banner load and container registration happens second does the
 * attaching. Show methods check a network's loaded flag and fall back or log, and several
 * listeners queue a fresh ad after one is shown, closed or clicked.
 */
package com.norridex.katsuguide;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c.k.a.z0.a_2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    /**
     * Static config values, filled only by the response handler in fetchConfig. Being static, they
     * can be read without a reference to the App instance, but they stay null until the first
     * successful response has been parsed.
     */
    public static String mopubBannerId, mopubId1, mopubId2, mopubId3, mopubId4, navigationActionOn, applovinId1, applovinId2, applovinId3, applovinId4, applovinId5, startAppBannerActivated,
            unityId1, unityId2, unityId3, unityId4, unityId5,
            bannerPopup1, bannerPopup2, listingAppPopup1, listingAppPopup2,
            startAppId1, startAppId2, startAppId3, startAppId4, startAppId5,  turnPopUpOn1, turnPopUpOn2,
            bannerImage1, linkAd1, turnSelfAdOn2, bannerImage2, linkAd2, turnSelfAdOn3, bannerImage3, linkAd3, turnSelfAdOn1,
            turnSelfAdOn4, bannerImage4, linkAd4, cpaBannerEnabled, cpaBannerImage, cpaBannerLink, turnSelfAdOn6, bannerImage6, linkAd6,
            admob1, admob2, admob3, admob4, admob5, facebook1, facebook2, facebook3, facebook4, facebook5,
            appnext1, appnext2, appnext3, appnext4, appnext5;

    /**
     * Read from key "35" with getInt, so the JSON value may be a number or a numeric string; it
     * stays 0 until config loads and is not what saveConfigToPreferences stores as "loadingTimer".
     */
    public static int nextDelay;

    public static String textCpaOnlyTurn, cpaOnlyTurn, turnPopUpOn3, bannerPopup3, listingAppPopup3, turnPopUpOn4, bannerPopup4, listingAppPopup4,
                          popupEnabled, popupImage, popupLink, turnPopUpOn6, bannerPopup6, listingAppPopup6
                          ,linkApkTwo, codeVerificationActivity, text1Legal, text2Legal, text1Spam, text2Spam, text3Spam, text4Spam, text5Spam, openMainMyApp;

    /**
     * Instance config values: unlike the static ones above, reaching these needs the App object,
     * for example by casting the Application.
     */
    public String setVisibleAppThree, appThreeIcon, appThreeTitle, appThreePackage,  linkApkLocked, rateAppPageOn, downloadOneOfTheApps,
            checkedPackageName, appOneIcon, appOneTitle, appOnePackage, setVisibleAppTwo, appTwoIcon, appTwoTitle, appTwoPackage, installAppActivity;
    /**
     * The ad unit IDs here feed the load methods called at the end of the response handler;
     * admobInitializeId must be parsed before those calls because both AdMob loaders read the
     * field directly.
     */
    public String interstitialId, facebookInterstitialId, facebookBannerId, admobBannerId, admobInitializeId,turnOnApi;
    public String   txtHumanTitle, txtHumanContent, txtRatingContent, txtAfterRatingContent;
    /**
     * Remembered container for the AdMob banner, set by loadBanner so the banner can be attached
     * later when it finishes loading.
     */
    public RelativeLayout adMobContainer;
    /**
     * Remembered container for the Facebook banner, set by loadBannerContainer and used by the
     * banner's onAdLoaded callback.
     */
    public LinearLayout facebookBannerContainer;

    public String appnextInterstitialId;

    /**
     * Ad objects built by the load methods; each load call replaces the previous object, and all
     * but the AppLovin pair are null until config has arrived.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public AppLovinAd appLovinAd;
    public InterstitialAd facebookInterstitial;
    public Interstitial appnextInterstitial;
    public AppLovinInterstitialAdDialog appLovinInterstitialDialog;
    public com.google.android.gms.ads.AdView adMobBanner;
    public AdView facebookBanner;


    @Override
    public void onCreate() {
        super.onCreate();
        // Only queues a network request and returns; the config fields and network ad objects are
        // filled later, when the response is delivered.
        fetchConfig();
        // Initialises the Facebook Audience Network SDK at startup; loadFacebookInterstitial
        // initialises it again before building its ad.
        AudienceNetworkAds.initialize(this);
        // AppLovin needs no remote ID here, so its interstitial can be loaded before the config
        // response exists.
        loadAppLovinAd();
    }

    /**
     * Requests the config with a GET and, on success, parses it, persists it and starts all
     * config-driven ad loads; a failed request leaves every config field at its previous value,
     * which is null on first launch.
     */
    public void fetchConfig() {
        try {
            // The request URL is the value returned by a_2.a for the fixed string below.
            StringRequest request = new StringRequest(Request.Method.GET,
                    a_2.a("C44035DF1DD89386EB4EBF8E8EB33AFEE8E2AC8F6585A7F5D5F7EB457932EDBDF7CAA16494A77012F3A653EDA3BA8E0FDB2E0C9539FA30D137412FA6C57D6614"),
                    response -> {
                        // Every key is read with getString or getInt, which throw JSONException
                        // when a key is absent; because one try wraps them all, a single missing
                        // key stops parsing there, keeps the later fields unchanged and skips both
                        // saving and every ad load below.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The JSON uses short keys such as "1" and "22"; the field names and
                            // the SharedPreferences keys used later differ from them, so a mapping
                            // change must be made in both places.
                            turnOnApi = jsonObject.getString("1");
                            txtHumanTitle = jsonObject.getString("2");
                            txtHumanContent = jsonObject.getString("3");
                            rateAppPageOn = jsonObject.getString("4");
                            txtRatingContent = jsonObject.getString("5");
                            txtAfterRatingContent = jsonObject.getString("6");
                            installAppActivity = jsonObject.getString("7");
                            downloadOneOfTheApps = jsonObject.getString("8");

                            // Sub-keys like "7-1" follow their parent number but are read
                            // independently; none of them depends on the value of "7" or "8".
                            cpaOnlyTurn = jsonObject.getString("7-1");
                            textCpaOnlyTurn = jsonObject.getString("8-1");
                            openMainMyApp = jsonObject.getString("7-2");

                            appOneIcon = jsonObject.getString("9");
                            appOneTitle = jsonObject.getString("10");
                            appOnePackage = jsonObject.getString("11");
                            setVisibleAppTwo = jsonObject.getString("12");
                            appTwoIcon = jsonObject.getString("13");
                            appTwoTitle = jsonObject.getString("14");
                            appTwoPackage = jsonObject.getString("15");
                            setVisibleAppThree = jsonObject.getString("16");
                            appThreeIcon = jsonObject.getString("17");
                            appThreeTitle = jsonObject.getString("18");
                            appThreePackage = jsonObject.getString("19");
                            checkedPackageName = jsonObject.getString("20");
                            linkApkLocked = jsonObject.getString("21");

                            // These two use descriptive keys rather than numbers, unlike most of
                            // the object.
                            linkApkTwo = jsonObject.getString("LinkAPKTwo");
                            codeVerificationActivity = jsonObject.getString("codeVerificationAct");

                            // Network IDs: "22" to "24" are AdMob, "25" and "26" Facebook, "27"
                            // Appnext, "28" onward other networks, each with numbered extras such
                            // as "24-1" to "24-5".
                            interstitialId = jsonObject.getString("22");
                            admobBannerId = jsonObject.getString("23");
                            admobInitializeId = jsonObject.getString("24");
                            admob1 = jsonObject.getString("24-1");
                            admob2 = jsonObject.getString("24-2");
                            admob3 = jsonObject.getString("24-3");
                            admob4 = jsonObject.getString("24-4");
                            admob5 = jsonObject.getString("24-5");
                            facebookInterstitialId = jsonObject.getString("25");
                            facebookBannerId = jsonObject.getString("26");
                            facebook1 = jsonObject.getString("26-1");
                            facebook2 = jsonObject.getString("26-2");
                            facebook3 = jsonObject.getString("26-3");
                            facebook4 = jsonObject.getString("26-4");
                            facebook5 = jsonObject.getString("26-5");

                            appnextInterstitialId = jsonObject.getString("27");
                            appnext1 = jsonObject.getString("27-1");
                            appnext2 = jsonObject.getString("27-2");
                            appnext3 = jsonObject.getString("27-3");
                            appnext4 = jsonObject.getString("27-4");
                            appnext5 = jsonObject.getString("27-5");
                            mopubBannerId = jsonObject.getString("28");

                            mopubId1 = jsonObject.getString("28-1");
                            mopubId2 = jsonObject.getString("28-2");
                            mopubId3 = jsonObject.getString("28-3");
                            mopubId4 = jsonObject.getString("28-4");
                            // "28-5" is grouped with the other "28" keys in JSON but lands in
                            // navigationActionOn and is later saved under "mopub5".
                            navigationActionOn = jsonObject.getString("28-5");

                            applovinId1 = jsonObject.getString("29-1");
                            applovinId2 = jsonObject.getString("29-2");
                            applovinId3 = jsonObject.getString("29-3");
                            applovinId4 = jsonObject.getString("29-4");
                            applovinId5 = jsonObject.getString("29-5");

                            unityId1 = jsonObject.getString("30-1");
                            unityId2 = jsonObject.getString("30-2");
                            unityId3 = jsonObject.getString("30-3");
                            unityId4 = jsonObject.getString("30-4");
                            unityId5 = jsonObject.getString("30-5");

                            startAppId1 = jsonObject.getString("31-1");
                            startAppId2 = jsonObject.getString("31-2");
                            startAppId3 = jsonObject.getString("31-3");
                            startAppId4 = jsonObject.getString("31-4");
                            startAppId5 = jsonObject.getString("31-5");
                            // "31-6" is the sixth value in the "31" group and is saved under its
                            // own key rather than as a sixth numbered ID.
                            startAppBannerActivated=jsonObject.getString("31-6");

                            // Groups 32, 33 and 34 form triples per slot: a flag, an image and a
                            // link, for example slot 1 is "32-1", "33-1" and "34-1".
                            turnSelfAdOn1 = jsonObject.getString("32-1");
                            bannerImage1 = jsonObject.getString("33-1");
                            linkAd1 = jsonObject.getString("34-1");
                            turnSelfAdOn2 = jsonObject.getString("32-2");
                            bannerImage2 = jsonObject.getString("33-2");
                            linkAd2 = jsonObject.getString("34-2");
                            turnSelfAdOn3 = jsonObject.getString("32-3");
                            bannerImage3 = jsonObject.getString("33-3");
                            linkAd3 = jsonObject.getString("34-3");
                            turnSelfAdOn4 = jsonObject.getString("32-4");
                            bannerImage4 = jsonObject.getString("33-4");
                            linkAd4 = jsonObject.getString("34-4");
                            // Slot 5 of the 32/33/34 triples goes to cpaBanner fields but is saved
                            // under the generic "turnSelfAdOn5", "bannerimage5" and "linkad5"
                            // keys.
                            cpaBannerEnabled = jsonObject.getString("32-5");
                            cpaBannerImage = jsonObject.getString("33-5");
                            cpaBannerLink = jsonObject.getString("34-5");
                            turnSelfAdOn6 = jsonObject.getString("32-6");

                            bannerImage6 = jsonObject.getString("33-6");
                            linkAd6 = jsonObject.getString("34-6");

                            // Groups 36, 37 and 38 form popup triples the same way; slot 5 goes to
                            // the popup fields without a number.
                            turnPopUpOn1 = jsonObject.getString("36-1");
                            bannerPopup1 = jsonObject.getString("37-1");
                            listingAppPopup1 = jsonObject.getString("38-1");
                            turnPopUpOn2 = jsonObject.getString("36-2");
                            bannerPopup2 = jsonObject.getString("37-2");
                            listingAppPopup2 = jsonObject.getString("38-2");
                            turnPopUpOn3 = jsonObject.getString("36-3");
                            bannerPopup3 = jsonObject.getString("37-3");
                            listingAppPopup3 = jsonObject.getString("38-3");
                            turnPopUpOn4 = jsonObject.getString("36-4");
                            bannerPopup4 = jsonObject.getString("37-4");
                            listingAppPopup4 = jsonObject.getString("38-4");
                            popupEnabled = jsonObject.getString("36-5");
                            popupImage = jsonObject.getString("37-5");
                            popupLink = jsonObject.getString("38-5");
                            turnPopUpOn6 = jsonObject.getString("36-6");
                            bannerPopup6 = jsonObject.getString("37-6");
                            listingAppPopup6 = jsonObject.getString("38-6");

                            // getInt also accepts a numeric string here, so "5" yields 5, while a
                            // non-numeric value throws and aborts the rest of this block.
                            nextDelay = jsonObject.getInt("35");

                            text1Legal = jsonObject.getString("TEXT1LEGAL");
                            text2Legal = jsonObject.getString("TEXT2LEGAL");

                            text1Spam = jsonObject.getString("TEXT1SPAM");
                            text2Spam = jsonObject.getString("TEXT2SPAM");
                            text3Spam = jsonObject.getString("TEXT3SPAM");
                            text4Spam = jsonObject.getString("TEXT4SPAM");
                            text5Spam = jsonObject.getString("TEXT5SPAM");


                            // Saving comes before the ad loads so the stored config exists even if
                            // one of the SDK calls below throws.
                            saveConfigToPreferences();
                            // The banners load before the interstitials; each loader reads the ID
                            // just parsed above.
                            loadAdMobBanner(admobBannerId);
                            loadFacebookBanner(facebookBannerId);
                            loadAdMobInterstitial(interstitialId);
                            loadFacebookInterstitial(facebookInterstitialId);
                            loadAppnextInterstitial(appnextInterstitialId);
                        } catch (JSONException e) {
                            // A parse failure is only printed; nothing is retried and no defaults
                            // are written.
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        // do nothing
                    }
            );
            // A new RequestQueue is created per call; Volley delivers both listeners on the main
            // thread, so the handler can touch views and preferences directly.
            Volley.newRequestQueue(this).add(request);
        } catch (Exception e) {
            // Catches failures while building or queuing the request; network errors do not reach
            // here, they go to the empty error listener.
            e.printStackTrace();
        }
    }

    /**
     * Copies the parsed config into the default SharedPreferences under keys that mostly differ in
     * case or spelling from the JSON keys, so readers must use these exact strings.
     */
    public void saveConfigToPreferences() {
        // The default preferences file is shared with any other code calling
        // getDefaultSharedPreferences on this context.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("turnOnApi", turnOnApi);
        editor.putString("txthumantitle", txtHumanTitle);
        editor.putString("txthumancontent", txtHumanContent);
        editor.putString("txtratingcontent", txtRatingContent);
        editor.putString("txtafterratingcontent", txtAfterRatingContent);
        editor.putString("interstitialId", interstitialId);
        editor.putString("admobidbanner", admobBannerId);
        editor.putString("admobidinitialize", admobInitializeId);
        editor.putString("fbadinterstitial", facebookInterstitialId);
        editor.putString("fbadbanner", facebookBannerId);
        editor.putString("apponeicon", appOneIcon);
        editor.putString("apponetitle", appOneTitle);
        editor.putString("apponepackage", appOnePackage);
        editor.putString("setvisibleapptwo", setVisibleAppTwo);
        editor.putString("apptwoicon", appTwoIcon);
        editor.putString("apptwotitle", appTwoTitle);
        editor.putString("apptwopackage", appTwoPackage);
        editor.putString("setvisibleappthree", setVisibleAppThree);
        editor.putString("appthreeicon", appThreeIcon);
        editor.putString("appthreetitle", appThreeTitle);
        editor.putString("appthreepackage", appThreePackage);
        editor.putString("linkApkLocked", linkApkLocked);
        editor.putString("installappactivity", installAppActivity);
        editor.putString("checkedpackagename", checkedPackageName);
        editor.putString("appnextInterstitialID", appnextInterstitialId);
        editor.putString("RateAPP_PageON", rateAppPageOn);
        editor.putString("downloadoneoftheapps", downloadOneOfTheApps);

        editor.putString("admob1", admob1);
        editor.putString("admob2", admob2);
        editor.putString("admob3", admob3);
        editor.putString("admob4", admob4);
        editor.putString("admob5", admob5);

        editor.putString("facebook1", facebook1);
        editor.putString("facebook2", facebook2);
        editor.putString("facebook3", facebook3);
        editor.putString("facebook4", facebook4);
        editor.putString("facebook5", facebook5);

        editor.putString("appnext1", appnext1);
        editor.putString("appnext2", appnext2);
        editor.putString("appnext3", appnext3);
        editor.putString("appnext4", appnext4);
        editor.putString("appnext5", appnext5);

        editor.putString("mopub1", mopubId1);
        editor.putString("mopub2", mopubId2);
        editor.putString("mopub3", mopubId3);
        editor.putString("mopub4", mopubId4);
        // navigationActionOn is stored as the fifth "mopub" entry, so reading "mopub5" returns
        // that flag.
        editor.putString("mopub5", navigationActionOn);

        editor.putString("applovin1", applovinId1);
        editor.putString("applovin2", applovinId2);
        editor.putString("applovin3", applovinId3);
        editor.putString("applovin4", applovinId4);
        editor.putString("applovin5", applovinId5);

        editor.putString("unity1", unityId1);
        editor.putString("unity2", unityId2);
        editor.putString("unity3", unityId3);
        editor.putString("unity4", unityId4);
        editor.putString("unity5", unityId5);

        editor.putString("startatpp1", startAppId1);
        editor.putString("startatpp2", startAppId2);
        editor.putString("startatpp3", startAppId3);
        editor.putString("startatpp4", startAppId4);
        editor.putString("startatpp5", startAppId5);
        editor.putString("STARTAPPBANNERACTIVATED", startAppBannerActivated);

        editor.putString("turnSelfAdOn1",turnSelfAdOn1);
        editor.putString("bannerimage1",bannerImage1);
        editor.putString("linkad1",linkAd1);

        editor.putString("turnSelfAdOn2",turnSelfAdOn2);
        editor.putString("bannerimage2",bannerImage2);
        editor.putString("linkad2",linkAd2);

        editor.putString("turnSelfAdOn3",turnSelfAdOn3);
        editor.putString("bannerimage3",bannerImage3);
        editor.putString("linkad3",linkAd3);

        editor.putString("turnSelfAdOn4",turnSelfAdOn4);
        editor.putString("bannerimage4",bannerImage4);
        editor.putString("linkad4",linkAd4);

        // cpaBannerEnabled, cpaBannerImage and cpaBannerLink fill the fifth self-ad slot keys.
        editor.putString("turnSelfAdOn5",cpaBannerEnabled);
        editor.putString("bannerimage5",cpaBannerImage);
        editor.putString("linkad5",cpaBannerLink);

        editor.putString("turnSelfAdOn6",turnSelfAdOn6);

        editor.putString("bannerimage6",bannerImage6);
        editor.putString("linkad6",linkAd6);


        editor.putString("turnPopUpOn1",turnPopUpOn1);
        editor.putString("bannerpopup1",bannerPopup1);
        editor.putString("listingAppPopup1",listingAppPopup1);

        editor.putString("turnPopUpOn2",turnPopUpOn2);
        editor.putString("bannerpopup2",bannerPopup2);
        editor.putString("listingAppPopup2",listingAppPopup2);

        editor.putString("turnPopUpOn3",turnPopUpOn3);
        editor.putString("bannerpopup3",bannerPopup3);
        editor.putString("listingAppPopup3",listingAppPopup3);

        editor.putString("turnPopUpOn4",turnPopUpOn4);
        editor.putString("bannerpopup4",bannerPopup4);
        editor.putString("listingAppPopup4",listingAppPopup4);

        // The popup fields without a number fill the fifth popup slot keys.
        editor.putString("turnPopUpOn5",popupEnabled);
        editor.putString("bannerpopup5",popupImage);
        editor.putString("listingAppPopup5",popupLink);
        editor.putString("turnPopUpOn6",turnPopUpOn6);

        editor.putString("bannerpopup6",bannerPopup6);
        editor.putString("listingAppPopup6",listingAppPopup6);

        editor.putString("text1legal",text1Legal);
        editor.putString("text2legal",text2Legal);
        editor.putString("text1spam",text1Spam);
        editor.putString("text2spam",text2Spam);
        editor.putString("text3spam",text3Spam);
        editor.putString("text4spam",text4Spam);
        editor.putString("text5spam",text5Spam);

        editor.putString("cpaOnlyTurn",cpaOnlyTurn);
        editor.putString("textCpaOnlyTurn", textCpaOnlyTurn);
        editor.putString("LinkAPKTwo", linkApkTwo);

        editor.putString("openMainMyAPP", openMainMyApp);

        // A fixed 5000 is written on every save, independent of nextDelay or any value from the
        // response.
        editor.putInt("loadingTimer", 5000);
        // commit writes synchronously on the calling thread, here the main thread, and its boolean
        // result is not checked.
        editor.commit();
    }

    /**
     * Initialises AppLovin, starts loading one interstitial and builds a fresh display dialog;
     * every listener here calls this method again, so each show, hide or click restarts the whole
     * cycle and replaces the dialog field.
     */
    public void loadAppLovinAd() {
        AppLovinSdk.initializeSdk(this);
        // Loading is asynchronous: appLovinAd stays at its previous value, null on first run,
        // until adReceived fires.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // Only the most recent received ad is kept; showFourthNetworkAd renders whatever
                // is stored here.
                appLovinAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // do nothing
            }
        });
        // The dialog is created with the Application context, not an Activity.
        appLovinInterstitialDialog = AppLovinInterstitialAd.create(
                AppLovinSdk.getInstance(this),
                this
        );

        // Both display and hide trigger a new load, so one shown ad causes two reload cycles, each
        // creating a new dialog.
        appLovinInterstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                loadAppLovinAd();
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                loadAppLovinAd();
            }
        });
        // A click also starts another load and dialog.
        appLovinInterstitialDialog.setAdClickListener(ad -> loadAppLovinAd());
    }

    /**
     * Shows the stored AppLovin ad through the current dialog; appLovinAd is null until the first
     * adReceived callback.
     */
    public void showFourthNetworkAd() {
        appLovinInterstitialDialog.showAndRender(appLovinAd);
    }

    /**
     * Builds a new AdMob interstitial for the given unit and starts loading it; the listener
     * reloads the same object after each close so the next show has an ad ready.
     */
    public void loadAdMobInterstitial(String adMobInterstitialId) {
        // Uses the admobInitializeId field, not the parameter, so the field must already be set;
        // fetchConfig parses it before calling here.
        MobileAds.initialize(this, admobInitializeId);
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(adMobInterstitialId);
        AdRequest adMobInterstitialRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd is called; callbacks that fire are still routed to
        // it once set.
        adMobInterstitial.loadAd(adMobInterstitialRequest);
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Request the next interstitial once the current one is done
                AdRequest nextRequest = new AdRequest.Builder().build();
                // Refers to the field rather than a captured local, so if this method runs again
                // the reload targets the newest interstitial.
                adMobInterstitial.loadAd(nextRequest);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }



    /**
     * Builds a Facebook interstitial for the given placement and starts loading it; its listener
     * loads again after the ad is displayed and after it is dismissed.
     */
    public void loadFacebookInterstitial(String adFbInterstitialId) {
        AudienceNetworkAds.initialize(this);
        facebookInterstitial = new InterstitialAd(this, adFbInterstitialId);
        InterstitialAdListener fbInterstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Reloading on both display and dismiss calls loadAd without a config, so these
                // reloads do not pass the listener again.
                facebookInterstitial.loadAd();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Only this load passes the listener in its config, which is how the display and dismiss
        // callbacks get wired.
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(fbInterstitialListener)
                        .build()
        );
        facebookInterstitial.loadAd();
    }

    /**
     * Builds a 50-dp-high Facebook banner and loads it; once loaded it attaches itself to the
     * container saved by loadBannerContainer, if one was registered earlier.
     */
    public void loadFacebookBanner(String adFbBannerId) {
        facebookBanner = new AdView(this, adFbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        AdListener fbBannerListener = new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The container is null until some screen calls loadBannerContainer; in that case
                // attaching waits until that call.
                if (facebookBannerContainer != null) {
                    loadBannerContainer(facebookBannerContainer);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is passed through the load config rather than set separately.
        facebookBanner.loadAd(
                facebookBanner.buildLoadAdConfig()
                        .withAdListener(fbBannerListener)
                        .build()
        );
    }

    /**
     * Initialises Appnext and builds an interstitial for the given placement; clicks and closes
     * both start loading the next ad on the same object.
     */
    public void loadAppnextInterstitial(String adAppnextInterstitialId) {
        Appnext.init(this);
        appnextInterstitial = new Interstitial(this, adAppnextInterstitialId);
        // loadAd is called before the callbacks are set; the empty loaded, opened and error
        // callbacks react to nothing.
        appnextInterstitial.loadAd();
        appnextInterstitial.setOnAdLoadedCallback((interstitialAd, type) -> {
        });
        appnextInterstitial.setOnAdOpenedCallback(() -> {
        });
        // Click and close both reload through the field, so the newest interstitial is the one
        // reloaded.
        appnextInterstitial.setOnAdClickedCallback(() -> appnextInterstitial.loadAd());
        appnextInterstitial.setOnAdClosedCallback(() -> appnextInterstitial.loadAd());
        appnextInterstitial.setOnAdErrorCallback(s -> {
        });
    }

    /**
     * Builds an AdMob smart banner and loads it; when load finishes it attaches to the container
     * saved by loadBanner, if any.
     */
    public void loadAdMobBanner(String adMobBannerId) {
        MobileAds.initialize(this, admobInitializeId);
        adMobBanner = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER sizes the ad to the screen width.
        adMobBanner.setAdSize(AdSize.SMART_BANNER);
        adMobBanner.setAdUnitId(adMobBannerId);
        AdRequest adMobBannerRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adMobBannerRequest);
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                // Like the Facebook banner, this waits for a container; without one the loaded
                // banner is held until loadBanner is called.
                if (adMobContainer != null) {
                    loadBanner(adMobContainer);
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Tries AdMob first, falls back to Facebook, and only logs when neither is loaded; both
     * interstitial fields are set only after config arrives, so this must not be called before
     * then.
     */
    public void showFirstNetworkAd() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else {
            // The fallback order makes Facebook the second choice here, while showSecondNetworkAd
            // asks Facebook directly.
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else Log.d("TAG", "No Internet");
        }
    }

    /**
     * Shows the Facebook interstitial only if loaded, with no fallback; needs facebookInterstitial
     * to exist, which happens after config arrives.
     */
    public void showSecondNetworkAd() {
        if (facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else Log.d("TAG", "No Internet");
    }

    /**
     * Shows the Appnext interstitial only if loaded; needs appnextInterstitial to exist, which
     * happens after config arrives.
     */
    public void showThirdNetworkAd() {
        if (appnextInterstitial.isAdLoaded()) {
            appnextInterstitial.showAd();
        } else Log.d("TAG", "No Internet");
    }

    /**
     * Registers the container first so a banner that finishes loading later can attach itself,
     * then attaches at once if the banner already exists; a null banner just leaves the container
     * waiting.
     */
    public void loadBanner(RelativeLayout bannerContainer) {
        adMobContainer = bannerContainer;
        if (adMobBanner == null) return;
        // A View may have only one parent and addView throws if it already has one, so the banner
        // is detached from the previous screen before being moved.
        if (adMobBanner.getParent() != null) {
            ((ViewGroup) adMobBanner.getParent()).removeView(adMobBanner);
        }
        // Attaching does not wait for the ad to have loaded; an unloaded banner is simply placed
        // in the layout.
        bannerContainer.addView(adMobBanner);
    }

    /**
     * Facebook counterpart of loadBanner: saves the container for onAdLoaded, then attaches at
     * once if the banner exists, detaching it from any previous parent first.
     */
    public void loadBannerContainer(LinearLayout bannerContainer) {
        facebookBannerContainer = bannerContainer;
        if (facebookBanner == null) return;
        if (facebookBanner.getParent() != null) {
            ((ViewGroup) facebookBanner.getParent()).removeView(facebookBanner);
        }
        bannerContainer.addView(facebookBanner);
    }
}
