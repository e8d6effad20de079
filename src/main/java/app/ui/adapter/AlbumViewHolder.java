/*
 * Holds an album grid cell's title and image views; HomeSectionAdapter assigns both fields after
 * inflating in its mode 0.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public  class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public AlbumViewHolder(View itemView) {
        super(itemView);
    }
}
