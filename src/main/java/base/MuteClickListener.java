/*
 * Toggles the music stream between silent and a remembered level, and keeps the on-screen volume
 * bar in step with the stream.
 */
package base;

import android.media.AudioManager;
import android.view.View;

import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.Player.SoundView;

/**
 * The player's mute button: mutes the music stream, and a second click brings back the volume it
 * had before.
 */
public final class MuteClickListener implements View.OnClickListener {
    public final SoundView volumeBar;
    public final AudioManager audioManager;
    /**
     * Last non-zero volume seen when muting. It stays 0 until the first mute.
     */
    public int mutedVolume;

    public MuteClickListener(MainPlayerActivity activity, SoundView volumeBar, View muteButton, AudioManager audioManager) {
        this.volumeBar = volumeBar;
        this.audioManager = audioManager;
    }

    @Override
    public final void onClick(View view) {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume > 0) {
            mutedVolume = volume;
            volume = 0;
        } else {
            // Unmuting without an earlier mute restores half of the range.
            volume = mutedVolume > 0 ? mutedVolume : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
        }
        // Flags 0 shows no system volume panel, so the bar is the only feedback. For example,
        // volume 7 is muted to 0 and remembered as 7, and the next click sets it back to 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        volumeBar.setProgress(volume);
    }
}
