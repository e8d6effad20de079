/*
 * Selects one of four subscription plans on SubscriptionActivity. Each variant copies two
 * AdManager strings into planPrice and planUrl, which the payment flow reads later. It then tints
 * exactly one of the four plan cards with the main color and the other three gray, so the
 * highlight always matches the stored plan. Variants 0, 1 and 2 map to the lytBottom, layoutLeft
 * and lytMiddle cards, and any other number maps to layoutRight.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.AdManager;
import androidx.core.content.ContextCompat;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.R;

/**
 * Plan selection in SubscriptionActivity: each variant stores its plan's
 * price and url and highlights its card (cases 0 to 2, other = plan 3).
 */
public final class SubscriptionPlanClickListener implements View.OnClickListener {

    /**
     * Fixed per card when the listeners are created; values outside 0 to 2 all select the fourth
     * plan.
     */
    public final int variant;
    public final SubscriptionActivity activity;

    public SubscriptionPlanClickListener(SubscriptionActivity subscriptionActivity, int i) {
        this.variant = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                int plan = SubscriptionActivity.selectedPlan;
                // planPrice becomes the amount of the UPI link in SubscriptionClickListener case
                // 3, so this AdManager string must hold a number that fits that link. planUrl is
                // replaced at the same time, so the two always come from the same plan.
                activity.planPrice = AdManager.facebookNativeUnitId;
                activity.planUrl = AdManager.webUrlBase;
                // All four cards are tinted on each click, not just the old and new ones, so no
                // record of the previous selection is needed and repeated taps leave the same
                // state.
                activity.binding.lytBottom.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                ((RelativeLayout) activity.binding.layoutLeft).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((LinearLayout) activity.binding.lytMiddle).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((RelativeLayout) activity.binding.layoutRight).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                return;
            }
            // Same pattern as variant 0; only the two source fields and the card taking the main
            // color differ.
            case 1: {
                int plan = SubscriptionActivity.selectedPlan;
                activity.planPrice = AdManager.facebookInterstitialUnitId;
                activity.planUrl = AdManager.facebookBannerUnitId;
                activity.binding.lytBottom.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((RelativeLayout) activity.binding.layoutLeft).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                ((LinearLayout) activity.binding.lytMiddle).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((RelativeLayout) activity.binding.layoutRight).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                return;
            }
            case 2: {
                int plan = SubscriptionActivity.selectedPlan;
                activity.planPrice = AdManager.admobAppOpenUnitId;
                activity.planUrl = AdManager.admobRewardUnitId;
                activity.binding.lytBottom.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((RelativeLayout) activity.binding.layoutLeft).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((LinearLayout) activity.binding.lytMiddle).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                ((RelativeLayout) activity.binding.layoutRight).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                return;
            }
            // Also catches negative and larger numbers, so a listener built with an unexpected
            // variant selects the fourth plan without any error.
            default: {
                int plan = SubscriptionActivity.selectedPlan;
                activity.planPrice = AdManager.admobBannerAdId;
                activity.planUrl = AdManager.admobNativeUnitId;
                activity.binding.lytBottom.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((RelativeLayout) activity.binding.layoutLeft).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((LinearLayout) activity.binding.lytMiddle).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                ((RelativeLayout) activity.binding.layoutRight).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                return;
            }
        }
    }
}
