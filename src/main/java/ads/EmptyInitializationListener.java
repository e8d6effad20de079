/*
 * Completion listener for Mobile Ads SDK initialization; it ignores the reported status, so
 * nothing waits on it.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The Mobile Ads SDK start needs no follow-up.
 */
public final class EmptyInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
