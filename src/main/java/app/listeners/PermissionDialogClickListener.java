/*
 * Handles a dialog button by variant: cancel, cancel and then open this app's system details page,
 * or dismiss. cancel also notifies any cancel listener on the dialog, while dismiss does not.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.listeners3.WebPlayerHost;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;

/**
 * Dialog button handlers: case 0 cancels, case 1 cancels and opens the
 * app's settings page, any other dismisses.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int variant;
    public final WebPlayerHost host;

    public PermissionDialogClickListener(WebPlayerHost host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0: {
                dialog.cancel();
                break;
            }
            case 1: {
                dialog.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The host is cast to SubscriptionActivity, so variant 1 needs a host of that
                // type. Uri.fromParts builds a package: URI with this app's package name and no
                // fragment. Request code 101 is what the activity can match in onActivityResult.
                SubscriptionActivity activity = (SubscriptionActivity) host;
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                activity.startActivityForResult(intent, 101);
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
