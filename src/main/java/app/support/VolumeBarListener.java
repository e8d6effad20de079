/*
 * Listener registered with the player's SoundView. Each volume change is logged, written as text
 * into levelText, and mapped to the off icon at zero or the up icon otherwise.
 */
package app.support;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.Player.SoundView;
import com.prilavel.castlevideos.R;

/**
 * Volume bar listener of the player: shows the level as text and switches the volume icon.
 */
public final class VolumeBarListener implements SoundView.OnsoundProgressChangeListner {
    public final MainPlayerActivity activity;
    public final TextView levelText;
    public final ImageView volumeIcon;
    /**
     * View whose background gets the round drawable when the volume is nonzero.
     */
    public final View muteView;

    public VolumeBarListener(MainPlayerActivity activity, TextView levelText, ImageView volumeIcon, View muteView) {
        this.activity = activity;
        this.levelText = levelText;
        this.volumeIcon = volumeIcon;
        this.muteView = muteView;
    }

    @Override
    public final void onVolumeChanged(int volume) {
        Log.e("change", "" + volume);
        // Concatenating with "" makes a String. Passing the int straight to setText would look it
        // up as a string resource id, so a value such as 0 would not be shown as text.
        levelText.setText("" + volume);
        // The round background is only set for a nonzero volume and is not cleared when volume
        // drops to zero.
        if (volume == 0) {
            volumeIcon.setImageResource(R.drawable.ic_baseline_volume_off_24);
        } else {
            volumeIcon.setImageResource(R.drawable.ic_baseline_volume_up_24);
            muteView.setBackgroundResource(R.drawable.roundbg);
        }
    }
}
