/*
 * Lets the user choose between the two payment cards of the bottom sheet. It writes paymentMode on
 * the SubscriptionActivity held by the owning SubscriptionClickListener, tints the chosen card
 * with the main color and tints the other gray. The sheet must already exist when a card is
 * tapped, since the owner creates it before attaching these listeners.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.R;

/**
 * Payment-option cards of SubscriptionActivity's payment sheet:
 * case 0 selects direct payment, any other manual payment.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {

    public final int variant;
    public final SubscriptionClickListener owner;

    public PaymentOptionClickListener(SubscriptionClickListener owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                SubscriptionActivity activity = owner.activity;
                // paymentMode 0 marks the direct card as chosen and 1 the manual one. The owner
                // sets the same values when it builds the sheet, so the tint and the stored mode
                // stay in step.
                activity.paymentMode = 0;
                activity.paymentSheet.findViewById(R.id.cardDirect).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                activity.paymentSheet.findViewById(R.id.cardManually).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                break;
            }
            default: {
                SubscriptionActivity activity = owner.activity;
                activity.paymentMode = 1;
                activity.paymentSheet.findViewById(R.id.cardManually).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                activity.paymentSheet.findViewById(R.id.cardDirect).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                break;
            }
        }
    }
}
