/*
 * Serves two roles: a Dexter error listener that shows a short toast, and a Play task listener
 * that drives the review exit.
 */
package handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.prilavel.castlevideos.activity.StartActivity;

/**
 * The start menu's permission errors, and its exit after the review prompt: a review request that
 * succeeded launches the review flow, and whatever comes of it the start menu closes.
 */
public final class ActivityCallback implements PermissionRequestErrorListener, OnCompleteListener {
    public final StartActivity activity;

    public ActivityCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        // Uses the application context, so the toast holds no reference to the activity.
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Task task) {
        // This same object listens to both the request task and the launch task. The launch task's
        // result is not a ReviewInfo, so its completion reaches the else branch and finishes the
        // activity. A failed request finishes it at once.
        if (task.isSuccessful() && task.getResult() instanceof ReviewInfo) {
            ReviewManagerFactory.create(activity).launchReviewFlow(activity, (ReviewInfo) task.getResult()).addOnCompleteListener(this);
        } else {
            activity.finish();
        }
    }
}
