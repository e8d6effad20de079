/*
 * Checkbox listener for one recent-video grid cell: it stores the new checked state in the
 * adapter's item at its position, then passes the adapter's whole list to the selection listener
 * if one was given.
 */
package app.videolist;

import android.widget.CompoundButton;

import com.prilavel.castlevideos.modal.StatusModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RecentVideoAdapter adapter;
    public final int position;

    public CheckedChangeListener(RecentVideoAdapter recentVideoAdapter, int position) {
        this.adapter = recentVideoAdapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecentVideoAdapter recentVideoAdapter = this.adapter;
        ((StatusModel) recentVideoAdapter.items.get(this.position)).setSelected(isChecked);
        SelectionListener selectionListener = recentVideoAdapter.selectionListener;
        // A null selection listener still lets the item's flag be updated; only the notification
        // is skipped.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(recentVideoAdapter.items);
        }
    }
}
