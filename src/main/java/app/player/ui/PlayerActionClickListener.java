/*
 * Handles two player buttons, chosen by action. Action 0 opens the track selection dialog once
 * content has loaded; before that, it shows a styled warning toast built from toast_layout and the
 * ToastConfig statics. Any other action applies only to a WebSeries with autoplay on: it saves
 * progress and finishes the player, returning the current list position as the result.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prilavel.castlevideos.NetPrime.Player.Player;
import com.prilavel.castlevideos.R;

import toasts.ToastConfig;

public final class PlayerActionClickListener implements View.OnClickListener {
    public final int action;
    public final Player player;

    public PlayerActionClickListener(Player player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Player player = this.player;
        switch (action) {
            case 0:
                // PlayerEventListener sets contentLoaded to TRUE on STATE_READY, so until then
                // this click only shows the warning.
                if (player.contentLoaded) {
                    // The empty dismiss listener exists to satisfy TrackSelectionDialog.onDismiss,
                    // which calls its listener unconditionally.
                    TrackSelectionDialog dialog = TrackSelectionDialog.createFor(player.exoPlayer, new DialogDismissListener());
                    dialog.show(player.getSupportFragmentManager(), null);
                    return;
                }
                Drawable icon = ContextCompat.getDrawable(player, R.drawable.warning);
                int backgroundColor = ContextCompat.getColor(player, R.color.warningColor);
                int textColor = ContextCompat.getColor(player, R.color.defaultTextColor);
                // The empty text never appears, because the inflated view set below replaces the
                // toast's default content.
                Toast toast = Toast.makeText(player, "", Toast.LENGTH_SHORT);
                LayoutInflater inflater = (LayoutInflater) player.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rootView = inflater.inflate(R.layout.toast_layout, null);
                ImageView iconView = (ImageView) rootView.findViewById(R.id.toast_icon);
                TextView textView = (TextView) rootView.findViewById(R.id.toast_text);
                // The cast needs bg_root to be a nine-patch. The SRC_IN filter keeps the
                // drawable's shape and fills it with the warning color.
                Drawable background = (NinePatchDrawable) ContextCompat.getDrawable(player, R.drawable.bg_root);
                background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                rootView.setBackground(background);
                // This check runs after the background is built, so a missing warning drawable
                // fails with this exception and not a later null dereference.
                if (icon == null) {
                    throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
                }
                // When tintIcon is on, the icon takes the text color; when it is off, it keeps its
                // own colors.
                if (ToastConfig.tintIcon) {
                    icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                }
                iconView.setBackground(icon);
                textView.setText("Please Wait! Content Not Loaded.");
                textView.setTextColor(textColor);
                textView.setTypeface(ToastConfig.typeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToastConfig.textSize);
                toast.setView(rootView);
                // When singleToast is false, the previously tracked toast is cancelled and this
                // one becomes the tracked toast. When it is true, the toasts are not tracked.
                if (!ToastConfig.singleToast) {
                    Toast previous = ToastConfig.currentToast;
                    if (previous != null) {
                        previous.cancel();
                    }
                    ToastConfig.currentToast = toast;
                }
                // A value of -1 for gravity or either offset keeps the toast's own default. For
                // example, gravity -1, xOffset 20 and yOffset -1 give the default gravity, x 20
                // and the default y.
                int gravity = ToastConfig.gravity;
                if (gravity == -1) {
                    gravity = toast.getGravity();
                }
                int xOffset = ToastConfig.xOffset;
                if (xOffset == -1) {
                    xOffset = toast.getXOffset();
                }
                int yOffset = ToastConfig.yOffset;
                toast.setGravity(gravity, xOffset, yOffset == -1 ? toast.getYOffset() : yOffset);
                toast.show();
                return;
            default:
                // Any other content type, or an autoPlayNext value other than Yes, makes this
                // click do nothing.
                if (player.contentType.equals("WebSeries") && player.autoPlayNext.equals("Yes")) {
                    player.statusText.setText("Playing Now");
                    Intent intent = new Intent();
                    // The calling activity gets the position back in the result intent under
                    // Current_List_Position.
                    intent.putExtra("Current_List_Position", player.listPosition);
                    player.setResult(Activity.RESULT_OK, intent);
                    // progressSaved is set before saveProgress, and updateRunnable is removed
                    // before finish, as in PlayerNavClickListener's close path. This stops the
                    // handler from running the update for a finishing activity.
                    player.progressSaved = Boolean.TRUE;
                    player.saveProgress();
                    player.handler.removeCallbacks(player.updateRunnable);
                    player.finish();
                    return;
                }
                return;
        }
    }
}
