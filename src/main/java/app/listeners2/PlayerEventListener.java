/*
 * Reacts to ExoPlayer events for the player screen, and only two of its callbacks have bodies. On
 * reaching the ready state it hides the loading view and, while readyHandled is still false and
 * watchReadyState is set, may schedule a message at the end of the media that PlayerMessageTarget
 * receives. On an error it stops the player and shows the error view in place of the loading view.
 * All shared state lives in public fields of the activity.
 */
package app.listeners2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultExoPlayerActivity;

import java.util.List;

public final class PlayerEventListener implements Player.Listener {

    public final AdultExoPlayerActivity activity;

    public PlayerEventListener(AdultExoPlayerActivity activity) {
        this.activity = activity ;
    }



    /**
     * Empty bodies here and below mean these events are ignored.
     */
    @Override
    public void onAudioAttributesChanged(@NonNull AudioAttributes attributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
    }

    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
    }

    @Override
    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // 3 = Player.STATE_READY
        if (state == 3){
            // The loading view is hidden on every transition to ready, including after
            // rebuffering, whatever watchReadyState holds.
            this.activity.loadingView.setVisibility(View.GONE);
        }
        // readyHandled is set before anything is sent, so later ready transitions skip this block
        // and at most one end message is scheduled; with watchReadyState false nothing is
        // scheduled.
        if (this.activity.watchReadyState && state==3 && !this.activity.readyHandled){
            this.activity.readyHandled = true;
            if(this.activity.notifyAtEnd){
                // The message targets window 0 at the player's duration in milliseconds, so it
                // fires when playback of the first item reaches its end.
                // setDeleteAfterDelivery(false) keeps the message, so it is delivered again each
                // time playback reaches that position, for example after seeking back.
                this.activity.player
                        .createMessage(new PlayerMessageTarget(activity))
                        .setPosition(0, this.activity.player.getDuration())
                        .setDeleteAfterDelivery(false)
                        .send();
            }
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // Stopping halts the failed playback; mode 1 of PlayerControlClickListener later sets a
        // fresh source, prepares it and hides errorLayout again.
        this.activity.player.stop();
        this.activity.errorLayout.setVisibility(View.VISIBLE);
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onCues(@NonNull List<Cue> cues) {
    }
}
