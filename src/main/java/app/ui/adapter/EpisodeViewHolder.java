/*
 * Holds the views of one episode row for a RecyclerView, looking up the name text and image by id
 * once in the constructor and keeping the HomeContentAdapter passed in.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final HomeContentAdapter adapter;

    public EpisodeViewHolder(HomeContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The casts assume these ids are a TextView and an ImageView in the row layout;
        // findViewById returns null if the id is absent.
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.imageView = (ImageView) view.findViewById(R.id.image);
    }
}
