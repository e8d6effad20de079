/*
 * Cycles the player view's resize mode on each tap. It updates the button's icon and label and the
 * subtitle bottom padding to match.
 */
package app.player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.prilavel.castlevideos.NetPrime.Player.Player;
import com.prilavel.castlevideos.R;

public final class ResizeModeClickListener implements View.OnClickListener {
    public final Player player;
    public final ImageView icon;
    public final TextView label;

    public ResizeModeClickListener(Player player, ImageView icon, TextView label) {
        this.player = player;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        Player player = this.player;
        int currentResizeMode = player.playerView.getResizeMode();
        ImageView image = this.icon;
        TextView textView = this.label;
        // The cycle is FILL to ZOOM, FIT to FILL, and any other mode, ZOOM included, to FIT.
        // Starting from FIT, taps give FILL, ZOOM, FIT and then repeat.
        if (currentResizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
            player.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            image.setImageDrawable(player.getDrawable(R.drawable.expand));
            textView.setText("FullScreen");
            // ZOOM is the only mode that sets 0.18 of padding; FIT and FILL both set 0.1.
            player.playerView.getSubtitleView().setBottomPaddingFraction(0.18F);
        } else if (player.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM || player.playerView.getResizeMode() != AspectRatioFrameLayout.RESIZE_MODE_FIT) {
            player.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            image.setImageDrawable(player.getDrawable(R.drawable.compress));
            textView.setText("BestFit");
            player.playerView.getSubtitleView().setBottomPaddingFraction(0.1F);
        } else {
            player.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            image.setImageDrawable(player.getDrawable(R.drawable.expand_wide));
            textView.setText("FitScreen");
            player.playerView.getSubtitleView().setBottomPaddingFraction(0.1F);
        }
    }
}
