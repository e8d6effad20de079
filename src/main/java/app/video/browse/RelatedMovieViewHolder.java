/*
 * Holds image, card and title for a row that VideoListAdapter inflates from row_related_item for
 * kind 5 and binds with ItemMovie data.
 */
package app.video.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class RelatedMovieViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CardView rootCard;
    public TextView titleText;

    public RelatedMovieViewHolder(View view) {
        super(view);
    }
}
