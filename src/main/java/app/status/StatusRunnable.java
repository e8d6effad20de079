/*
 * Updates a Wa or Wb status fragment once a StatusScanTask has filled its statuses list, reaching
 * the fragment through the task's owner field. Nothing happens while the host activity is
 * finishing. When the fragment is still attached, a non-empty list gets a new RecentVideoAdapter
 * on a visible grid, and the loader is hidden. Then, attached or not, the empty layout is shown
 * for a null or empty list and hidden otherwise. Only mode 0 also stores a Loaded flag, and modes
 * other than 0 and 1 do nothing.
 */
package app.status;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import app.videolist.RecentVideoAdapter;

import app.prefs.PrefsStore;

/**
 * Completion step chosen by mode. Modes 0 and 1 show a finished StatusScanTask result in
 * WaStatusFragment or WbStatusFragment. target must match the mode or the cast fails.
 */
public final class StatusRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public StatusRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
        case 0:

            if (!((WaStatusFragment) ((StatusScanTask) target).owner).hostActivity.isFinishing()) {
                // getActivity returns null once the fragment is detached; the grid and loader are
                // then left alone, and only the empty-layout check below runs.
                if (((WaStatusFragment) ((StatusScanTask) target).owner).getActivity() != null) {
                    ArrayList statuses = ((WaStatusFragment) ((StatusScanTask) target).owner).statuses;
                    // A null or empty list keeps the grid's current adapter and visibility.
                    if (statuses != null && statuses.size() != 0) {

                        ((WaStatusFragment) ((StatusScanTask) target).owner).adapter = new RecentVideoAdapter(((WaStatusFragment) ((StatusScanTask) target).owner).hostActivity, ((WaStatusFragment) ((StatusScanTask) target).owner).statuses, (WaStatusFragment) ((StatusScanTask) target).owner);

                        ((WaStatusFragment) ((StatusScanTask) target).owner).gridView.setAdapter(((WaStatusFragment) ((StatusScanTask) target).owner).adapter);
                        ((WaStatusFragment) ((StatusScanTask) target).owner).gridView.setVisibility(View.VISIBLE);

                        // PrefsStore.prefs is a static field set elsewhere; a null value stops the
                        // update with a RuntimeException before the flag is written or the loader
                        // is hidden.
                        SharedPreferences prefs = PrefsStore.prefs;
                        if (prefs == null) {
                            throw new RuntimeException("PrefsStore.prefs is not set; MyApplication.onCreate sets it.");
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("Loaded", true);
                        // apply writes to memory at once and to disk in the background.
                        editor.apply();

                    }

                    ((WaStatusFragment) ((StatusScanTask) target).owner).loaderLayout.setVisibility(View.GONE);
                }

                ArrayList loadedStatuses = ((WaStatusFragment) ((StatusScanTask) target).owner).statuses;
                // For example, zero statuses shows emptyLayout and returns, while five statuses
                // hide it.
                if (loadedStatuses == null || loadedStatuses.size() == 0) {

                    ((WaStatusFragment) ((StatusScanTask) target).owner).emptyLayout.setVisibility(View.VISIBLE);
                    return;

                }

                ((WaStatusFragment) ((StatusScanTask) target).owner).emptyLayout.setVisibility(View.GONE);

            }

            return;

        case 1:

            // Same steps as mode 0 for a WbStatusFragment, without the Loaded flag.
            if (!((WbStatusFragment) ((StatusScanTask) target).owner).hostActivity.isFinishing()) {
                if (((WbStatusFragment) ((StatusScanTask) target).owner).getActivity() != null) {
                    ArrayList statuses = ((WbStatusFragment) ((StatusScanTask) target).owner).statuses;
                    if (statuses != null && statuses.size() != 0) {

                        ((WbStatusFragment) ((StatusScanTask) target).owner).adapter = new RecentVideoAdapter(((WbStatusFragment) ((StatusScanTask) target).owner).hostActivity, ((WbStatusFragment) ((StatusScanTask) target).owner).statuses, (WbStatusFragment) ((StatusScanTask) target).owner);

                        ((WbStatusFragment) ((StatusScanTask) target).owner).gridView.setAdapter(((WbStatusFragment) ((StatusScanTask) target).owner).adapter);
                        ((WbStatusFragment) ((StatusScanTask) target).owner).gridView.setVisibility(View.VISIBLE);

                    }

                    ((WbStatusFragment) ((StatusScanTask) target).owner).loaderLayout.setVisibility(View.GONE);
                }

                ArrayList loadedStatuses = ((WbStatusFragment) ((StatusScanTask) target).owner).statuses;
                if (loadedStatuses == null || loadedStatuses.size() == 0) {
                    ((WbStatusFragment) ((StatusScanTask) target).owner).emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }

                ((WbStatusFragment) ((StatusScanTask) target).owner).emptyLayout.setVisibility(View.GONE);
            }

            return;
        }
    }
}
