/*
 * Requests a review flow and hands the result to the callback, which launches it and then closes
 * the activity.
 */
package helpers;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManagerFactory;

import handlers.ActivityCallback;

/**
 * The exit prompt: the Play in-app review is asked for before the screen closes.
 */
public final class DocumentsHelper {
    public static void showExitPrompt(Activity activity, ActivityCallback callback) {
        ReviewManagerFactory.create(activity).requestReviewFlow().addOnCompleteListener(callback);
    }
}
