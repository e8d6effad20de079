package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a movie card's title, thumbnail and card view; the constructor sets none of them, so
 * HomeContentAdapter assigns all three in mode 2.
 */
public class MovieViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView thumbnailView;
        public CardView cardView;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }
}
