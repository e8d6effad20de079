/*
 * Keeps the upload callback so later steps can reach its SubscriptionActivity, and serves as the
 * failure listener of the user-record read.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Holds the finished upload while the user record is read and written (ActionDispatcher.onSuccess);
 * if the record cannot be read, the user is told.
 */
public final class PurchaseSuccessHandler implements OnFailureListener {
    public final ScreenshotUploadCallback payment;

    public PurchaseSuccessHandler(ScreenshotUploadCallback payment) {
        this.payment = payment;
    }

    @Override
    public void onFailure(Exception e) {
        // The dialog is dismissed first so the screen is not left blocked behind the toast.
        payment.activity.progressDialog.dismiss();
        Toast.makeText(payment.activity, "Something Want Wrong Try Again!!", Toast.LENGTH_SHORT).show();
    }
}
