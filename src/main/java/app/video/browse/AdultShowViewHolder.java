/*
 * Holds one show row's poster, card, title and episode-badge slots; VideoListAdapter fills them
 * after inflating and uses this holder for kinds 1 and 7.
 */
package app.video.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class AdultShowViewHolder extends RecyclerView.ViewHolder {
    public CardView episodeCard;
    public TextView episodeText;
    public ImageView posterImage;
    public CardView rootCard;
    public TextView titleText;

    public AdultShowViewHolder(View view) {
        super(view);
    }
}
