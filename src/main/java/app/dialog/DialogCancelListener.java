/*
 * One click listener shared by many views. kind picks the branch, owner and payload are cast to
 * the types that branch needs, and kinds not listed do nothing on click.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilavel.castlevideos.NetPrime.Activitys.MovieDetails;
import com.prilavel.castlevideos.NetPrime.Interface.RvOnClickListener;

import ads.AdManager;
import app.dispatch.TaskDispatcher;
import app.listeners.MovieDetailsCallback;
import app.ui.adapter.HomeSectionAdapter;
import app.video.browse.VideoListAdapter;

/**
 * Shared click listener; kind selects the behaviour, owner is the object that made it and payload
 * what it acts on.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogCancelListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
            case 4:
                // The play icon of MovieDetails (owner MovieDetailsCallback, payload RootMovie or
                // Root): the video gate, then TaskDispatcher 8 or 9 starts the player.
                MovieDetails details = ((MovieDetailsCallback) owner).activity;
                // fallbackEnabled is read when the click happens, so a config change after the
                // listener was built still counts.
                AdManager.getInstance(details).handleVideoClick(details, "video", new TaskDispatcher(this, kind == 3 ? 8 : 9), AdManager.fallbackEnabled);
                break;
            // Cases 5 and 6 fall through to the same dismiss.
            case 5:
                // OK of the home screen's free-videos dialog.
            case 6:
                // OK of the settings' copyright dialog.
                ((Dialog) payload).dismiss();
                break;
            case 7:
                // Cancel of the player's quality sheet.
                ((BottomSheetDialog) payload).dismiss();
                break;
            // The position is read at click time, so a row moved since binding reports its current
            // index. It is RecyclerView.NO_POSITION (-1) while the holder has no position.
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
                // A row of VideoListAdapter: its listener gets the row's current position.
                ((VideoListAdapter) owner).listener.onItemClick(((RecyclerView.ViewHolder) payload).getAdapterPosition());
                break;
            // videoFiles must hold an RvOnClickListener here, or the cast fails; the position is
            // read at click time, as above.
            case 11:
                // "View all" of a home row: the row listener is kept in the adapter's videoFiles.
                ((RvOnClickListener) ((HomeSectionAdapter) owner).videoFiles).onItemClick(((RecyclerView.ViewHolder) payload).getAdapterPosition());
                break;
        }
    }
}
