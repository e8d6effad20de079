/*
 * Holds a genre row's title, its more button and a nested list; HomeContentAdapter assigns all
 * three fields in its mode 1.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class GenreViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout moreButton;
    public TextView titleView;
    public RecyclerView recyclerView;

    public GenreViewHolder(View itemView) {
        super(itemView);
    }

}
