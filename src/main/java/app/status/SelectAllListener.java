/*
 * Handles the select-all checkbox of four status fragments: mode 0 an ImageStatusFragment, 1 a
 * VideoStatusFragment, 2 a WaStatusFragment and any other mode a WbStatusFragment. Each branch
 * acts only when isPressed is true, so setChecked calls made from code elsewhere pass through
 * without effect. It rebuilds the fragment's selection list from scratch. When every model was
 * selected and the box was unchecked it deselects everything; otherwise it selects every model. It
 * then notifies the adapter so the rows redraw their check state.
 */
package app.status;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.prilavel.castlevideos.modal.StatusModel;

import java.util.ArrayList;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final Fragment fragment;

    public SelectAllListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        Fragment fragment = this.fragment;

        switch (mode) {

        case 0: {

            // Example with three models, all selected, box unchecked: every flag turns false, the
            // selection list stays empty and the action layout hides. If one of the three is
            // unselected, unchecking still selects all three, adds them in order and checks the
            // box again.
            if (compoundButton.isPressed()) {
                ImageStatusFragment imageStatusFragment = (ImageStatusFragment) fragment;

                // Cleared first because both outcomes rebuild it: deselect leaves it empty and
                // select refills it with every model, so no model appears twice.
                imageStatusFragment.selectedStatuses.clear();

                boolean allSelected = true;

                // Stops at the first unselected model. An empty list leaves allSelected true, so
                // unchecking hides the action layout and checking adds nothing.
                for (int i = 0; i < imageStatusFragment.statuses.size(); i++) {

                    if (!((StatusModel) imageStatusFragment.statuses.get(i)).selected) {

                        allSelected = false;

                        break;

                    }

                }

                // Unchecking while everything is selected clears the selection, otherwise select all
                if (allSelected && !isChecked) {

                    // Only the flags are reset here; the selection list was already cleared above.
                    for (int i = 0; i < imageStatusFragment.statuses.size(); i++) {

                        ((StatusModel) imageStatusFragment.statuses.get(i)).selected = false;

                    }

                    imageStatusFragment.actionLayout.setVisibility(8);

                } else {

                    // Adds models in list order, so when this path ends selectedStatuses mirrors
                    // statuses.
                    for (int i = 0; i < imageStatusFragment.statuses.size(); i++) {

                        ((StatusModel) imageStatusFragment.statuses.get(i)).selected = true;

                        imageStatusFragment.selectedStatuses.add((StatusModel) imageStatusFragment.statuses.get(i));

                    }

                    // Keeps the box checked when unchecking a partial selection has been turned
                    // into select-all.
                    imageStatusFragment.selectAll.setChecked(true);
                }

                imageStatusFragment.adapter.notifyDataSetChanged();

            }

            return;
        }

        case 1: {

            VideoStatusFragment videoStatusFragment = (VideoStatusFragment) fragment;

            if (compoundButton.isPressed()) {

                ArrayList selectedVideos = videoStatusFragment.selectedVideos;

                selectedVideos.clear();

                boolean allSelected = true;

                for (int i = 0; i < videoStatusFragment.videos.size(); i++) {

                    if (!((StatusModel) videoStatusFragment.videos.get(i)).selected) {

                        allSelected = false;

                        break;

                    }

                }

                if (allSelected && !isChecked) {

                    for (int i = 0; i < videoStatusFragment.videos.size(); i++) {

                        ((StatusModel) videoStatusFragment.videos.get(i)).selected = false;

                    }

                    videoStatusFragment.actionLayout.setVisibility(8);

                    // The video branch notifies and returns here, and its select path below does
                    // its own notify, so the effect matches the other branches.
                    videoStatusFragment.adapter.notifyDataSetChanged();

                    return;

                }

                for (int i = 0; i < videoStatusFragment.videos.size(); i++) {

                    ((StatusModel) videoStatusFragment.videos.get(i)).selected = true;

                    selectedVideos.add((StatusModel) videoStatusFragment.videos.get(i));

                }

                videoStatusFragment.selectAll.setChecked(true);

                videoStatusFragment.adapter.notifyDataSetChanged();

            }

            return;
        }

        case 2: {

            WaStatusFragment waStatusFragment = (WaStatusFragment) fragment;

            if (compoundButton.isPressed()) {

                ArrayList selectedStatuses = waStatusFragment.selectedStatuses;

                selectedStatuses.clear();

                boolean allSelected = true;

                for (int i = 0; i < waStatusFragment.statuses.size(); i++) {

                    if (!((StatusModel) waStatusFragment.statuses.get(i)).selected) {

                        allSelected = false;

                        break;

                    }

                }

                if (allSelected && !isChecked) {

                    for (int i = 0; i < waStatusFragment.statuses.size(); i++) {

                        ((StatusModel) waStatusFragment.statuses.get(i)).selected = false;

                    }

                    // This fragment names its action bar actionCard and its checkbox selectAllBox;
                    // the logic matches mode 0.
                    waStatusFragment.actionCard.setVisibility(8);

                } else {

                    for (int i = 0; i < waStatusFragment.statuses.size(); i++) {

                        ((StatusModel) waStatusFragment.statuses.get(i)).selected = true;

                        selectedStatuses.add((StatusModel) waStatusFragment.statuses.get(i));

                    }

                    waStatusFragment.selectAllBox.setChecked(true);
                }

                waStatusFragment.adapter.notifyDataSetChanged();

            }

            return;
        }

        default: {

            WbStatusFragment wbStatusFragment = (WbStatusFragment) fragment;

            if (compoundButton.isPressed()) {

                ArrayList selectedStatuses = wbStatusFragment.selectedStatuses;

                selectedStatuses.clear();

                boolean allSelected = true;

                for (int i = 0; i < wbStatusFragment.statuses.size(); i++) {

                    if (!((StatusModel) wbStatusFragment.statuses.get(i)).selected) {

                        allSelected = false;

                        break;

                    }

                }

                if (allSelected && !isChecked) {

                    for (int i = 0; i < wbStatusFragment.statuses.size(); i++) {

                        ((StatusModel) wbStatusFragment.statuses.get(i)).selected = false;

                    }

                    wbStatusFragment.actionCard.setVisibility(8);

                } else {

                    for (int i = 0; i < wbStatusFragment.statuses.size(); i++) {

                        ((StatusModel) wbStatusFragment.statuses.get(i)).selected = true;

                        selectedStatuses.add((StatusModel) wbStatusFragment.statuses.get(i));

                    }

                    wbStatusFragment.selectAllBox.setChecked(true);
                }

                wbStatusFragment.adapter.notifyDataSetChanged();

            }

        }

        }

    }
}
