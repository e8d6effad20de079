/*
 * Holds a nested RecyclerView plus title and action texts; the constructor only passes the view
 * on, so callers must fill these fields themselves.
 */
package app.video.browse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView titleText;
    public TextView actionText;

    public NestedListViewHolder(View view) {
        super(view);
    }
}
