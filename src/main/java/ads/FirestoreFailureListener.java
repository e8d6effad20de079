/*
 * Failure listener for saving the video count. It hands the same activity, callback and frequency
 * to showInterstitialWithFrequency, so the user still meets the ad gate.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The video count could not be saved: the interstitial gate goes on as on success, without
 * counting the video.
 */
public final class FirestoreFailureListener implements OnFailureListener {
    public final AdManager adManager;
    public final Activity activity;
    public final ConfigStringCallback callback;
    public final int freq;

    public FirestoreFailureListener(AdManager adManager, Activity activity, String type, ConfigStringCallback callback, int freq) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
        this.freq = freq;
    }

    @Override
    public void onFailure(Exception e) {
        // The freq fixed at construction is passed on unchanged, and the error itself is ignored.
        adManager.showInterstitialWithFrequency(activity, callback, freq);
    }
}
