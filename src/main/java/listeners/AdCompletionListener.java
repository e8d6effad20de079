/*
 * Applies the user's Firestore record to the shared ad state and launch count, then always
 * continues with the app-version check. A later call to onCompleted builds an install-referrer
 * client, keeps it on the activity and connects it, with a TaskDispatcher of kind 28 as the
 * connection's state listener.
 */
package listeners;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.prilavel.castlevideos.activity.SplashActivity;

import ads.AdManager;
import app.dispatch.TaskDispatcher;

/**
 * The splash screen's listener. As the Firestore listener it reads the user record and goes on to
 * the config download; once the config and the splash ad are done, onCompleted asks the install
 * referrer where to go, and TaskDispatcher.routeAfterLaunch leaves the splash screen.
 */
public final class AdCompletionListener implements OnSuccessListener<DocumentSnapshot> {
    public final SplashActivity activity;

    public AdCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A VIP record suspends the ads; videoClickCount, stored as text, is the number of videos
     * already opened.
     */
    @Override
    public void onSuccess(DocumentSnapshot snapshot) {
        if (snapshot.exists()) {
            // Boolean.TRUE.equals makes a missing or null isVip count as false, so only an
            // explicit true suspends ads.
            AdManager.adsSuspended = Boolean.TRUE.equals(snapshot.getBoolean("isVip"));
            String clicks = snapshot.getString("videoClickCount");
            // An absent or empty count leaves launchCount as it was; text that is not a number
            // makes parseInt throw NumberFormatException.
            if (clicks != null && !clicks.isEmpty()) {
                SplashActivity.launchCount = Integer.parseInt(clicks);
            }
        }
        // Called whether or not the record exists, so a user with no record still moves on.
        activity.checkAppVersion();
    }

    public void onCompleted() {
        // The client is stored on the activity rather than in a local, so it stays reachable after
        // this method returns.
        activity.referrerClient = InstallReferrerClient.newBuilder(activity).build();
        activity.referrerClient.startConnection(new TaskDispatcher(this, 28));
    }
}
