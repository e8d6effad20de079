/*
 * Countdown timer whose end action is chosen by mode and applied to owner, which is cast to the
 * type that mode expects.
 */
package ads;

import android.os.CountDownTimer;

import app.player.ui.PlayerEventListener;

/**
 * Shared countdown; mode selects what happens when it ends. Mode 0 (owner AdManager) closes the
 * progress dialog and shows the held Facebook interstitial.
 */
public class CountdownAction extends CountDownTimer {
    public final Object owner;
    public final int mode;

    public CountdownAction(Object owner, long millis, long interval, int mode) {
        super(millis, interval);
        this.owner = owner;
        this.mode = mode;
    }

    /**
     * Ticks are ignored; only the end of the countdown acts.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Modes other than 0 and 2 end without doing anything.
        switch (mode) {
            // The dialog is dismissed before the ad shows, and facebookInterstitialAd must be
            // non-null by then.
            case 0:
                ((AdManager) owner).progressDialog.dismiss();
                AdManager.facebookInterstitialAd.show();
                break;
            case 2:
                // Owner PlayerEventListener: the web series moves on to the next episode.
                PlayerEventListener listener = (PlayerEventListener) owner;
                listener.player.statusText.performClick();
                break;
        }
    }
}
