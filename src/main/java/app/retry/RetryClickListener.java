/*
 * On tap it checks connectivity through AdManager. It then either dismisses the dialog held as the
 * dispatcher's target, or keeps it open with a toast so the user can retry.
 */
package app.retry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import app.dispatch.TaskDispatcher;

/**
 * The retry button of the players' no-internet dialog (kind 1): back online, the dialog closes.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskDispatcher dispatcher;
    public final Context context;

    public RetryClickListener(int kind, TaskDispatcher dispatcher, Context context) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // context must be an Activity, or this cast throws. The dispatcher's target must be a
        // Dialog.
        if (AdManager.isNetworkConnected((Activity) context)) {
            ((Dialog) dispatcher.target).dismiss();
        } else {
            Toast.makeText(context, "Check Again internet still not connected..", Toast.LENGTH_SHORT).show();
        }
    }
}
