/*
 * Handles a click in one of two ways chosen by mode. Mode 0 treats target as an Activity and
 * payload as a URL string, and fires a VIEW intent for it. Any other mode treats payload as a
 * BottomSheetDialog to dismiss and target as a toggle group. The checked button in that group
 * becomes a quality code stored on the owner AdultExoPlayerActivity.
 */
package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultExoPlayerActivity;
import com.prilavel.castlevideos.R;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final KeyEvent.Callback target;

    /**
     * The arguments arrive as owner, payload, target, mode, which differs from the field order.
     */
    public ClickActionListener(Object t, Object p, KeyEvent.Callback keyCallback, int i) {
        mode = i;
        owner = t;
        payload = p;
        target = keyCallback;
    }

    public void onClick(View view) {
        int i = mode;
        KeyEvent.Callback callback = target;
        Object obj = payload;
        switch (i) {
            case 0:
                try {
                    ((Activity) callback).startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) obj)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            default:
                ((BottomSheetDialog) obj).dismiss();
                AdultExoPlayerActivity player = (AdultExoPlayerActivity) owner;
                int checkedButtonId = ((MaterialButtonToggleGroup) callback).getCheckedButtonId();
                // The mapping is btn420p → 1, btn720p → 2 and btn1080p → 3. With no checked button
                // (View.NO_ID) or any other id, the code stays 0.
                int btn480 = 0;
                if (checkedButtonId == R.id.btn1080p) {
                    btn480 = 3;
                } else if (checkedButtonId == R.id.btn420p) {
                    btn480 = 1;
                } else if (checkedButtonId == R.id.btn720p) {
                    btn480 = 2;
                }

                player.selectedQuality = btn480;
                return;
        }
    }
}
