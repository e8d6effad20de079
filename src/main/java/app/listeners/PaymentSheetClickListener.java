/*
 * Click handler shared by the buttons of the payment-option and screenshot bottom sheets, with the
 * variant fixing which button it serves. It reads and replaces sheet fields on the
 * SubscriptionActivity reached through its owner. The UPI, close, remove and submit actions go to
 * SubscriptionClickListener kinds 3, 2, 5 and 4.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.R;

/**
 * Buttons of the payment sheets of SubscriptionActivity.
 * case 0: closes the payment-option sheet.
 * case 1: Next: the direct option goes to the UPI app, the manual one opens the screenshot sheet.
 * other: picks the payment screenshot from the gallery.
 */
public final class PaymentSheetClickListener implements View.OnClickListener {

    public final int variant;
    /**
     * Only its activity field is read here. It is passed on so the add-screenshot button built in
     * variant 1 reaches the same activity.
     */
    public final SubscriptionClickListener owner;

    public PaymentSheetClickListener(SubscriptionClickListener owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SubscriptionActivity activity = owner.activity;
        switch (variant) {
            case 0: {
                activity.paymentSheet.dismiss();
                return;
            }
            case 1: {
                activity.paymentSheet.dismiss();
                // paymentMode 0 is the direct option. A fresh SubscriptionClickListener of kind 3
                // runs at once with this click's view, without waiting for another tap.
                if (activity.paymentMode == 0) {
                    new SubscriptionClickListener(activity, 3).onClick(view);
                    return;
                }
                // A new sheet is built on each Next and replaces the activity's previous
                // screenshotSheet reference, so the remove and submit handlers later act on this
                // one.
                activity.screenshotSheet = new BottomSheetDialog(activity);
                activity.screenshotSheet.setContentView(R.layout.layout_screenshot_bottom_sheet);
                activity.screenshotSheet.findViewById(R.id.ivCloseScreenshot).setOnClickListener(new SubscriptionClickListener(activity, 2));
                activity.screenshotSheet.findViewById(R.id.addSS).setOnClickListener(new PaymentSheetClickListener(owner, 2));
                activity.screenshotSheet.findViewById(R.id.tvRemoveScreenshot).setOnClickListener(new SubscriptionClickListener(activity, 5));
                activity.screenshotSheet.findViewById(R.id.tvSubmit).setOnClickListener(new SubscriptionClickListener(activity, 4));
                activity.screenshotSheet.show();
                return;
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The chosen image comes back through the activity's onActivityResult under
                // PICK_SCREENSHOT, not through this listener.
                activity.startActivityForResult(intent, SubscriptionActivity.PICK_SCREENSHOT);
                return;
            }
        }
    }
}
