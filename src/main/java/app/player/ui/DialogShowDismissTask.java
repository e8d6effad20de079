/*
 * Shows or dismisses the Dialog held in a TaskDispatcher's target. NetworkCheckTask posts it
 * through runOnUiThread, because Dialog calls belong on the UI thread.
 */
package app.player.ui;

import android.app.Dialog;

import app.dispatch.TaskDispatcher;

public final class DialogShowDismissTask implements Runnable {
    public final int action;
    public final TaskDispatcher target;

    public DialogShowDismissTask(TaskDispatcher dispatcher, int action) {
        this.action = action;
        this.target = dispatcher;
    }

    @Override
    public final void run() {
        // Actions 0 and 2 show the dialog. Action 1 and any other value dismiss it only when it is
        // showing, so dismissing a hidden dialog does nothing. Each branch throws
        // ClassCastException if the target is not a Dialog.
        switch (this.action) {
            case 0:
                ((Dialog) this.target.target).show();
                return;
            case 1:
                if (((Dialog) this.target.target).isShowing()) {
                    ((Dialog) this.target.target).dismiss();
                    return;
                }
                return;
            case 2:
                ((Dialog) this.target.target).show();
                return;
            default:
                if (((Dialog) this.target.target).isShowing()) {
                    ((Dialog) this.target.target).dismiss();
                    return;
                }
                return;
        }
    }
}
