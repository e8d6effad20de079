/*
 * Builds a rate dialog whose two buttons are both handled by onClick. Every outcome goes to an
 * ActionHandler of kind 5, used as the RateCallback: true for Rate and false for Later.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prilavel.castlevideos.R;

import app.videolist.ActionHandler;
import dialogs.RateCallback;
import preferences.PrefsHelper;

/**
 * Asks the user to rate the app, until they have done it ("RateUs" false); after that the store
 * page opens at once.
 */
public final class RateDialog implements View.OnClickListener {
    public final Context context;
    public final PrefsHelper preferences;
    public final Dialog dialog;
    public final RateCallback callback;

    public RateDialog(Context context) {
        this.context = context;
        this.preferences = new PrefsHelper(context, 0);
        this.dialog = new Dialog(context);
        dialog.setContentView(R.layout.z_rate_dialog);
        dialog.findViewById(R.id.btnRate).setOnClickListener(this);
        dialog.findViewById(R.id.btnLater).setOnClickListener(this);
        this.callback = new ActionHandler(this, 5);
    }

    public void show() {
        // getBoolean defaults to true, so the dialog keeps showing until RateUs is stored as
        // false; after that the callback gets true directly.
        if (preferences.getBoolean("RateUs")) {
            dialog.show();
        } else {
            callback.onRateResult(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than btnRate counts as false. Nothing here dismisses the dialog.
        callback.onRateResult(view.getId() == R.id.btnRate);
    }
}
