/*
 * Holds the app's ad configuration as static fields and uses it to load and show interstitial,
 * app-open, banner and native ads from Google Mobile Ads (AdMob) or Facebook Audience Network, or
 * to render an in-house ad built from remote image and text pools. `adNetwork` chooses the source
 * for banners and natives, while `showInterstitial` shows whichever full-screen ad is already
 * stored and otherwise starts a load on a network picked by provider and fallback settings. Loaded
 * ads live in shared static fields, plus the instance field `admobNativeAd`; the show methods read
 * them and some clear them once used. The configuration fields must be filled before any show
 * method runs, and `getInstance` records the calling activity on every call.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Static fields carry all configuration and most loaded ads, so every caller shares them; the
 * single instance returned by `getInstance` adds the AdMob native and banner, the progress dialog
 * and the frequency counter.
 */
public final class AdManager {
    /**
     * Ad source for banners and natives: 0 is AdMob, 1 is Facebook and 2 is the in-house layout.
     * `showInterstitial` also falls back to it when neither the provider name nor
     * `fallbackNetwork` settles the network.
     */
    public static int adNetwork;

    /**
     * Created lazily by the first `getInstance` call and reused after that.
     */
    public static AdManager instance;
    /**
     * When non-zero, `showInterstitial` starts no new interstitial load if none is ready, but it
     * still runs the in-house or callback path.
     */
    public static int adsBlocked;

    /**
     * Overwritten by every `getInstance` call, so it holds the activity of the most recent caller.
     */
    public static Activity currentActivity;
    /**
     * Replaced by each `loadAppOpenAd` call that actually starts a load.
     */
    public static AppOpenAdLoadListener appOpenCallback;

    /**
     * While non-null, `loadAppOpenAd` returns at once. It is the third choice in
     * `showInterstitial`, after the AdMob and Facebook interstitials.
     */
    public static AppOpenAd appOpenAd;
    /**
     * Used only when `primaryAdProvider` is neither "google" nor "facebook": 1 loads an AdMob
     * interstitial and 2 loads a Facebook one.
     */
    public static int fallbackNetwork;
    /**
     * Set by `handleVideoClick` to the callback of its most recent call.
     */
    public static ConfigStringCallback interstitialCallback;
    /**
     * Placement ID lists, read as Strings at the index fields further down. An index at or past
     * the size wraps to 0, so with an empty list `get(0)` throws IndexOutOfBoundsException.
     */
    public static List facebookInterstitialIds = new ArrayList();
    public static List facebookNativeIds = new ArrayList();
    public static List facebookNativeBannerIds = new ArrayList();
    /**
     * Placement used when `showBanner` builds a Facebook banner (`adNetwork` 1).
     */
    public static String facebookBannerPlacementId = "";
    /**
     * While non-null, `loadFacebookInterstitial` does nothing. It is the second choice in
     * `showInterstitial`.
     */
    public static InterstitialAd facebookInterstitialAd = null;

    /**
     * `showPendingBanner` places this view in a container and then nulls it, so a stored banner is
     * added to at most one parent.
     */
    public static AdView facebookBannerAdView = null;

    public static NativeAd facebookNativeAd = null;

    public static NativeBannerAd facebookNativeBannerAd = null;
    /**
     * In-house ad pools. Each render picks one entry at random; an empty pool falls back to a
     * bundled drawable, or keeps the layout's own text.
     */
    public static final ArrayList<String> iconUrls = new ArrayList<>();
    public static final ArrayList<String> bigImageUrls = new ArrayList<>();
    public static final ArrayList<String> headlines = new ArrayList<>();
    public static final ArrayList<String> advertiserNames = new ArrayList<>();
    public static String remoteConfigKey = "";
    public static int interstitialCounter = 0;
    public static String backupAdUrl = "";
    /**
     * Master switch, where 1 means ads are on; 0 hides containers and sends callbacks an empty
     * string.
     */
    public static int adsEnabled = 0;
    public static int interstitialFlag = 0;
    /**
     * With `adsEnabled`, gates interstitials in `showInterstitialWithFrequency`.
     */
    public static int interstitialEnabled = 0;
    /**
     * Gates native loading in `showNativeAd`; with 0 the container is hidden unless
     * `nativeSpaceFlag` keeps the placeholder.
     */
    public static int nativeEnabled = 0;
    public static int adFrequency = 2;
    /**
     * `showBanner` loads a banner only when this is 1 and `adsEnabled` is 1.
     */
    public static int bannerEnabled = 0;
    public static int fallbackEnabled = 0;
    /**
     * Unit used by `loadAppOpenAd`.
     */
    public static String appOpenAdUnitId = "";
    public static List admobInterstitialIds = new ArrayList();
    public static List admobNativeIds = new ArrayList();
    public static String admobBannerUnitId = "";
    public static long appOpenTimeoutMillis = 10L;
    public static int bannerIndex = 0;
    /**
     * When 1, `showInterstitial` shows a non-cancelable progress dialog first instead of calling
     * show directly.
     */
    public static int progressDialogEnabled = 0;
    public static int adLoadCount = 0;
    /**
     * Hex without '#', which the code adds before `Color.parseColor`. Eight digits are read as
     * alpha first, so a leading 00 is fully transparent.
     */
    public static final String spaceCardColor = "00ffffff";
    /**
     * Six-digit hex colors with no '#'. Each use prepends it, and a malformed value makes
     * `Color.parseColor` throw IllegalArgumentException.
     */
    public static String primaryColor = "000000";
    public static String primaryTextColor = "000000";
    public static String cardBackgroundColor = "00ffffff";
    public static String headlineTextColor = "000000";
    public static String advertiserTextColor = "000000";
    /**
     * When 1 and ads are on, `showNativeAd` adds the inflated layout with its placeholder card at
     * once, before any ad loads, and keeps the container visible when natives are off.
     */
    public static int nativeSpaceFlag = 0;
    /**
     * Banner counterpart of `nativeSpaceFlag`, read by `showBanner`.
     */
    public static int bannerSpaceFlag = 0;
    public static int adSlotCount = 0;
    public static int reloadCounter = 0;

    /**
     * First choice in `showInterstitial`. While non-null, `loadAdmobInterstitial` returns without
     * loading.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd = null;
    /**
     * Document ID under "Users" written by `handleVideoClick`.
     */
    public static String userId = "";
    public static String adultBaseUrl = "";
    public static String netPrimeBaseUrl = "";
    public static String searchApiKey = "";
    public static String moreAppsUrl = "";
    public static int clickCount = 0;
    public static String blockedDnsServers = "";
    public static String bannerAdUnitId = "";
    public static int nativeTimeoutMillis = 20000;
    public static int interstitialCooldownMillis = 60000;
    public static int initialAdRetry = 1;
    public static int progressDelayMillis = 3000;
    public static int adClickTotal = 0;
    /**
     * When 1, `handleVideoClick` limits "video" clicks against `videoWatchLimit`.
     */
    public static int videoGateEnabled = 0;
    /**
     * Once `SplashActivity.launchCount` reaches this value, video clicks get "Watched" instead of
     * an ad.
     */
    public static int videoWatchLimit = 10;
    public static String webUrlBase = "";
    public static String facebookNativeUnitId = "";
    public static String facebookBannerUnitId = "";
    public static String facebookInterstitialUnitId = "";
    public static String admobRewardUnitId = "";
    public static String admobAppOpenUnitId = "";
    public static String admobNativeUnitId = "";
    public static String admobBannerAdId = "";
    public static String githubToken = "";
    public static String splashImageUrl = "";
    public static String splashTitle = "";
    public static String splashSubtitle = "";
    // GitHub contents API host of the payment-screenshot upload; the config may point it elsewhere
    public static String githubApiUrl = "https://api.github.com/";
    /**
     * 1 makes `setupWebView` configure the view and load `webUrl`; any other value hides it.
     */
    public static int webViewEnabled = 0;
    public static String webUrl = "";
    /**
     * With a non-empty `moreAppsLink`, enables in-house ads and the custom-tab fallback in
     * `showInterstitial`.
     */
    public static int adsVisibleFlag = 0;
    public static String moreAppsLink = "";
    public static String shareText = "";
    public static String privacyLink = "";
    public static String rateLink = "";
    public static String supportEmail = "";
    public static String updateUrl = "";
    public static String updateMessage = "";
    /**
     * True stops `showBanner` and `showNativeAd` entirely, and makes `handleVideoClick` answer the
     * callback with "" at once.
     */
    public static boolean adsSuspended = false;
    public static boolean premiumUser = false;
    /**
     * Rotation positions into the ID lists. The load methods here only wrap them back to 0 and
     * never advance them.
     */
    public static int admobInterstitialIndex = 0;
    public static int facebookInterstitialIndex = 0;
    public static int admobNativeIndex = 0;
    public static int facebookNativeIndex = 0;
    public static int facebookNativeBannerIndex = 0;
    /**
     * "google" makes the fallback load Facebook and "facebook" makes it load AdMob; any other
     * value defers to `fallbackNetwork`.
     */
    public static String primaryAdProvider = "";
    /**
     * Filled outside this class's shown methods; `showNativeAdContent` renders it once and then
     * sets it to null.
     */
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    /**
     * Most recent dialog created by `showInterstitial`'s AdMob and Facebook branches; each such
     * call replaces it.
     */
    public Dialog progressDialog;
    public com.google.android.gms.ads.AdView admobBannerView;

    /**
     * Counts `showInterstitialWithFrequency` calls that pass a non-zero frequency; an ad is
     * attempted only when it is a multiple of that frequency.
     */
    public int nativeAdCounter;

    /**
     * Always stores `act` in `currentActivity`, even when the instance already exists, so calling
     * it just to update the activity is meaningful.
     */
    public static AdManager getInstance(Activity act) {
        currentActivity = act;

        if (instance == null) {
            // Fields are reset only on first creation; later calls keep any loaded native ad,
            // banner and counter.
            instance = new AdManager();
            instance.admobBannerView = null;
            instance.admobNativeAd = null;
            instance.nativeAdCounter = 0;
            currentActivity = act;
        }
        return instance;
    }

    /**
     * Inflates with a null parent, so the caller must attach the view. Type 2, 3 or any value
     * besides 1 and 5 gets the small template.
     */
    public static View inflateAdLayout(Activity act, int layoutType) {
        // 1 - medium ad, 5 - banner ad, anything else - small ad
        View adView;
        if (layoutType != 1) {
            if (layoutType != 2 && layoutType == 5) {
                adView = act.getLayoutInflater().inflate(
                        R.layout.z_unitad_admob_bannerad, null);
            } else {
                adView = act.getLayoutInflater().inflate(
                        R.layout.z_unitad_admob_small, null);
            }
        } else {
            adView = act.getLayoutInflater().inflate(
                    R.layout.z_unitad_admob_med, null);
        }
        return adView;
    }

    /**
     * Returns false when there is no active network (`getActiveNetworkInfo` gives null) or it is
     * not connected.
     */
    public static boolean isNetworkConnected(Activity mContext) {
        ConnectivityManager ConnectionManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = ConnectionManager.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Loads at most one app-open ad at a time: a stored ad stops the call. The listener created
     * here receives the result.
     */
    public static void loadAppOpenAd(Activity activity) {
        if (appOpenAd != null) {
            return;
        }
        appOpenCallback = new AppOpenAdLoadListener(activity);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity, appOpenAdUnitId, request, appOpenCallback);
    }

    /**
     * With `webViewEnabled` 1 it sets up JavaScript, storage, autoplay media without a gesture and
     * multi-window support, then loads `webUrl`; otherwise the view is only hidden.
     */
    public static void setupWebView(WebView browserView) {
        // One-element array so the chrome client can change this flag after the method returns.
        final boolean[] isVisible = {true};
        if (webViewEnabled == 1) {
            browserView.setBackgroundColor(Color.BLACK);
            browserView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            browserView.getSettings().setJavaScriptEnabled(true);
            browserView.setFocusableInTouchMode(false);
            browserView.setFocusable(false);
            browserView.getSettings().setSaveFormData(true);
            browserView.getSettings().setLoadsImagesAutomatically(true);
            browserView.getSettings().setUseWideViewPort(true);
            browserView.getSettings().setAllowFileAccessFromFileURLs(true);
            browserView.getSettings().setBlockNetworkImage(false);
            browserView.getSettings().setBlockNetworkLoads(false);
            browserView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            browserView.getSettings().setSupportMultipleWindows(true);
            browserView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            browserView.getSettings().setLoadWithOverviewMode(true);
            browserView.getSettings().setNeedInitialFocus(false);
            browserView.getSettings().setDatabaseEnabled(true);
            browserView.getSettings().setDomStorageEnabled(true);
            browserView.getSettings().setGeolocationEnabled(true);
            browserView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            browserView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // Progress updates go to this client with the same view and flag; URL loading
            // decisions go to the view client.
            browserView.setWebChromeClient(new ProgressWebChromeClient(browserView, isVisible));
            browserView.setWebViewClient(new UrlOverrideWebViewClient());
            browserView.loadUrl(webUrl);
        } else {
            browserView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the ID at `facebookInterstitialIndex`, wrapping first: with three IDs and index 3, the
     * index becomes 0 and the first ID is used.
     */
    public static void loadFacebookInterstitial(Activity activity) {
        if (facebookInterstitialAd != null) {
            return;
        }
        if (facebookInterstitialIndex >= facebookInterstitialIds.size()) {
            facebookInterstitialIndex = 0;
        }
        InterstitialAd interstitial = new InterstitialAd(activity, (String) facebookInterstitialIds.get(facebookInterstitialIndex));
        // The listener gets both the activity and the ad object, so the result is handled outside
        // this method; nothing is stored here.
        FacebookInterstitialListener listener = new FacebookInterstitialListener(activity, interstitial);
        interstitial.loadAd(interstitial
                .buildLoadAdConfig()
                .withAdListener(listener)
                .build());
    }

    /**
     * Type 1 requests a full Facebook native ad and type 2 a native banner; any other type loads
     * nothing. Each uses its own ID list and wrapped index.
     */
    public static void loadFacebookNative(int layoutType, Activity activity, View view, ViewGroup adView) {
        if (layoutType == 1) {
            if (facebookNativeIndex >= facebookNativeIds.size()) {
                facebookNativeIndex = 0;
            }
            // This ad object is only referenced by its listener; `facebookNativeAd` is not set
            // here.
            NativeAd nativeAd = new NativeAd(activity, (String) facebookNativeIds.get(facebookNativeIndex));
            nativeAd
                    .loadAd(nativeAd
                            .buildLoadAdConfig()
                            .withAdListener(new FacebookNativeAdListener(layoutType, activity, view, adView, nativeAd))
                            .build());
        } else if (layoutType == 2) {
            // Also refreshes `currentActivity`; the instance is passed to the banner listener.
            AdManager adManager = AdManager.getInstance(activity);
            if (facebookNativeBannerIndex >= facebookNativeBannerIds.size()) {
                facebookNativeBannerIndex = 0;
            }
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, (String) facebookNativeBannerIds.get(facebookNativeBannerIndex));
            // Stored before loading finishes, so the field holds an ad that may not have loaded
            // yet.
            facebookNativeBannerAd = nativeBannerAd;
            nativeBannerAd.loadAd(
                    nativeBannerAd
                            .buildLoadAdConfig()
                            .withAdListener(new FacebookNativeAdListener(adManager, activity, adView, layoutType, view))
                            .build());
        }
    }

    /**
     * Skipped while an interstitial is ready. The index wraps like the Facebook loader, and the
     * callback receives the loaded ad.
     */
    public static void loadAdmobInterstitial(Activity activity) {
        if (admobInterstitialAd != null) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        if (admobInterstitialIndex >= admobInterstitialIds.size()) {
            admobInterstitialIndex = 0;
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, (String) admobInterstitialIds.get(admobInterstitialIndex), request, new AdMobInterstitialCallback(activity));
    }

    /**
     * Builds an in-house banner inside the container: a random GIF icon, themed text and card
     * colors, and a click handler. A null container is ignored.
     */
    public static void populateCustomBanner(Activity activity, ViewGroup adContainer) {
        if (adContainer == null) {
            return;
        }

        // Clearing first keeps repeated calls from stacking templates.
        adContainer.removeAllViews();

        LinearLayout template = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.z_custom_banner, adContainer, false);
        // The template is attached before the lookups below, which search the container and would
        // find nothing otherwise.
        adContainer.addView(template);

        ArrayList<String> remoteIconPool = AdManager.iconUrls;
        if (!remoteIconPool.isEmpty()) {
            RequestManager requestManager = Glide.with(activity.getApplicationContext());
            // Index is uniform in 0..size-1; with four URLs it is 0 to 3.
            String randomIcon = remoteIconPool.get(new Random().nextInt(remoteIconPool.size()));
            // Decoded as GIF; the bundled icon is shown while loading and also when loading fails.
            RequestBuilder request = requestManager.asGif()
                    .load(randomIcon)
                    .error(R.drawable.z_custom_icon2)
                    .placeholder(R.drawable.z_custom_icon2);
            // Each Glide call site in this class passes a different number (0 to 5) to the
            // listener.
            request.listener(new HouseAdImageListener(4)).into((ImageView) adContainer.findViewById(R.id.ad_app_icon));
        } else {
            RequestManager requestManager = Glide.with(activity.getApplicationContext());
            RequestBuilder request = requestManager.asGif()
                    .load(R.drawable.z_custom_icon2)
                    .error(R.drawable.z_custom_icon2)
                    .placeholder(R.drawable.z_custom_icon2);
            request.listener(new HouseAdImageListener(5)).into((ImageView) adContainer.findViewById(R.id.ad_app_icon));
        }

        TextView cta = adContainer.findViewById(R.id.ad_call_to_action);
        cta.setBackgroundColor(Color.parseColor("#" + primaryColor));
        cta.setTextColor(Color.parseColor("#" + primaryTextColor));

        TextView badge = adContainer.findViewById(R.id.adText);
        badge.setBackgroundColor(Color.parseColor("#" + primaryColor));
        badge.setTextColor(Color.parseColor("#" + primaryTextColor));

        TextView titleText = adContainer.findViewById(R.id.ad_headline);
        titleText.setTextColor(Color.parseColor("#" + headlineTextColor));
        // An empty pool leaves the headline text from the layout unchanged.
        if (!headlines.isEmpty()) {
            titleText.setText(headlines.get(new Random().nextInt(headlines.size())));
        }

        TextView advertiserText = adContainer.findViewById(R.id.ad_advertiser);
        advertiserText.setTextColor(Color.parseColor("#" + advertiserTextColor));
        if (!advertiserNames.isEmpty()) {
            advertiserText.setText(advertiserNames.get(new Random().nextInt(advertiserNames.size())));
        }

        CardView card = adContainer.findViewById(R.id.adview_card);
        card.setCardBackgroundColor(Color.parseColor("#" + cardBackgroundColor));

        // The whole container acts as the click target; banners pass 1, native layouts pass 0.
        adContainer.setOnClickListener(new UrlClickListener(activity, 1));
    }

    /**
     * Requires a non-null `appOpenAd`. The content callback is attached before the lifecycle
     * check, so it is set even when the ad is not shown.
     */
    public static void showAppOpenAd(Activity activity) {
        appOpenAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity));
        // only show while the whole app is at least started
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // If the process is in the background the ad stays stored for a later call.
            appOpenAd.show(activity);
        }
    }

    /**
     * Moves a Facebook banner waiting in `facebookBannerAdView` into the container and hides the
     * layout's placeholder. It does nothing when none is pending or the container is null.
     */
    public static void showPendingBanner(ViewGroup adContainer, View adLayout) {
        if (adContainer == null) {
            return;
        }
        if (facebookBannerAdView != null) {
            if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
            }
            adContainer.removeAllViews();
            adContainer.addView(facebookBannerAdView);
            // Clearing ensures the same view is never added to a second parent.
            facebookBannerAdView = null;
        }
    }

    /**
     * Type 1 adds the large template with a random media image and any other type the small one,
     * as inflateAdLayout picks them.
     */
    public static void populateNativeLayout(Activity act, ViewGroup adContainer, int nativeType) {
        // The template is added before the lookups below, which search through `adContainer`.
        if (adContainer != null) {
            adContainer.removeAllViews();

            if (nativeType == 1) {
                LinearLayout mediaTemplate = (LinearLayout) LayoutInflater.from(act)
                        .inflate(R.layout.z_custom_big_native, adContainer, false);
                adContainer.addView(mediaTemplate);

                // Only the large template gets a media image. It loads as a regular drawable,
                // unlike the GIF icons.
                ArrayList<String> bannerPool = bigImageUrls;
                RequestBuilder request;
                if (!bannerPool.isEmpty()) {
                    String chosenBanner = bannerPool.get(new Random().nextInt(bannerPool.size()));
                    request = Glide.with(act.getApplicationContext())
                            .load(chosenBanner)
                            .error(R.drawable.z_custom_banner1)
                            .placeholder(R.drawable.z_custom_banner1).listener(new HouseAdImageListener(0));
                } else {
                    // Falls back to the bundled banner, with the icon drawable as placeholder
                    // while loading.
                    RequestManager requestManager = Glide.with(act.getApplicationContext());
                    request = requestManager.asDrawable()
                            .load(R.drawable.z_custom_banner1)
                            .error(R.drawable.z_custom_banner1)
                            .placeholder(R.drawable.z_custom_icon2).listener(new HouseAdImageListener(1));
                }
                request.into((ImageView) adContainer.findViewById(R.id.ad_media));
            } else {
                LinearLayout tpl = (LinearLayout) LayoutInflater.from(act)
                        .inflate(R.layout.z_custom_small_native, adContainer, false);
                adContainer.addView(tpl);
            }

            // Both templates get an icon, picked and loaded the same way as in
            // `populateCustomBanner`.
            ArrayList<String> iconPool = AdManager.iconUrls;
            RequestBuilder iconRequest;
            if (!iconPool.isEmpty()) {
                RequestManager requestManager = Glide.with(act.getApplicationContext());
                String chosenIcon = iconPool.get(new Random().nextInt(iconPool.size()));
                iconRequest = requestManager.asGif()
                        .load(chosenIcon)
                        .error(R.drawable.z_custom_icon2)
                        .placeholder(R.drawable.z_custom_icon2).listener(new HouseAdImageListener(2));
            } else {
                RequestManager requestManager = Glide.with(act.getApplicationContext());
                iconRequest = requestManager.asGif()
                        .load(R.drawable.z_custom_icon2)
                        .error(R.drawable.z_custom_icon2)
                        .placeholder(R.drawable.z_custom_icon2).listener(new HouseAdImageListener(3));
            }
            iconRequest.into((ImageView) adContainer.findViewById(R.id.ad_app_icon));

            TextView cta = adContainer.findViewById(R.id.ad_call_to_action);
            cta.setBackgroundColor(Color.parseColor("#" + primaryColor));
            cta.setTextColor(Color.parseColor("#" + primaryTextColor));

            TextView badge = adContainer.findViewById(R.id.adText);
            badge.setBackgroundColor(Color.parseColor("#" + primaryColor));
            badge.setTextColor(Color.parseColor("#" + primaryTextColor));

            TextView titleText = adContainer.findViewById(R.id.ad_headline);
            titleText.setTextColor(Color.parseColor("#" + headlineTextColor));
            if (!headlines.isEmpty()) {
                titleText.setText(headlines.get(new Random().nextInt(headlines.size())));
            }

            TextView advertiserText = adContainer.findViewById(R.id.ad_advertiser);
            advertiserText.setTextColor(Color.parseColor("#" + advertiserTextColor));
            if (!advertiserNames.isEmpty()) {
                advertiserText.setText(advertiserNames.get(new Random().nextInt(advertiserNames.size())));
            }

            CardView card = adContainer.findViewById(R.id.adview_card);
            card.setCardBackgroundColor(Color.parseColor("#" + cardBackgroundColor));

            // Clicking anywhere on the container goes to the listener with 0; the custom banner
            // passes 1.
            adContainer.setOnClickListener(new UrlClickListener(act, 0));
        }
    }

    /**
     * Calls `showInterstitial` on every freq-th call. With freq 3 the counter values 0, 1, 2, 3
     * give show, skip, skip, show, and each skip answers "". freq 0 always shows and does not
     * count. Disabled ads answer "" without advancing the counter.
     */
    public final void showInterstitialWithFrequency(Activity activity, ConfigStringCallback callback, int freq) {
        if ((adsEnabled == 0) || interstitialEnabled == 0) {
            if (callback != null) {
                callback.onConfigReceived("");
            }
        } else if (freq != 0) {
            if (nativeAdCounter % freq != 0) {
                if (callback != null) {
                    callback.onConfigReceived("");
                }
            } else {
                showInterstitial(activity, callback);
            }
            // Incremented after the check, so the very first call (counter 0) always tries to
            // show.
            nativeAdCounter++;
        } else {
            showInterstitial(activity, callback);
        }
    }

    /**
     * Does nothing unless `adsEnabled` is 1. The loaded ad goes to the native callback, and load
     * events and failures go to the ad listener.
     */
    public final void loadAdmobNative(int nativeType, Activity activity, View adLayout, ViewGroup adContainer) {
        if (adsEnabled == 1) {
            if (admobNativeIndex >= admobNativeIds.size()) {
                admobNativeIndex = 0;
            }
            AdLoader.Builder builder = new AdLoader.Builder(activity, (String) admobNativeIds.get(admobNativeIndex));
            builder.forNativeAd(new NativeAdLoadCallback(this, activity, adContainer, nativeType, adLayout));

            VideoOptions videoOpts = new VideoOptions.Builder().build();
            NativeAdOptions opts = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOpts)
                    .setAdChoicesPlacement(1)
                    .build();
            builder.withNativeAdOptions(opts);
            builder.withAdListener(new AdmobNativeAdListener(this, adLayout, adContainer, nativeType)).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Sizes an anchored adaptive banner to the screen width in dp. For example, 1080 px at density
     * 2.75 gives 392 dp after truncation.
     */
    public final void loadAdmobBanner(Activity activity, ViewGroup adContainer, View adLayout) {
        com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(activity);
        // Kept on the instance so the banner view outlives this call while it loads.
        this.admobBannerView = bannerView;
        AdRequest request = new AdRequest.Builder().build();
        bannerView.setAdUnitId(admobBannerUnitId);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthPx = metrics.widthPixels;
        float density = metrics.density;
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPx / density));
        this.admobBannerView.setAdSize(size);
        this.admobBannerView.loadAd(request);
        // The listener is attached after `loadAd`, and it receives both the layout and the
        // container to fill.
        this.admobBannerView.setAdListener(new AdmobBannerAdListener(this, adLayout, activity, adContainer));
    }

    /**
     * Inflates the banner template, optionally shows its placeholder at once, then loads from the
     * network in `adNetwork`. `adsSuspended` skips everything.
     */
    public final void showBanner(Activity activity, ViewGroup adContainer) {
        if (!adsSuspended) {
            View adLayout = inflateAdLayout(activity, 5);
            // 5 - BannerAd

            if (bannerSpaceFlag == 1 && adsEnabled == 1) {
                // The placeholder card appears only if the template has one; it is tinted with the
                // transparent `spaceCardColor`.
                if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                    ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.VISIBLE);
                    ((CardView) adLayout.findViewById(R.id.ll_space_card)).setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));
                }
                adContainer.removeAllViews();
                adContainer.addView(adLayout);
            } else {
                // With ads off the container is hidden; otherwise it keeps whatever it showed and
                // the layout is not attached until an ad arrives.
                if (adsEnabled == 0) {
                    adContainer.setVisibility(View.GONE);
                }
                if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                    ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                }
            }

            // Disabled ads hide the container only when no placeholder was requested, so a
            // placeholder can stay on screen with ads off.
            if (adsEnabled == 0) {
                if (bannerSpaceFlag == 0) {
                    adContainer.setVisibility(View.GONE);
                }
            } else if (bannerEnabled == 1) {
                // Network 0 loads an adaptive AdMob banner, 1 a 50dp Facebook banner and 2 the
                // in-house banner; any other value loads nothing.
                if (adNetwork == 0) {
                    loadAdmobBanner(activity, adContainer, adLayout);
                } else if (adNetwork == 1) {
                    AdView fbBannerView = new AdView(activity, facebookBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    AdViewListener listener = new AdViewListener(activity, adContainer, fbBannerView, adLayout);
                    fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(listener).build());
                } else if (adNetwork == 2) {
                    if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                        ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                    }
                    // The in-house banner needs both a link and the visibility flag; otherwise
                    // nothing is drawn for network 2.
                    if (!moreAppsLink.isEmpty() && adsVisibleFlag == 1) {
                        AdManager.getInstance(activity);
                        populateCustomBanner(activity, adContainer);
                    }
                }
            }
        }
    }

    /**
     * Shows the first stored ad in the order AdMob interstitial, Facebook interstitial, app-open.
     * If none is ready it starts a load and continues the caller's flow through the in-house
     * dialog, a custom tab or the callback.
     */
    public final void showInterstitial(Activity activity, ConfigStringCallback callback) {
        if (admobInterstitialAd != null) {
            if (progressDialogEnabled == 1) {
                // A new dialog replaces any earlier one in `progressDialog`.
                progressDialog = new Dialog(activity);
                View progressLayout = LayoutInflater.from(activity)
                        .inflate(R.layout.z_progress_dialog, null);

                progressDialog.setContentView(progressLayout);
                progressDialog.setCancelable(false);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; `ColorDrawable(0)` makes the window
                // background transparent.
                progressDialog.getWindow().setLayout(-1, -2);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                progressDialog.show();

                // With the dialog on, this method does not show the ad itself; it only starts the
                // countdown object built with this manager and activity.
                new AdCountdownTimer(this, activity, 1, 1000).start();
            } else {
                admobInterstitialAd.show(activity);
            }
            // The content callback is set in both branches, after `show()` in the direct one, and
            // carries the caller's callback.
            admobInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, callback, activity, 0));
            return;
        }

        if (facebookInterstitialAd != null) {
            if (progressDialogEnabled == 1) {
                progressDialog = new Dialog(activity);
                View progressLayout = LayoutInflater.from(activity)
                        .inflate(R.layout.z_progress_dialog, null);

                progressDialog.setContentView(progressLayout);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setLayout(-1, -2);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                progressDialog.show();

                // Facebook path: the same dialog, then a countdown object bound to this manager.
                new CountdownAction(this, 1000, 1000L, 0).start();
            } else {
                facebookInterstitialAd.show();
            }
        } else if (appOpenAd != null) {
            if (progressDialogEnabled == 1) {
                progressDialog = new Dialog(activity);
                View progressLayout = LayoutInflater.from(activity)
                        .inflate(R.layout.z_progress_dialog, null);

                progressDialog.setContentView(progressLayout);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setLayout(-1, -2);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                progressDialog.show();

                int displaySeconds = 1;
                // displaySeconds * 1000L gives a 1000 ms countdown for the app-open path.
                new AdCountdownTimer(this, activity, 0, displaySeconds * 1000L).start();
            } else {
                showAppOpenAd(activity);
            }
        } else {
            // No ad is ready, so a load starts for next time and this call goes on without one.
            if (adsBlocked == 0) {
                // the provider name selects the other network as the fallback
                if (primaryAdProvider.equals("google")) {
                    loadFacebookInterstitial(activity);
                } else if (primaryAdProvider.equals("facebook")) {
                    loadAdmobInterstitial(activity);
                } else if (fallbackNetwork == 1) {
                    loadAdmobInterstitial(activity);
                } else if (fallbackNetwork == 2) {
                    loadFacebookInterstitial(activity);
                } else if (adNetwork == 0) {
                    loadAdmobInterstitial(activity);
                } else if (adNetwork == 1) {
                    loadFacebookInterstitial(activity);
                }
            }
            // With the dialog, the link and the visibility flag all on, a transient dialog is
            // shown and the timer receives the caller's callback; otherwise the callback is
            // answered here.
            if (progressDialogEnabled == 1 && !moreAppsLink.isEmpty() && adsVisibleFlag == 1) {
                Dialog progressDialog2 = new Dialog(activity);
                View progressLayout = LayoutInflater.from(activity).inflate(R.layout.z_progress_dialog, null);
                progressDialog2.setContentView(progressLayout);
                progressDialog2.setCancelable(false);
                progressDialog2.getWindow().setLayout(-1, -2);
                progressDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                progressDialog2.show();
                new DialogDismissTimer(1000, progressDialog2, callback, activity).start();
            } else {
                // The callback gets "" first, then the link opens in a custom tab when in-house
                // ads are on.
                if (callback != null) {
                    callback.onConfigReceived("");
                }
                if (!moreAppsLink.isEmpty() && adsVisibleFlag == 1) {
                    new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(moreAppsLink));
                }
            }
        }
    }

    /**
     * Answers "" when ads are suspended, "Watched" when the video limit is reached, and otherwise
     * records a click in Firestore or goes to the frequency-based interstitial. The callback is
     * stored in `interstitialCallback` first.
     */
    public final void handleVideoClick(Activity activity, String type, ConfigStringCallback callback, int freq) {
        interstitialCallback = callback;
        if (adsSuspended) {
            if (callback == null) return;
            callback.onConfigReceived("");
        } else if (type.equalsIgnoreCase("video") && videoGateEnabled == 1) {
            // Example: limit 10 with launchCount 10 answers "Watched"; launchCount 9 writes "10"
            // as videoClickCount.
            if (videoWatchLimit <= SplashActivity.launchCount) {
                if (callback == null) return;
                callback.onConfigReceived("Watched");
            } else {
                HashMap<String, String> updates = new HashMap<>();
                updates.put("videoClickCount", String.valueOf(SplashActivity.launchCount + 1));

                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                // The write merges into Users/userId, so other fields stay. The success and
                // failure listeners receive the callback and frequency and carry the flow from
                // there.
                firestore.collection("Users").document(userId).set(updates, SetOptions.merge())
                        .addOnSuccessListener(new analytics.event.PositionChangeEvent(this, activity, callback, freq))
                        .addOnFailureListener(new FirestoreFailureListener(this, activity, type, callback, freq));
            }
        } else {
            // Non-video types, or video with the gate off, go straight to the frequency check.
            showInterstitialWithFrequency(activity, callback, freq);
        }
    }

    /**
     * Renders the stored AdMob native if there is one, else the stored Facebook native, into the
     * container. If neither exists, or the container is null, nothing changes.
     */
    public final void showNativeAdContent(int layoutType, Activity activity, View adLayout, ViewGroup adContainer) {
        NativeAd fbNativeAd;
        if (adContainer != null) {
            // Check if AdMob native ad exists first
            if (admobNativeAd != null) {
                adContainer.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.nativead.NativeAd nativeAd = admobNativeAd;

                if (adLayout != null && (LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                    ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                }

                ((TextView) adLayout.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor("#" + primaryColor));
                ((TextView) adLayout.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor("#" + primaryTextColor));

                ((TextView) adLayout.findViewById(R.id.adText)).setBackgroundColor(Color.parseColor("#" + primaryColor));
                ((TextView) adLayout.findViewById(R.id.adText)).setTextColor(Color.parseColor("#" + primaryTextColor));

                ((TextView) adLayout.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + headlineTextColor));
                ((TextView) adLayout.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + advertiserTextColor));

                if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                    ((CardView) adLayout.findViewById(R.id.ll_space_card)).setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));
                }

                ((CardView) adLayout.findViewById(R.id.adview_card)).setCardBackgroundColor(Color.parseColor("#" + cardBackgroundColor));

                // Each asset view is registered with `NativeAdView` so the SDK can find it when
                // the ad is bound below.
                NativeAdView adView = adLayout.findViewById(R.id.adview);
                adView.setVisibility(View.VISIBLE);
                adView.setHeadlineView(adLayout.findViewById(R.id.ad_headline));
                adView.setBodyView(adLayout.findViewById(R.id.ad_body));
                adView.setCallToActionView(adLayout.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adLayout.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adLayout.findViewById(R.id.ad_price));
                adView.setStarRatingView(adLayout.findViewById(R.id.ad_stars));
                adView.setStoreView(adLayout.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adLayout.findViewById(R.id.ad_advertiser));

                // Only type 1 has a media view; other types skip media and video handling.
                if (layoutType == 1) {
                    adView.setMediaView((MediaView) adLayout.findViewById(R.id.ad_media));
                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                    VideoController vidController = nativeAd.getMediaContent().getVideoController();
                    // Video callbacks are attached only when the media has video.
                    if (vidController.hasVideoContent()) {
                        vidController.setVideoLifecycleCallbacks(new VideoLifecycleListener());
                    }
                }

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                // Each optional asset that is null is set to GONE (8); otherwise it is set to
                // VISIBLE (0) and filled.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(8);
                } else {
                    adView.getBodyView().setVisibility(0);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(8);
                } else {
                    adView.getCallToActionView().setVisibility(0);
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(8);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    // For type 2 the icon drawable is set but its visibility is left as the layout
                    // defines it.
                    if (layoutType != 2) {
                        adView.getIconView().setVisibility(0);
                    }
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(8);
                } else {
                    adView.getPriceView().setVisibility(0);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(8);
                } else {
                    adView.getStoreView().setVisibility(0);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                // Type 3 never shows a rating; other types show it only when the ad has one.
                if (layoutType != 3 && nativeAd.getStarRating() != null) {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(0);
                } else {
                    adView.getStarRatingView().setVisibility(8);
                }

                if (nativeAd.getAdvertiser() != null) {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                }
                // Advertiser text is filled when present but the view is always hidden.
                adView.getAdvertiserView().setVisibility(View.GONE);

                // Bound after all asset views are registered and filled, then the layout replaces
                // the container's content.
                adView.setNativeAd(nativeAd);
                adContainer.removeAllViews();
                adContainer.addView(adLayout);
                // Cleared so the same AdMob ad is shown only once; another load must fill the
                // field again.
                admobNativeAd = null;
                Log.e("admobNativeStatus", "   show:  ");
            } else if (facebookNativeAd != null) {
                adContainer.setVisibility(View.VISIBLE);
                fbNativeAd = facebookNativeAd;
                if (fbNativeAd != null) {
                    try {
                        if (adLayout != null && (LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                            ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                        }
                        adContainer.removeAllViews();
                        // Detaches the ad from any earlier views before it is registered on the
                        // newly inflated card.
                        fbNativeAd.unregisterView();

                        CardView fbContainer = (CardView) LayoutInflater.from(activity)
                                .inflate(R.layout.z_ad_big_facebook_native_layout, adContainer, false);

                        adContainer.addView(fbContainer);

                        LinearLayout adChoicesContainer = fbContainer.findViewById(R.id.ad_choices_container);
                        NativeAdLayout fbNativeLayout = fbContainer.findViewById(R.id.fb_native);
                        // Built with the native layout so the ad options icon belongs to this ad;
                        // it is placed first in its container.
                        AdOptionsView fbAdOptions = new AdOptionsView(activity, fbNativeAd, fbNativeLayout);
                        CardView mainLayout = fbContainer.findViewById(R.id.mainLayout);
                        mainLayout.setCardBackgroundColor(Color.parseColor("#" + cardBackgroundColor));

                        TextView adText = fbContainer.findViewById(R.id.adText);
                        adText.setBackgroundColor(Color.parseColor("#" + primaryColor));
                        adText.setTextColor(Color.parseColor("#" + primaryTextColor));

                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(fbAdOptions, 0);

                        com.facebook.ads.MediaView fbIconView = fbContainer.findViewById(R.id.native_ad_icon);
                        TextView fbNativeAdTitle = fbContainer.findViewById(R.id.native_ad_title);
                        fbNativeAdTitle.setTextColor(Color.parseColor("#" + headlineTextColor));
                        com.facebook.ads.MediaView fbMediaView = fbContainer.findViewById(R.id.native_ad_media);
                        TextView fbNativeAdSocialContext = fbContainer.findViewById(R.id.native_ad_social_context);
                        fbNativeAdSocialContext.setTextColor(Color.parseColor("#" + advertiserTextColor));
                        // Type 2 hides the media view; the card otherwise uses the big Facebook
                        // layout.
                        if (layoutType == 2) {
                            fbMediaView.setVisibility(8);
                        }
                        TextView fbNativeAdBody = fbContainer.findViewById(R.id.native_ad_body);
                        fbNativeAdBody.setTextColor(Color.parseColor("#" + advertiserTextColor));
                        TextView fbSponsoredLabel = fbContainer.findViewById(R.id.native_ad_sponsored_label);
                        TextView fbNativeAdCallToAction = fbContainer.findViewById(R.id.native_ad_call_to_action);
                        fbNativeAdCallToAction.setBackgroundColor(Color.parseColor("#" + primaryColor));
                        fbNativeAdCallToAction.setTextColor(Color.parseColor("#" + primaryTextColor));
                        fbNativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                        fbNativeAdBody.setText(fbNativeAd.getAdBodyText());
                        fbNativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                        // INVISIBLE, not GONE, keeps the button's space when there is no call to
                        // action.
                        fbNativeAdCallToAction.setVisibility(
                                fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        fbNativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                        fbSponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());
                        fbSponsoredLabel.setTextColor(Color.parseColor("#" + advertiserTextColor));
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(fbNativeAdTitle);
                        clickableViews.add(fbNativeAdCallToAction);
                        // Only the title and the call-to-action button are registered as
                        // clickable.
                        fbNativeAd.registerViewForInteraction(fbContainer, fbMediaView, fbIconView, clickableViews);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }
    }

    /**
     * Inflates the template for `nativeType`, optionally shows the placeholder, applies the on/off
     * gates, then loads from the network in `adNetwork`. `adsSuspended` skips it all.
     */
    public final void showNativeAd(Activity activity, ViewGroup adContainer, int nativeType) {
        if (!adsSuspended) {
            View adLayout = inflateAdLayout(activity, nativeType);

            // The placeholder layout is attached at once; when it is not, the layout is attached
            // later, once an ad is shown.
            if (nativeSpaceFlag == 1 && adsEnabled == 1) {
                if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                    ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.VISIBLE);
                    ((CardView) adLayout.findViewById(R.id.ll_space_card)).setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));
                }
                adContainer.removeAllViews();
                adContainer.addView(adLayout);
            } else {
                if (adsEnabled == 0) {
                    adContainer.setVisibility(View.GONE);
                }
                if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                    ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                }
            }

            // With ads or natives off, the container hides and the method returns unless a
            // placeholder is on. With both on, no placeholder and no AdMob IDs, it hides as well,
            // even for other networks.
            if (adsEnabled == 0 || nativeEnabled == 0) {
                if (nativeSpaceFlag == 0) {
                    adContainer.setVisibility(View.GONE);
                    return;
                }
            } else if (nativeSpaceFlag == 0 && admobNativeIds.isEmpty()) {
                adContainer.setVisibility(View.GONE);
                return;
            }

            // With `nativeEnabled` 0 and a placeholder, only the placeholder remains. Network 2
            // draws the in-house layout only when a link is set and `adsVisibleFlag` is 1.
            if (nativeEnabled == 1) {
                if (adNetwork == 0) {
                    loadAdmobNative(nativeType, activity, adLayout, adContainer);
                } else if (adNetwork == 1) {
                    loadFacebookNative(nativeType, activity, adLayout, adContainer);
                } else if (adNetwork == 2) {
                    if ((LinearLayout) adLayout.findViewById(R.id.ll_space) != null) {
                        ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                    }
                    if (!moreAppsLink.isEmpty() && adsVisibleFlag == 1) {
                        AdManager.getInstance(activity);
                        populateNativeLayout(activity, adContainer, nativeType);
                    }
                }
            }
        }

    }

    /**
     * Shows a non-cancelable dialog whose update button gets a click listener carrying the URL,
     * the activity and this manager. Only the button's handler can lead the user on.
     */
    public final void showInstallDialog(BaseSplashActivity act, String updateUrl) {
        Dialog dialog = new Dialog(act);
        dialog.setCancelable(false);
        View dialogView = act.getLayoutInflater().inflate(R.layout.z_installnewapp_dialog, null);
        dialog.setContentView(dialogView);
        TextView updateButton = dialogView.findViewById(R.id.update);
        updateButton.setOnClickListener(new ClickActionListener(this, updateUrl, act, 0));
        dialog.create();
        dialog.show();
        // The window exists once the dialog is shown; here it is set to full width, wrap-content
        // height and a transparent background.
        Window window = dialog.getWindow();
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
