/*
 * Reacts to Play Core install state changes for one splash activity and acts only on status 11.
 */
package ads;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;

/**
 * Follows a flexible in-app update: once it is downloaded (status 11) it is installed.
 */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final BaseSplashActivity activity;

    public AppUpdateStateListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
            // appUpdateManager is read from the activity when the status arrives, so that field
            // must be set before the download completes.
            activity.appUpdateManager.completeUpdate();
        }
    }
}
