/*
 * Keeps the player UI in step with ExoPlayer. On play it shows the pause icon and the duration,
 * sizes the seek bar to the duration and starts the progress ticker. On pause it shows the play
 * icon and stops the ticker. On the ended state it calls the activity's onBackPressed.
 */
package app.player.ui2;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.R;

public final class PlayerEventListener implements Player.Listener {
    public final MainPlayerActivity activity;
    public final ImageView playPauseIcon;
    public final TextView durationText;
    public final Runnable progressUpdater;


    public PlayerEventListener(MainPlayerActivity activity, ImageView imageView, TextView textView, PlaybackTicker progressUpdater) {
        this.activity = activity;
        this.playPauseIcon = imageView;
        this.durationText = textView;
        this.progressUpdater = progressUpdater;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Runnable progressUpdater=this.progressUpdater;
        ImageView playPauseIcon = this.playPauseIcon;
        MainPlayerActivity activity = this.activity;
        if (isPlaying) {
            playPauseIcon.setImageResource(R.drawable.ic_baseline_pause_24);
            TextView indicatorView=durationText;
            // Duration is read again each time playback starts, so the label and the seek bar
            // maximum follow the current item.
            indicatorView.setText(MainPlayerActivity.formatTime(activity.player.getDuration()));
            activity.progressSeekBar.setMax((int) activity.player.getDuration());

            // A zero delay runs the ticker on the handler's next pass; after that the ticker posts
            // its follow-up every 1000 ms.
            activity.controlsHandler.postDelayed(progressUpdater, 0L);
        } else {
            playPauseIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            // removeCallbacks matches by identity, so only pending posts of this same Runnable are
            // dropped; the ticker's own reposts carry it as their token.
            activity.controlsHandler.removeCallbacks(progressUpdater);
            activity.controlsHandler.removeCallbacksAndMessages(progressUpdater);
        }
    }
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Log.e("state",""+playbackState);
        // 4 is Player.STATE_ENDED; idle, buffering and ready are only logged.
        if(playbackState!=4)
            return;
        Log.e("Ended","end");
        activity.onBackPressed();
    }

}
