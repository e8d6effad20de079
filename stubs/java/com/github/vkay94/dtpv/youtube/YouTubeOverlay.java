// Stand-in for YouTubeOverlay of com.github.vkay94:DoubleTapPlayerView (JitPack, not served).
// A small working replacement: on a double tap it asks the PerformListener which way to go,
// seeks the player 10 seconds back or forward and shows a label for the seek.
package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

public class YouTubeOverlay extends FrameLayout {
    public interface PerformListener {
        void onAnimationStart();

        void onAnimationEnd();

        Boolean shouldForward(Player player, DoubleTapPlayerView playerView, float posX);
    }

    /**
     * Fixed in this stub, whereas the real overlay lets the app change the step through
     * seekSeconds.
     */
    private static final long SEEK_MS = 10000L;
    private final TextView label;
    private PerformListener performListener;
    private Player player;

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(0xFFFFFFFF);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public YouTubeOverlay performListener(PerformListener listener) {
        performListener = listener;
        return this;
    }

    public YouTubeOverlay player(Player player) {
        this.player = player;
        return this;
    }

    public void onDoubleTap(DoubleTapPlayerView playerView, float posX) {
        Boolean forward = performListener.shouldForward(player, playerView, posX);
        if (forward == null) {
            return;
        }
        performListener.onAnimationStart();
        long target = player.getCurrentPosition() + (forward ? SEEK_MS : -SEEK_MS);
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            target = Math.min(target, duration);
        }
        player.seekTo(Math.max(0L, target));
        // A plain text label stands in for the real overlay's animated circle and arrows.
        label.setText(forward ? "+10 seconds" : "-10 seconds");
        postDelayed(performListener::onAnimationEnd, 750L);
    }
}
