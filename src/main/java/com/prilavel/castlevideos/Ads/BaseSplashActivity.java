/*
 * Splash-screen base that fetches a remote ad configuration, copies its ad unit ids and custom
 * creatives into static fields of AdManager, then starts an interstitial load or a timed wait
 * before reporting to an AdCompletionListener. fetchAdConfig sends a GET through Volley, and the
 * response and error go to ConfigResponseListener and ConfigErrorListener, each built with this
 * activity; parseAdConfig applies a JSON config to AdManager. Completion is signalled by posting
 * an ActionRunnable on mainHandler after 2.5 seconds. onPause removes that pending post and
 * onResume posts it again. onCreate registers an activity-result launcher, and a static check
 * reports whether the active private DNS server matches a configured list.
 */
package com.prilavel.castlevideos.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.tasks.AdLoadTask;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import listeners.AdCompletionListener;

import util.fit.AdLoadCallback;

import config.ConfigUrlProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.ActionRunnable;
import ads.AdCountdownTimer;
import ads.AdFlags;
import ads.AdManager;
import ads.AppUpdateStateListener;
import ads.UncachedStringRequest;
import ads.ConfigErrorListener;
import ads.ConfigResponseListener;
import ads.EmptyInitializationListener;

public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * Set by fetchAdConfig; onResume posts completion to this listener, not to the one
     * parseAdConfig received.
     */
    public AdCompletionListener adCallback;
    public AppUpdateStateListener adHelper;
    public ActivityResultLauncher<Intent> appUpdateLauncher;
    public AppUpdateManager appUpdateManager;
    public AdCountdownTimer countdownTimer;
    public Dialog loadingDialog;
    /**
     * Created in parseAdConfig on the main looper. It is null before that and after onPause finds
     * nothing pending, and onResume checks for that null.
     */
    public Handler mainHandler;
    /**
     * The request code from fetchAdConfig, also handed to both Volley listeners.
     */
    public int requestCode;

    /**
     * True only when clickCount is 1 and a connected network on API 28+ has private DNS active.
     * Its server name must equal, ignoring case, or contain one of the comma-separated entries in
     * blockedDnsServers.
     */
    public static boolean isPrivateDnsActive(BaseSplashActivity splashActivity) {
        if (AdManager.clickCount == 1) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) splashActivity.getSystemService("connectivity");
            for (Network network : connectivityManager.getAllNetworks()) {
                if (connectivityManager.getNetworkInfo(network).isConnected()) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    // isPrivateDnsActive and getPrivateDnsServerName exist only from API 28, and
                    // && short-circuits, so older devices never reach those calls.
                    if (Build.VERSION.SDK_INT >= 28 && linkProperties.isPrivateDnsActive()) {
                        String dnsServerName = linkProperties.getPrivateDnsServerName();
                        if (dnsServerName != null && !dnsServerName.isEmpty()) {
                            // Matches the active private DNS server against the configured comma-separated list
                            for (String listedServer : AdManager.blockedDnsServers.split(",")) {
                                if (!dnsServerName.equalsIgnoreCase(listedServer.trim())) {
                                    // Blank entries, such as one left by a trailing comma, are
                                    // skipped because every string contains the empty string.
                                    // Example: server name abc.def and entry def give true by
                                    // containment.
                                    if (!listedServer.trim().isEmpty() && dnsServerName.contains(listedServer.trim())) {
                                        return true;
                                    }
                                }
                                else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the request code and listener, then queues one request; the outcome arrives later and
     * asynchronously in the two listeners, and the success listener also gets a SharedPreferences
     * editor.
     */
    public final void fetchAdConfig(Activity activity, int requestCode, AdCompletionListener listener) {
        this.requestCode = requestCode;
        this.adCallback = listener;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_pref", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Copies the saved "app_needInternet" value into AdManager.bannerIndex, keeping the
        // current value as the default when the key is absent.
        AdManager.bannerIndex = sharedPreferences.getInt("app_needInternet", AdManager.bannerIndex);
        String configUrl = null;
        // If getting the URL throws, configUrl stays null and the request is still queued with it.
        try {
            configUrl = ConfigUrlProvider.getConfigUrl();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // Volley.newRequestQueue builds a new queue on every call; method 0 is Request.Method.GET.
        Volley.newRequestQueue(this).add(new UncachedStringRequest(
                0,
                configUrl,
                new ConfigResponseListener(this, activity, requestCode, listener, editor),
                new ConfigErrorListener(this, activity, requestCode, listener)));
    }

    public final void parseAdConfig(Activity activity, JSONObject config, AdCompletionListener listener) {
        try {
            // SDK init failures are only logged, so config parsing still runs.
            MobileAds.initialize(this, new EmptyInitializationListener());
            AudienceNetworkAds.initialize(activity);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        try {
            this.mainHandler = new Handler(getMainLooper());
            // Any adsEnabled other than 1 skips all parsing and posts the listener with 1, where
            // the other paths post 0.
            if (AdManager.adsEnabled != 1) {
                this.mainHandler.postDelayed(new ActionRunnable(listener, 1), 2500L);
                return;
            }
            // Single-id keys overwrite the AdManager value only when present and non-empty;
            // otherwise the earlier value stays.
            if (config.has("AdMob_AppOpen")) {
                if (!config.getString("AdMob_AppOpen").isEmpty()) {
                    AdManager.appOpenAdUnitId = config.getString("AdMob_AppOpen");
                }
            }
            // A non-empty key replaces the whole list with the parsed array. Otherwise one "" is
            // all that the list holds.
            if (config.has("AdMob_Interstitial") && !config.getString("AdMob_Interstitial").isEmpty()) {
                // On org.json, getString on an array value returns its JSON text, so the emptiness
                // test above passes for an array; Gson then turns the array into a List<String>.
                AdManager.admobInterstitialIds =
                        (List) new Gson().fromJson(String.valueOf(config.getJSONArray("AdMob_Interstitial")), new TypeToken<List<String>>() {
                        }.getType());
            }
            else {
                AdManager.admobInterstitialIds.clear();
                AdManager.admobInterstitialIds.add("");
            }
            if (config.has("AdMob_NativeAdvanced") && !config.getString("AdMob_NativeAdvanced").isEmpty()) {
                AdManager.admobNativeIds =
                        (List) new Gson().fromJson(String.valueOf(config.getJSONArray("AdMob_NativeAdvanced")), new TypeToken<List<String>>() {
                        }.getType());
            }
            else {
                AdManager.admobNativeIds.clear();
                AdManager.admobNativeIds.add("");
            }
            if (config.has("AdMob_Banner")) {
                if (!config.getString("AdMob_Banner").isEmpty()) {
                    AdManager.admobBannerUnitId = config.getString("AdMob_Banner");
                }
            }
            if (config.has("AdMob_Rewarded")) {
                if (!config.getString("AdMob_Rewarded").isEmpty()) {
                    config.getString("AdMob_Rewarded");
                }
            }
            if (config.has("Facebook_Interstitial") && !config.getString("Facebook_Interstitial").isEmpty()) {
                AdManager.facebookInterstitialIds =
                        (List) new Gson().fromJson(String.valueOf(config.getJSONArray("Facebook_Interstitial")), new TypeToken<List<String>>() {
                        }.getType());
            }
            else {
                AdManager.facebookInterstitialIds.clear();
                AdManager.facebookInterstitialIds.add("");
            }
            if (config.has("Facebook_NativeAdvanced") && !config.getString("Facebook_NativeAdvanced").isEmpty()) {
                AdManager.facebookNativeIds =
                        (List) new Gson().fromJson(String.valueOf(config.getJSONArray("Facebook_NativeAdvanced")), new TypeToken<List<String>>() {
                        }.getType());
            }
            else {
                AdManager.facebookNativeIds.clear();
                AdManager.facebookNativeIds.add("");
            }
            if (config.has("Facebook_NativeBanner") && !config.getString("Facebook_NativeBanner").isEmpty()) {
                AdManager.facebookNativeBannerIds =
                        (List) new Gson().fromJson(String.valueOf(config.getJSONArray("Facebook_NativeBanner")), new TypeToken<List<String>>() {
                        }.getType());
            }
            else {
                AdManager.facebookNativeBannerIds.clear();
                AdManager.facebookNativeBannerIds.add("");
            }
            if (config.has("Facebook_Banner")) {
                if (!config.getString("Facebook_Banner").isEmpty()) {
                    AdManager.facebookBannerPlacementId = config.getString("Facebook_Banner");
                }
            }
            // These arrays are appended to the AdManager lists, not swapped in, so a second call
            // adds the same entries again.
            if (config.has("Custom_Data")) {
                if (config.getJSONObject("Custom_Data").has("Custom_Gifs")) {
                    JSONArray gifs = config.getJSONObject("Custom_Data").getJSONArray("Custom_Gifs");
                    for(int i = 0; i < gifs.length(); ++i) {
                        AdManager.iconUrls.add(gifs.get(i).toString());
                    }
                }
                if (config.getJSONObject("Custom_Data").has("Custom_NativeBanner")) {
                    JSONArray nativeBanners = config.getJSONObject("Custom_Data").getJSONArray("Custom_NativeBanner");
                    for(int i = 0; i < nativeBanners.length(); ++i) {
                        AdManager.bigImageUrls.add(nativeBanners.get(i).toString());
                    }
                }
                if (config.getJSONObject("Custom_Data").has("Custom_Title")) {
                    JSONArray titles = config.getJSONObject("Custom_Data").getJSONArray("Custom_Title");
                    for(int i = 0; i < titles.length(); ++i) {
                        AdManager.headlines.add(titles.get(i).toString());
                    }
                }
                if (config.getJSONObject("Custom_Data").has("Custom_Description")) {
                    JSONArray descriptions = config.getJSONObject("Custom_Data").getJSONArray("Custom_Description");
                    for(int i = 0; i < descriptions.length(); ++i) {
                        AdManager.advertiserNames.add(descriptions.get(i).toString());
                    }
                }
            }
            // This branch always returns, so the 2.5 s post of 0 at the end is not made here.
            // Completion is left to the callback, timer or task started below, and nothing is
            // started when loadBlocked is set.
            if (AdManager.interstitialFlag == 1 && !AdManager.adsSuspended) {
                // When the loader is already "loaded", a callback is registered and an
                // interstitial load may start; otherwise a countdown runs while a load is
                // scheduled.
                if (AdFlags.loadState.equals("loaded")) {
                    if (!AdFlags.loadBlocked) {
                        AdFlags.adLoader.registerCallback(this, new AdLoadCallback(2, this, listener));
                        if (AdManager.interstitialEnabled == 1) {
                            // A non-zero fallbackEnabled grows by one on each pass here; zero
                            // stays zero.
                            int fallbackCount = AdManager.fallbackEnabled;
                            if (fallbackCount != 0) {
                                AdManager.fallbackEnabled = fallbackCount + 1;
                            }
                            int fallbackNetwork = AdManager.fallbackNetwork;
                            // fallbackNetwork 1 or 2 forces AdMob or Facebook with the passed
                            // activity. Any other value falls back to adNetwork (0 AdMob, 1
                            // Facebook) with this activity, and other adNetwork values load
                            // nothing.
                            if (fallbackNetwork == 1) {
                                AdManager.loadAdmobInterstitial(activity);
                            }
                            else {
                                if (fallbackNetwork == 2) {
                                    AdManager.loadFacebookInterstitial(activity);
                                    return;
                                }
                                int adNetwork = AdManager.adNetwork;
                                if (adNetwork == 0) {
                                    AdManager.loadAdmobInterstitial(this);
                                }
                                else if (adNetwork == 1) {
                                    AdManager.loadFacebookInterstitial(this);
                                }
                            }
                        }
                    }
                }
                else {
                    long timeout = AdManager.appOpenTimeoutMillis;
                    // The stored value is scaled by 1000 (0x3E8) into milliseconds; for example 5
                    // gives a 5000 ms timer.
                    AdCountdownTimer timer = new AdCountdownTimer(this, listener, 2, timeout * 0x3E8L);
                    this.countdownTimer = timer;
                    timer.start();
                    AdFlags.adLoader.scheduleLoad(this, new AdLoadTask(this, 19, listener, activity));
                }
                return;
            }
            // Uses the same network choice as above. Afterwards the listener is posted with 0
            // whether or not a load started.
            if (AdManager.interstitialEnabled == 1 && !AdManager.adsSuspended) {
                int fallbackCount = AdManager.fallbackEnabled;
                if(fallbackCount != 0)
                    AdManager.fallbackEnabled = fallbackCount + 1;
                int fallbackNetwork = AdManager.fallbackNetwork;
                if(fallbackNetwork == 1) {
                    AdManager.loadAdmobInterstitial(activity);
                }
                else if(fallbackNetwork == 2) {
                    AdManager.loadFacebookInterstitial(activity);
                }
                else {
                    int adNetwork = AdManager.adNetwork;
                    if(adNetwork == 0) {
                        AdManager.loadAdmobInterstitial(this);
                    }
                    else if(adNetwork == 1) {
                        AdManager.loadFacebookInterstitial(this);
                    }
                }
            }
            this.mainHandler.postDelayed(new ActionRunnable(listener, 0), 2500L);
        }
        catch(Exception e) {
            // Any JSON error stops the remaining parsing. The message shows as a short toast (0),
            // and concatenation turns a null message into "null"; the listener is still posted.
            Toast.makeText(this, "" + e.getMessage(), 0).show();
            e.printStackTrace();
            this.mainHandler.postDelayed(new ActionRunnable(listener, 0), 2500L);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Activity Result API needs registration before the activity reaches STARTED, so it
        // happens here. The result goes to a TaskDispatcher built with this activity and 6.
        this.appUpdateLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.dispatch.TaskDispatcher(this, 6));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String str = "TAG";
        // Only request code 11 is handled: RESULT_OK (-1) passes silently and any other result is
        // logged as an error.
        if (requestCode == 11) {
            if (resultCode == -1) {
                return;
            }
            else {
                Log.e(str, "onActivityResult: app download failed");
            }
        }
    }

    @Override
    public final void onPause() {
        // Drops the pending 2.5 s listener call; onResume posts it again. With nothing pending the
        // handler is let go, so a resume does not complete twice. countdownTimer is not cancelled.
        Handler handler = this.mainHandler;
        if (handler != null) {
            if (!handler.hasMessages(0)) {
                this.mainHandler = null;
            }
            handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Always posts code 0, even when the post removed in onPause carried 1.
        if (this.mainHandler != null) {
            this.mainHandler.postDelayed(new ActionRunnable(this.adCallback, 0), 2500L);
        }
    }
}
