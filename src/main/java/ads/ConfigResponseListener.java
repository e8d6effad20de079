/*
 * Volley listener for the config text, and Play Core failure listener for the update check.
 * onResponse parses the JSON, copies it into AdManager's static settings and keeps the object in
 * config. It then passes the gates in order, and each gate that applies ends the method. Only the
 * last step reaches parseAdConfig, through UpdateCheckCallback on success or through onFailure
 * here. Because the settings are written before any gate runs, they stay in effect even when a
 * gate stops the app.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import com.prilavel.castlevideos.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners3.ClickDispatcher;
import app.tasks.UpdateCheckCallback;
import listeners.AdCompletionListener;

/**
 * Takes the downloaded config. Every AdManager setting is read from the key of the same name; a
 * missing key keeps the current value. Then come the gates: private DNS, the move to a new app,
 * the in-app update, and at last the ad setup of parseAdConfig.
 */
public final class ConfigResponseListener implements Response.Listener<String>, OnFailureListener {
    /**
     * The splash activity whose appUpdateManager is set here and whose parseAdConfig ends the
     * flow.
     */
    public final BaseSplashActivity adsManager;
    public final Activity activity;
    public final int code;
    public final AdCompletionListener callback;
    /**
     * Used only to save the app_needInternet value.
     */
    public final SharedPreferences.Editor editor;
    /**
     * Kept so that onFailure, which receives only the exception, can pass this response's object
     * on; it is set before any gate runs.
     */
    public JSONObject config;

    public ConfigResponseListener(BaseSplashActivity adsManager, Activity activity, int code, AdCompletionListener callback, SharedPreferences.Editor editor) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.code = code;
        this.callback = callback;
        this.editor = editor;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The whole body must be one JSON object; an array or plain text throws here.
            config = new JSONObject(response);
        } catch (JSONException e) {
            // A body that is not JSON only shows the parser message: no setting changes, no dialog
            // opens and the callback is never called.
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject c = config;
        // The app_needInternet value lands in bannerIndex and is the only setting saved to
        // preferences; apply writes it in the background.
        AdManager.bannerIndex = c.optInt("app_needInternet", AdManager.bannerIndex);
        editor.putInt("app_needInternet", AdManager.bannerIndex).apply();

        // optInt keeps the current value when a key is missing or not numeric, and it still reads
        // numeric strings. Fractions are cut toward zero, so 2.9 or "2.9" gives 2.
        AdManager.adsEnabled = c.optInt("adsEnabled", AdManager.adsEnabled);
        // adNetwork is read when ads finish loading: for the AdMob banner, 1 means no Facebook
        // fallback, and for natives, 0 means Facebook is tried next.
        AdManager.adNetwork = c.optInt("adNetwork", AdManager.adNetwork);
        AdManager.fallbackNetwork = c.optInt("fallbackNetwork", AdManager.fallbackNetwork);
        AdManager.fallbackEnabled = c.optInt("fallbackEnabled", AdManager.fallbackEnabled);
        AdManager.adsBlocked = c.optInt("adsBlocked", AdManager.adsBlocked);
        AdManager.interstitialFlag = c.optInt("interstitialFlag", AdManager.interstitialFlag);
        AdManager.interstitialEnabled = c.optInt("interstitialEnabled", AdManager.interstitialEnabled);
        AdManager.nativeEnabled = c.optInt("nativeEnabled", AdManager.nativeEnabled);
        AdManager.bannerEnabled = c.optInt("bannerEnabled", AdManager.bannerEnabled);
        AdManager.nativeSpaceFlag = c.optInt("nativeSpaceFlag", AdManager.nativeSpaceFlag);
        AdManager.bannerSpaceFlag = c.optInt("bannerSpaceFlag", AdManager.bannerSpaceFlag);
        AdManager.progressDialogEnabled = c.optInt("progressDialogEnabled", AdManager.progressDialogEnabled);
        AdManager.adsVisibleFlag = c.optInt("adsVisibleFlag", AdManager.adsVisibleFlag);
        AdManager.adFrequency = c.optInt("adFrequency", AdManager.adFrequency);
        // optString returns any present value as text, so a number in the JSON becomes its string
        // form here.
        AdManager.moreAppsLink = c.optString("moreAppsLink", AdManager.moreAppsLink);
        AdManager.primaryColor = c.optString("primaryColor", AdManager.primaryColor);
        AdManager.primaryTextColor = c.optString("primaryTextColor", AdManager.primaryTextColor);
        AdManager.cardBackgroundColor = c.optString("cardBackgroundColor", AdManager.cardBackgroundColor);
        AdManager.headlineTextColor = c.optString("headlineTextColor", AdManager.headlineTextColor);
        AdManager.advertiserTextColor = c.optString("advertiserTextColor", AdManager.advertiserTextColor);
        // The only long setting; the timeouts below are read as int.
        AdManager.appOpenTimeoutMillis = c.optLong("appOpenTimeoutMillis", AdManager.appOpenTimeoutMillis);
        AdManager.nativeTimeoutMillis = c.optInt("nativeTimeoutMillis", AdManager.nativeTimeoutMillis);
        AdManager.interstitialCooldownMillis = c.optInt("interstitialCooldownMillis", AdManager.interstitialCooldownMillis);
        AdManager.progressDelayMillis = c.optInt("progressDelayMillis", AdManager.progressDelayMillis);
        AdManager.videoGateEnabled = c.optInt("videoGateEnabled", AdManager.videoGateEnabled);
        AdManager.videoWatchLimit = c.optInt("videoWatchLimit", AdManager.videoWatchLimit);
        AdManager.adLoadCount = c.optInt("adLoadCount", AdManager.adLoadCount);
        AdManager.adSlotCount = c.optInt("adSlotCount", AdManager.adSlotCount);
        AdManager.reloadCounter = c.optInt("reloadCounter", AdManager.reloadCounter);
        AdManager.clickCount = c.optInt("clickCount", AdManager.clickCount);
        AdManager.webViewEnabled = c.optInt("webViewEnabled", AdManager.webViewEnabled);
        // optBoolean also accepts the strings "true" and "false" in any letter case.
        AdManager.premiumUser = c.optBoolean("premiumUser", AdManager.premiumUser);
        AdManager.blockedDnsServers = c.optString("blockedDnsServers", AdManager.blockedDnsServers);
        AdManager.adultBaseUrl = c.optString("adultBaseUrl", AdManager.adultBaseUrl);
        AdManager.searchApiKey = c.optString("searchApiKey", AdManager.searchApiKey);
        AdManager.netPrimeBaseUrl = c.optString("netPrimeBaseUrl", AdManager.netPrimeBaseUrl);
        AdManager.supportEmail = c.optString("supportEmail", AdManager.supportEmail);
        AdManager.updateUrl = c.optString("updateUrl", AdManager.updateUrl);
        AdManager.updateMessage = c.optString("updateMessage", AdManager.updateMessage);
        AdManager.webUrl = c.optString("webUrl", AdManager.webUrl);
        AdManager.privacyLink = c.optString("privacyLink", AdManager.privacyLink);
        AdManager.shareText = c.optString("shareText", AdManager.shareText);
        AdManager.splashImageUrl = c.optString("splashImageUrl", AdManager.splashImageUrl);
        AdManager.splashTitle = c.optString("splashTitle", AdManager.splashTitle);
        AdManager.splashSubtitle = c.optString("splashSubtitle", AdManager.splashSubtitle);
        AdManager.githubApiUrl = c.optString("githubApiUrl", AdManager.githubApiUrl);
        AdManager.githubToken = c.optString("githubToken", AdManager.githubToken);
        AdManager.facebookNativeUnitId = c.optString("facebookNativeUnitId", AdManager.facebookNativeUnitId);
        AdManager.webUrlBase = c.optString("webUrlBase", AdManager.webUrlBase);
        AdManager.facebookInterstitialUnitId = c.optString("facebookInterstitialUnitId", AdManager.facebookInterstitialUnitId);
        AdManager.facebookBannerUnitId = c.optString("facebookBannerUnitId", AdManager.facebookBannerUnitId);
        AdManager.admobAppOpenUnitId = c.optString("admobAppOpenUnitId", AdManager.admobAppOpenUnitId);
        AdManager.admobRewardUnitId = c.optString("admobRewardUnitId", AdManager.admobRewardUnitId);
        AdManager.admobBannerAdId = c.optString("admobBannerAdId", AdManager.admobBannerAdId);
        AdManager.admobNativeUnitId = c.optString("admobNativeUnitId", AdManager.admobNativeUnitId);

        // A blocked private DNS server stops the app; the dialog's only way out closes it.
        if (BaseSplashActivity.isPrivateDnsActive(adsManager)) {
            // Built on the activity passed in, not on adsManager. Nothing after this point runs,
            // so neither parseAdConfig nor the callback is reached.
            Dialog dialog = new Dialog(activity);
            // Back and outside taps cannot dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.z_dns_dialog);
            // ClickDispatcher kind 4 gets this listener as its target.
            dialog.findViewById(R.id.exitBtn).setOnClickListener(new ClickDispatcher(this, 4));
            dialog.show();
            return;
        }
        // The app has moved to another package: only the install dialog is shown.
        if (!AdManager.updateUrl.isEmpty()) {
            // Checked with the URL just read from this response.
            AdManager.getInstance(activity).showInstallDialog(adsManager, AdManager.updateUrl);
            return;
        }
        // A new manager is made on every response, so a retried download registers adHelper again
        // on a fresh manager.
        adsManager.appUpdateManager = AppUpdateManagerFactory.create(activity);
        adsManager.appUpdateManager.registerListener(adsManager.adHelper);
        // Only one of the two runs: success goes to UpdateCheckCallback with config and callback,
        // and failure goes to onFailure below.
        adsManager.appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new UpdateCheckCallback(this, activity, config, callback))
                .addOnFailureListener(this);
    }

    /**
     * Without the Play Store the update check fails; the app goes on to its ads.
     */
    @Override
    public void onFailure(Exception e) {
        // Same activity, config object and callback that the success path receives.
        adsManager.parseAdConfig(activity, config, callback);
    }
}
