/*
 * Holds a movie card's views and the HomeContentAdapter that created it, whose activity the bind
 * code reads for Glide loads.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.R;

public class RelatedMovieViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView thumbnailView;
    public final CardView cardView;
    public final HomeContentAdapter adapter;

    /**
     * Looks up all three views by the movie_item ids at creation, so the fields can be final;
     * built in HomeContentAdapter modes 3, 4 and 5.
     */
    public RelatedMovieViewHolder(HomeContentAdapter homeContentAdapter, View itemView) {
        super(itemView);
        this.adapter = homeContentAdapter;
        titleView = (TextView) itemView.findViewById(R.id.Movie_list_Title);
        thumbnailView = (ImageView) itemView.findViewById(R.id.Movie_Item_thumbnail);
        cardView = (CardView) itemView.findViewById(R.id.Movie_Item);
    }


}
