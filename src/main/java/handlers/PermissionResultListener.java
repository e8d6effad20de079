/*
 * Reacts to a Dexter multi-permission result. Only when every permission is granted does it pass
 * on through AdManager.handleVideoClick with an ActionDispatcher of kind 22. Otherwise it shows a
 * toast.
 */
package handlers;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.prilavel.castlevideos.activity.StartActivity;

import java.util.List;

import ads.AdManager;
import app.callback.ActionDispatcher;

/**
 * With storage access granted, the interstitial gate opens the destination (ActionDispatcher 22):
 * 1 local videos, 2 status saver.
 */
public final class PermissionResultListener implements MultiplePermissionsListener {
    public final Context context;
    public final int target;

    public PermissionResultListener(StartActivity context, int target) {
        // Stored as a Context but always given a StartActivity, which is why the cast below holds.
        this.context = context;
        this.target = target;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denied permission is enough to show the toast, and nothing is retried.
        if (report.areAllPermissionsGranted()) {
            StartActivity activity = (StartActivity) context;
            AdManager.getInstance(activity).handleVideoClick(activity, "", new ActionDispatcher(this, 22), AdManager.fallbackEnabled);
        } else {
            Toast.makeText(context, "Storage permission is needed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continuing at once asks again without showing any explanation first.
        token.continuePermissionRequest();
    }
}
