/*
 * Holds a category row's root layout and title text, which VideoListAdapter's kind-0 branch sets
 * after inflating.
 */
package app.video.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout rootView;
    public TextView titleText;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
