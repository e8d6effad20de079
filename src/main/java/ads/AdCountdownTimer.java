/*
 * Runs a one-second CountDownTimer whose tick and finish behaviour is chosen by mode. Modes 0 and
 * 1 wait silently, then dismiss the owning AdManager's progress dialog and show either an app-open
 * ad or the AdMob interstitial over the payload Activity. Any other mode publishes the remaining
 * time into AdManager.appOpenTimeoutMillis while running. When it finishes, that mode resets the
 * field, may reload an interstitial for the owner splash activity, and notifies the payload
 * AdCompletionListener. Owner and payload are cast according to mode, so the constructor arguments
 * must match the mode chosen.
 */
package ads;

import android.app.Activity;
import android.os.CountDownTimer;

import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import listeners.AdCompletionListener;

public final class AdCountdownTimer extends CountDownTimer {

    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * j is the total duration in milliseconds, and the tick interval is fixed at 1000 ms.
     */
    public AdCountdownTimer(Object o,Object p,int i,long j) {

        super(j,1000);
        mode=i;
        owner=o;
        payload=p;
    }


    @Override
    public void onTick(long j) {
        switch (mode)
        {
            case 0:
            case 1:
                break;
            // Integer division truncates first, so j = 2500 stores 2 + 1 = 3 and j = 3000 stores 3
            // + 1 = 4.
            default:
                // remaining seconds, rounded up
                AdManager.appOpenTimeoutMillis= (j/1000)+1;
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode)
        {
            case 0:
                AdManager adManager = (AdManager) owner;
                adManager.progressDialog.dismiss();
                AdManager.showAppOpenAd((Activity) payload);
                break;

            case 1:
                AdManager adManager2 = (AdManager) owner;
                adManager2.progressDialog.dismiss();
                AdManager.admobInterstitialAd.show((Activity) payload);
                break;
            default:
                // The countdown is over, so readers of the field see zero.
                AdManager.appOpenTimeoutMillis = 0;
                if (AdManager.interstitialEnabled == 1) {
                    // A zero value is left at zero, so only an already active counter is advanced.
                    if (AdManager.fallbackEnabled != 0) {
                        AdManager.fallbackEnabled++;
                    }

                    // A fallbackNetwork of 1 or 2 overrides adNetwork; otherwise adNetwork 0 loads
                    // AdMob, 1 loads Facebook, and any other value loads nothing. onCompleted runs
                    // after this whether or not interstitialEnabled is 1.
                    if (AdManager.fallbackNetwork == 1)
                        AdManager.loadAdmobInterstitial((BaseSplashActivity) owner);
                    else if (AdManager.fallbackNetwork == 2)
                        AdManager.loadFacebookInterstitial((BaseSplashActivity) owner);
                    else if (AdManager.adNetwork == 0)
                        AdManager.loadAdmobInterstitial((BaseSplashActivity) owner);
                    else if (AdManager.adNetwork == 1)
                        AdManager.loadFacebookInterstitial((BaseSplashActivity) owner);
                }
                ((AdCompletionListener)payload).onCompleted();
                break;

        }
    }
}
