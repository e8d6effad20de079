package app.status;

import android.content.SharedPreferences;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import app.videolist.RecentVideoAdapter;

import app.prefs.PrefsStore;

import app.streams.StreamPipe;
import app.streams.StreamSession;

/**
 * Completion step chosen by mode. Modes 0 and 1 show a finished StatusScanTask result in
 * WaStatusFragment or WbStatusFragment. Mode 2 flushes and closes a StreamPipe. Any other value
 * restarts queue work on a StreamSession. target must match the mode or the cast fails.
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

            // Nothing is touched once the host activity is finishing.
            if (!((WaStatusFragment) ((StatusScanTask) target).owner).hostActivity.isFinishing()) {
                if (((WaStatusFragment) ((StatusScanTask) target).owner).getActivity() != null) {
                    ArrayList statuses = ((WaStatusFragment) ((StatusScanTask) target).owner).statuses;
                    // An adapter is built only for a non-empty list; an empty scan leaves the grid
                    // as it was.
                    if (statuses != null && statuses.size() != 0) {

                        ((WaStatusFragment) ((StatusScanTask) target).owner).adapter = new RecentVideoAdapter(((WaStatusFragment) ((StatusScanTask) target).owner).hostActivity, ((WaStatusFragment) ((StatusScanTask) target).owner).statuses, (WaStatusFragment) ((StatusScanTask) target).owner);

                        ((WaStatusFragment) ((StatusScanTask) target).owner).gridView.setAdapter(((WaStatusFragment) ((StatusScanTask) target).owner).adapter);
                        ((WaStatusFragment) ((StatusScanTask) target).owner).gridView.setVisibility(View.VISIBLE);

                        // Requires PrefsStore.prefs to be set up at startup. The "Loaded" flag is
                        // written only here, for a non-empty result in mode 0, and never in mode
                        // 1.
                        SharedPreferences prefs = PrefsStore.prefs;
                        if (prefs == null) {
                            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("Loaded", true);
                        editor.apply();

                    }

                    ((WaStatusFragment) ((StatusScanTask) target).owner).loaderLayout.setVisibility(View.GONE);
                }

                // Runs even when getActivity() is null. The empty view follows the list: shown for
                // null or size 0, hidden otherwise.
                ArrayList loadedStatuses = ((WaStatusFragment) ((StatusScanTask) target).owner).statuses;
                if (loadedStatuses == null || loadedStatuses.size() == 0) {

                    ((WaStatusFragment) ((StatusScanTask) target).owner).emptyLayout.setVisibility(View.VISIBLE);
                    return;

                }

                ((WaStatusFragment) ((StatusScanTask) target).owner).emptyLayout.setVisibility(View.GONE);

            }

            return;

        case 1:

            // Same flow as mode 0, without the "Loaded" flag.
            if (!((WbStatusFragment) ((StatusScanTask) target).owner).hostActivity.isFinishing()) {
                if (((WbStatusFragment) ((StatusScanTask) target).owner).hostActivity != null) {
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
        case 2:

            // Order matters: buffered bytes are written before the sink is closed. Each step has
            // its own try, so a failure in one still lets the rest close. Every IOException goes
            // to the session's reportError.
            try {
                // Emit one final chunk.
                if (((StreamPipe) target).sink != null) {
                    // Writes only when the buffer holds data; an empty buffer goes straight to
                    // closing.
                    if (((StreamPipe) target).buffer.size > 0L) {
                        ((StreamPipe) target).sink.write(((StreamPipe) target).buffer, ((StreamPipe) target).buffer.size);
                    }
                }
            } catch (IOException e) {

                ((StreamSession) ((StreamPipe) target).runner).reportError(e);

            }

            try {
                if (((StreamPipe) target).sink != null) {

                    ((StreamPipe) target).sink.close();

                }
            } catch (IOException e) {

                ((StreamSession) ((StreamPipe) target).runner).reportError(e);

            }
            try {
                if (((StreamPipe) target).source != null) {

                    ((StreamPipe) target).source.close();

                }
            } catch (IOException e) {

                ((StreamSession) ((StreamPipe) target).runner).reportError(e);

            }

            return;

        // queueRunnable is handed to the executor before the lock is taken.
        default:

            ((StreamSession) target).executor.execute(((StreamSession) target).queueRunnable);

            // maxRequests is set to Integer.MAX_VALUE (2147483647) and cleanup runs under the same
            // lock, so cleanup sees the new value.
            synchronized (((StreamSession) target).lock) {
                ((StreamSession) target).maxRequests = 2147483647;

                ((StreamSession) target).cleanup();

            }

        }
    }
}
