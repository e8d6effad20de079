/*
 * Toggles a status grid's refresh button as the grid scrolls: mode 0 reads the button from an
 * ImageStatusFragment, any other mode from a VideoStatusFragment. The button is hidden (visibility
 * 8, GONE) while the first visible item index is below 2, and shown (0, VISIBLE) from index 2 on.
 * Scroll state changes are ignored.
 */
package app.status;

import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabScrollListener implements AbsListView.OnScrollListener {

    /**
     * Picks the cast used in onScroll, so it must match the fragment's real type or the cast
     * throws.
     */
    public final int mode;
    public final Fragment fragment;

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (mode) {

        case 0:
            FloatingActionButton btnRefresh = ((ImageStatusFragment) fragment).refreshButton;

            if (firstVisibleItem < 2) {
                btnRefresh.setVisibility(8);

            } else {
                btnRefresh.setVisibility(0);
            }

            return;
        default:
            FloatingActionButton videoRefreshButton = ((VideoStatusFragment) fragment).refreshButton;

            if (firstVisibleItem < 2) {
                videoRefreshButton.setVisibility(8);

            } else {
                videoRefreshButton.setVisibility(0);
            }

            return;
        }

    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {}

    public FabScrollListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;

    }
}
