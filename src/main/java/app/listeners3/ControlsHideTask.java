/*
 * One Runnable type for several posted follow-ups. The kind chooses both the branch and the class
 * the owner is cast to, so a task built with a mismatched pair throws ClassCastException when it
 * runs. Every branch touches views or shows toasts, so the task must run on the main thread.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;

import app.callback.ActionDispatcher;
import app.listeners.ScreenshotUploadCallback;

import app.listeners2.PlayerMessageTarget;
import app.player.ui2.ControlsToggleListener;
import app.player.ui2.PlaybackTicker;
import app.player.ui2.SpeedSeekBarListener;
import app.status.ImageStatusFragment;
import app.status.LoadStatusTask;
import app.status.VideoStatusFragment;
import app.videolist.StatusGridAdapter;

/**
 * Delayed follow-ups posted by several screens; kind selects what runs and the type of owner.
 */
public final class ControlsHideTask implements Runnable {
    public final Object owner;
    /**
     * Selects the branch in run. Values other than 15, 16 and 25 to 29 match no case, and nothing
     * happens.
     */
    public final int kind;

    public ControlsHideTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                // The adult player reached the end of its first item: the player closes.
                ((PlayerMessageTarget) owner).activity.finish();
                break;
            case 15: {
                // The screenshot upload could not reach the server.
                SubscriptionActivity activity = ((ScreenshotUploadCallback) ((ActionDispatcher) owner).target).activity;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Upload Failed! Try Again.", Toast.LENGTH_SHORT).show();
                break;
            }
            case 25:
                // The player was locked: the unlock button goes away again.
                ((ControlsToggleListener) owner).icon.setVisibility(View.GONE);
                break;
            case 26:
                // The player was unlocked: the controls hide again while it plays.
                new PlaybackTicker(((ControlsToggleListener) owner).activity, 1).run();
                break;
            case 27:
                // The speed bar was released: the speed panel closes.
                ((SpeedSeekBarListener) owner).extraView.setVisibility(View.GONE);
                break;
            case 28: {
                // Saved photos loaded: show them in the grid, as StatusRunnable does for the scans.
                ImageStatusFragment fragment = (ImageStatusFragment) ((LoadStatusTask) owner).fragment;
                // A new adapter is made on every load, so the grid shows the statuses list as it
                // stands now.
                fragment.adapter = new StatusGridAdapter(fragment.activity, fragment.statuses);
                fragment.videoGrid.setAdapter(fragment.adapter);
                fragment.loaderLayout.setVisibility(View.GONE);
                // The empty layout shows when statuses is null or empty and hides otherwise. The
                // loader hides in every case.
                fragment.emptyLayout.setVisibility(fragment.statuses == null || fragment.statuses.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 29: {
                // Saved videos loaded; videos stays null while the folder does not exist.
                VideoStatusFragment fragment = (VideoStatusFragment) ((LoadStatusTask) owner).fragment;
                // Unlike the photo branch, a null list keeps the old adapter and only switches the
                // loader and empty views.
                if (fragment.videos != null) {
                    fragment.adapter = new StatusGridAdapter(fragment.activity, fragment.videos);
                    fragment.videoGrid.setAdapter(fragment.adapter);
                }
                fragment.loaderLayout.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(fragment.videos == null || fragment.videos.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
