/*
 * Kind 11 wraps a pool task so nothing it throws escapes the thread. Kind 13 handles the answer to
 * the screenshot PUT and starts the Firestore read of the user's record. Any other kind does
 * nothing.
 */
package app.runnables;

import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;

import ads.AdManager;
import app.callback.ActionDispatcher;
import app.executor.NamedThreadFactory;
import app.listeners.PurchaseSuccessHandler;
import app.listeners.ScreenshotUploadCallback;
import okhttp3.Response;

/**
 * Shared runnable; kind selects what run does, owner is the object that made it and payload what
 * it works on.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DelayedRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                // A pool thread's task: what it throws goes to the thread factory's strategy.
                try {
                    ((Runnable) payload).run();
                } catch (Throwable t) {
                    ((NamedThreadFactory) owner).strategy.handle(t);
                }
                break;
            case 13: {
                // The screenshot's PUT answered: once stored, the user record is read and written
                // (ActionDispatcher.onSuccess); otherwise the user is told to try again.
                Response response = (Response) payload;
                ScreenshotUploadCallback upload = (ScreenshotUploadCallback) ((ActionDispatcher) owner).target;
                boolean stored = response.isSuccessful();
                // The status is read before close, and the response is not used after it, so its
                // connection is released whatever the outcome.
                response.close();
                if (stored) {
                    PurchaseSuccessHandler handler = new PurchaseSuccessHandler(upload);
                    // The document id is AdManager.userId. Success goes to an ActionDispatcher of
                    // kind 0 around the handler; failure goes to the handler itself, which
                    // dismisses the dialog and shows a toast.
                    FirebaseFirestore.getInstance().collection("Users").document(AdManager.userId).get()
                            .addOnSuccessListener(new ActionDispatcher(handler, 0)).addOnFailureListener(handler);
                } else {
                    SubscriptionActivity activity = upload.activity;
                    // The dismiss and the toast touch the UI, so this kind must run on the main
                    // thread.
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "Upload Failed! Try Again.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
