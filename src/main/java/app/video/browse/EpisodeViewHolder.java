/*
 * Holds an episode row's image and title, which VideoListAdapter's kind-2 branch looks up and
 * later binds.
 */
package app.video.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    public EpisodeViewHolder(View view) {
        super(view);
    }
}
