/*
 * Ends the purchase flow. Either result dismisses the progress dialog of the SubscriptionActivity
 * reached through the dispatcher's PurchaseSuccessHandler and shows a toast. Only success closes
 * the screen; failure leaves it open for another try.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;

import app.callback.ActionDispatcher;

/**
 * Outcome of the purchase record write. Kinds 0 and 2 report success (merge or create), kinds 1
 * and 3 failure. The payment is checked by hand; the user stays unpaid until then.
 */
public final class UserRecordListener implements OnSuccessListener, OnFailureListener {
    public final ActionDispatcher dispatcher;
    public final int kind;

    public UserRecordListener(ActionDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // dispatcher.target must be a PurchaseSuccessHandler. The chain handler, upload, activity
        // leads back to the screen that started the upload.
        SubscriptionActivity activity = ((PurchaseSuccessHandler) dispatcher.target).payment.activity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Payment submitted. Your plan starts after it is verified.", Toast.LENGTH_LONG).show();
        // The screen closes only on success, so the user returns to the previous screen.
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
        SubscriptionActivity activity = ((PurchaseSuccessHandler) dispatcher.target).payment.activity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Something Want Wrong Try Again!!", Toast.LENGTH_SHORT).show();
    }
}
