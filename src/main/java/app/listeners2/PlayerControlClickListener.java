/*
 * Serves three player controls, chosen by mode: 0 flips the activity's isToggled flag, 1 retries
 * playback from the default source, and any other value opens a bottom-sheet dialog for picking
 * video quality. It reads and writes public fields of AdultExoPlayerActivity directly, so player,
 * errorLayout, loadingView, selectedQuality and videoItem must be set before a click arrives.
 */
package app.listeners2;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultExoPlayerActivity;
import com.prilavel.castlevideos.R;

import ads.ClickActionListener;
import network.FlagHolder;
import app.dialog.DialogCancelListener;

public final class PlayerControlClickListener implements View.OnClickListener {

    /**
     * The mode
     */
    public final int mode;

    /**
     * The activity instance
     */
    public final AdultExoPlayerActivity activity;

    /**
     * Constructor for PlayerControlClickListener
     */
    public PlayerControlClickListener(AdultExoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int fake = this.mode;
        final AdultExoPlayerActivity tophalf =  this.activity;

        switch (fake) {

            case 0: {

                // Flips the flag; the FlagHolders made here are not handed on.
                if (tophalf.isToggled){
                    tophalf.isToggled = false;
                    FlagHolder stillmine = new FlagHolder();
                    stillmine.enabled = false;
                } else {
                    tophalf.isToggled = true;
                    FlagHolder thoughts =  new FlagHolder();
                    thoughts.enabled = true;
                }
            } return;

            case 1: {


                // The error view is swapped for the loading view before the source is rebuilt, so
                // the screen shows progress rather than the old error while the player reloads.
                tophalf.errorLayout.setVisibility(View.GONE);
                tophalf.loadingView.setVisibility(View.VISIBLE);
                // A retry resets the quality choice to 0, which the settings dialog shows as
                // btnDefault, and loads the URL at index 0 to match.
                tophalf.selectedQuality = 0;
                BaseMediaSource mediaSource = tophalf.buildMediaSource(Uri.parse(tophalf.getVideoUrl(0)));
                tophalf.player.setMediaSource(mediaSource);
                // prepare() must follow setMediaSource so the new source is loaded, and
                // setPlayWhenReady(true) starts playback as soon as the player is ready.
                tophalf.player.prepare();
                tophalf.player.setPlayWhenReady(true);

            } return;

            default: {



                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(tophalf);
                View bottomSheetView = tophalf.getLayoutInflater().inflate(R.layout.layout_player_setting, null);
                // The dialog is shown before its views are looked up; the setup below still
                // applies because it changes views already inside the shown sheet.
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                LinearLayout lytQuality = bottomSheetView.findViewById(R.id.lytQuality);
                MaterialButton btn420p = bottomSheetView.findViewById(R.id.btn420p);
                MaterialButton btn720p = bottomSheetView.findViewById(R.id.btn720p);
                MaterialButton btn1080p = bottomSheetView.findViewById(R.id.btn1080p);
                MaterialButton btnOk = bottomSheetView.findViewById(R.id.btnOk);
                MaterialButton btnCancel = bottomSheetView.findViewById(R.id.btnCancel);

                MaterialButtonToggleGroup toggleButton = bottomSheetView.findViewById(R.id.toggleButton);

                // Maps the stored quality to a button: 1 checks btn420p, 2 btn720p, 3 btn1080p,
                // and 0 or any other value checks btnDefault. For example, right after a retry
                // selectedQuality is 0, so btnDefault starts checked.
                switch (tophalf.selectedQuality) {
                    case 1:
                        toggleButton.check(R.id.btn420p);
                        break;
                    case 2:
                        toggleButton.check(R.id.btn720p);
                        break;
                    case 3:
                        toggleButton.check(R.id.btn1080p);
                        break;
                    default:
                        toggleButton.check(R.id.btnDefault);
                        break;
                }

                // When the item has no quality variants the whole quality row is hidden; otherwise
                // each button is hidden on its own when its URL is empty, so an item with only a
                // 720p URL shows just btn720p.
                if (!tophalf.videoItem.isQuality()){
                    lytQuality.setVisibility(View.GONE);
                }
                if (tophalf.videoItem.getQuality480().isEmpty()){
                    btn420p.setVisibility(View.GONE);
                }
                if (tophalf.videoItem.getQuality720().isEmpty()){
                    btn720p.setVisibility(View.GONE);
                }
                if (tophalf.videoItem.getQuality1080().isEmpty()){
                    btn1080p.setVisibility(View.GONE);
                }

                // OK passes the activity, dialog and toggle group to ClickActionListener with mode
                // 1; Cancel passes the activity and dialog to DialogCancelListener with code 7.
                btnOk.setOnClickListener(new ClickActionListener(tophalf, bottomSheetDialog, toggleButton, 1));

                btnCancel.setOnClickListener(new DialogCancelListener(7, tophalf,bottomSheetDialog));

            } break;

        }
    }
}
