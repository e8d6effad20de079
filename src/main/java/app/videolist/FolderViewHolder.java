/*
 * View holder for a folder row that finds its icon, count and name views once at construction. Its
 * static helper counts the videos in a folder from the shared MainActivity video list. A row click
 * passes through loadThumbnail to the ad manager along with a callback that carries the folder
 * path.
 */
package app.videolist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.MainActivity;
import com.prilavel.castlevideos.modal.VideoFiles;

import java.util.ArrayList;

import app.ui.adapter.HomeContentAdapter;

import util.fit.AdLoadCallback;

import ads.AdManager;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final HomeContentAdapter adapter;
    public final AppCompatImageView icon;
    public final AppCompatTextView countView;
    public final AppCompatTextView nameView;

    public FolderViewHolder(HomeContentAdapter homeContentAdapter, View view) {
        super(view);
        this.adapter = homeContentAdapter;
        this.icon = (AppCompatImageView) view.findViewById(R.id.imgFolderIcon);
        this.countView = (AppCompatTextView) view.findViewById(R.id.tv_count);
        this.nameView = (AppCompatTextView) view.findViewById(R.id.tv_name);
    }

    // Counts the videos whose parent directory ends with the given folder path.
    public static int countVideosIn(String folderPath) {
        // Reads the static list shared with MainActivity and walks it fully on each call, so the
        // cost grows with the total number of videos.
        ArrayList<VideoFiles> videos = (ArrayList<VideoFiles>) MainActivity.videoList;
        int count = 0;
        for (VideoFiles file : videos) {
            // Null entries are skipped; a non-null entry with a null path would throw.
            if (file != null) {
                String path = file.getPath();
                // Every path must contain '/', or lastIndexOf returns -1 and substring throws. The
                // match takes whole names: folder "movies" does not count files under
                // "/x/oldmovies".
                if (path.substring(0, path.lastIndexOf("/")).endsWith("/" + folderPath)) {
                    // For example, "/sdcard/Movies/a.mp4" has parent "/sdcard/Movies", which ends
                    // with "/Movies", so it counts for folder "Movies" but not for "movies",
                    // because the match is case-sensitive.
                    count++;
                }
            }
        }
        return count;
    }

    public final void loadThumbnail(String str) {
        HomeContentAdapter adapter = this.adapter;
        // Passes an empty string as the second argument and wraps this holder and the path in an
        // AdLoadCallback with code 8; what happens next is left to AdManager.
        AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new AdLoadCallback(8, this, str), AdManager.fallbackEnabled);
    }
}
