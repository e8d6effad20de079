/*
 * Runnable that looks up the video at position in the holder's activity list and has Glide load
 * that file path into the row's thumbnail view.
 */
package listeners;

import com.bumptech.glide.Glide;
import com.prilavel.castlevideos.modal.VideoFiles;

import java.util.ArrayList;

import app.videolist.VideoViewHolder;

/**
 * Run on the UI thread when a video row is bound; kind 1 loads the video's frame into the row's
 * thumbnail.
 */
public final class VideoRowUpdater implements Runnable {
    public final int position;
    public final int kind;
    public final VideoViewHolder holder;

    public VideoRowUpdater(int position, int kind, VideoViewHolder holder) {
        this.position = position;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // position must still be a valid index when the runnable runs; if the list has shrunk
        // since it was posted, get throws.
        String path = ((ArrayList<VideoFiles>) holder.activity.videoFiles).get(position).getPath();
        Glide.with(holder.itemView).load(path).into(holder.thumbnail);
    }
}
