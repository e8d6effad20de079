/*
 * Listens to Facebook native ads in one of two kinds fixed by the constructor. Kind 0 is built
 * with a NativeAd: it stores the loaded ad in AdManager.facebookNativeAd and hands rendering to
 * showNativeAdContent. Kind 1 is built with the AdManager: it renders
 * AdManager.facebookNativeBannerAd into a themed card inside container. On error, each kind clears
 * its static ad and advances its index. It then falls back to an AdMob native ad when adNetwork is
 * 1, or to populateNativeLayout when moreAppsLink is set and adsVisibleFlag is 1.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

public final class FacebookNativeAdListener implements NativeAdListener {
    /**
     * Fixed at 0 or 1 by the constructor used, and read in both onAdLoaded and onError.
     */
    public final int kind;
    public final Activity activity;
    public final ViewGroup container;
    public final int position;
    public final View anchorView;
    /**
     * Holds a NativeAd for kind 0 and an AdManager for kind 1; the casts in onAdLoaded depend on
     * this pairing.
     */
    public final Object adData;

    /**
     * Kind 0 constructor; the ad to store on load is passed in directly.
     */
    public FacebookNativeAdListener(int pos, Activity activity, View anchor, ViewGroup root, NativeAd nativeAd) {
        kind = 0;
        this.activity = activity;
        this.container = root;
        this.position = pos;
        this.anchorView = anchor;
        this.adData = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Kind 1 constructor; the banner ad itself is not passed in but read from
     * AdManager.facebookNativeBannerAd when the load callback arrives.
     */
    public FacebookNativeAdListener(AdManager manager, Activity activity, ViewGroup root, int pos, View anchor) {
        kind = 1;
        this.adData = manager;
        this.activity = activity;
        this.container = root;
        this.position = pos;
        this.anchorView = anchor;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        switch (kind) {
            case 0:
                AdManager.facebookNativeAd = (NativeAd) adData;
                // The index is advanced on every load here and on every error, so it counts both
                // outcomes.
                AdManager.facebookNativeIndex++;
                AdManager.getInstance(activity).showNativeAdContent(position, activity, anchorView, container);
                return;
            default:
                // As with kind 0, the banner index advances on both load and error.
                AdManager.facebookNativeBannerIndex++;
                AdManager manager = (AdManager) adData;
                // If this static field is null by now, the first call on it throws, and the catch
                // hides the container.
                NativeBannerAd nativeBannerAd = AdManager.facebookNativeBannerAd;
                manager.getClass();

                try {
                    // The anchor's ll_space spacer is hidden whether rendering succeeds or fails;
                    // the catch repeats this check.
                    if (anchorView != null && anchorView.findViewById(R.id.ll_space) != null)
                        ((LinearLayout) anchorView.findViewById(R.id.ll_space)).setVisibility(View.GONE);

                    // Any earlier view registration of this ad is cleared before it is registered
                    // with the new card views below.
                    nativeBannerAd.unregisterView();
                    // The card is inflated into a fresh NativeAdLayout. The same layout is later
                    // given to AdOptionsView and added to container.
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);

                    CardView cardView = (CardView) inflater.inflate(R.layout.z_ad_facebook_native_card, nativeAdLayout, false);
                    nativeAdLayout.addView(cardView);

                    RelativeLayout choicesContainer = cardView.findViewById(R.id.ad_choices_container);
                    // The choices container is emptied first so it holds exactly one options view,
                    // inserted at index 0.
                    choicesContainer.removeAllViews();
                    AdOptionsView optionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
                    choicesContainer.addView(optionsView, 0);

                    CardView mainLayout = cardView.findViewById(R.id.mainLayout);
                    // The colour fields hold hex digits without the leading '#', so "1E88E5"
                    // becomes "#1E88E5". A malformed value makes parseColor throw, and the catch
                    // then hides the container.
                    mainLayout.setCardBackgroundColor(Color.parseColor("#" + AdManager.cardBackgroundColor));

                    TextView tvTitle = cardView.findViewById(R.id.native_ad_title);
                    tvTitle.setTextColor(Color.parseColor("#" + AdManager.headlineTextColor));

                    TextView tvSocial = cardView.findViewById(R.id.native_ad_social_context);
                    tvSocial.setTextColor(Color.parseColor("#" + AdManager.advertiserTextColor));

                    TextView tvSponsored = cardView.findViewById(R.id.native_ad_sponsored_label);
                    ImageView uiIconView = cardView.findViewById(R.id.native_icon_view);

                    TextView btnCta = cardView.findViewById(R.id.native_ad_call_to_action);
                    btnCta.setBackgroundColor(Color.parseColor("#" + AdManager.primaryColor));
                    btnCta.setTextColor(Color.parseColor("#" + AdManager.primaryTextColor));
                    btnCta.setText(nativeBannerAd.getAdCallToAction());
                    // A missing call to action makes the button INVISIBLE rather than GONE, so the
                    // card keeps its layout space.
                    btnCta.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    tvTitle.setText(nativeBannerAd.getAdvertiserName());
                    tvSocial.setText(nativeBannerAd.getAdSocialContext());
                    tvSponsored.setText(nativeBannerAd.getSponsoredTranslation());

                    // The title, social context, sponsored label, icon and CTA all respond to
                    // clicks. The icon is also passed separately as the icon view.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(tvTitle);
                    clickableViews.add(tvSocial);
                    clickableViews.add(tvSponsored);
                    clickableViews.add(uiIconView);
                    clickableViews.add(btnCta);

                    nativeBannerAd.registerViewForInteraction(cardView, uiIconView, clickableViews);

                    // Previous container content is replaced by the new layout. The static banner
                    // reference is then cleared, so this ad is not rendered again.
                    container.removeAllViews();
                    container.addView(nativeAdLayout);
                    AdManager.facebookNativeBannerAd = null;

                } catch (Exception unused) {
                    if (anchorView != null && anchorView.findViewById(R.id.ll_space) != null)
                        ((LinearLayout) anchorView.findViewById(R.id.ll_space)).setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        switch (kind) {
            case 0:
                AdManager.facebookNativeAd = null;
                AdManager.facebookNativeIndex++;

                // With adNetwork 1, an AdMob native ad is tried in the same container. Without the
                // link and flag, nothing is shown and the container is left untouched.
                if (AdManager.adNetwork == 1) {
                    AdManager.getInstance(activity).loadAdmobNative(position, activity, anchorView, container);
                } else if (!AdManager.moreAppsLink.isEmpty() && AdManager.adsVisibleFlag == 1) {
                    if (anchorView != null && anchorView.findViewById(R.id.ll_space) != null)
                        ((LinearLayout) anchorView.findViewById(R.id.ll_space)).setVisibility(View.GONE);

                    AdManager.getInstance(activity).getClass();
                    AdManager.populateNativeLayout(activity, container, position);
                }
                return;
            // Mirrors the kind 0 error path, but clears the banner field and advances the banner
            // index.
            default:
                AdManager.facebookNativeBannerAd = null;
                AdManager.facebookNativeBannerIndex++;

                if (AdManager.adNetwork == 1) {
                    AdManager.getInstance(activity).loadAdmobNative(position, activity, anchorView, container);
                } else if (!AdManager.moreAppsLink.isEmpty() && AdManager.adsVisibleFlag == 1) {
                    if (anchorView != null && anchorView.findViewById(R.id.ll_space) != null)
                        ((LinearLayout) anchorView.findViewById(R.id.ll_space)).setVisibility(View.GONE);

                    AdManager.getInstance(activity).getClass();
                    AdManager.populateNativeLayout(activity, container, position);
                }
                return;
        }
    }
}
