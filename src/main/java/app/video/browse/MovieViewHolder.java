/*
 * Holds a row's poster, card, title and episode-badge slots; VideoListAdapter's kind-3 branch
 * fills and binds them, hiding the badge card when there is no episode count.
 */
package app.video.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public CardView episodeCard;
    public TextView episodeText;
    public ImageView posterImage;
    public CardView rootCard;
    public TextView titleText;

    public MovieViewHolder(View view) {
        super(view);
    }
}
