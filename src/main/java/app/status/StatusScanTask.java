package app.status;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavel.castlevideos.modal.StatusModel;
import docs.DocFile;
import docs.DocNode;
import sorting.FileSortComparator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads status entries off the main thread for either fragment. Mode 0 means the owner is a
 * WaStatusFragment and any other mode a WbStatusFragment, so a mismatched pair fails with a
 * ClassCastException on the first cast.
 */
public final class StatusScanTask extends AsyncTask<Void, Void, Void> {
    public DocNode[] files;
    public final int mode;
    public final Fragment owner;

    public StatusScanTask(Fragment fragment, int mode) {
        this.mode = mode;
        owner = fragment;
    }

    /**
     * Runs on the main thread after the scan. The StatusRunnable is posted 1000 ms later on a
     * Handler bound to this thread's looper, and carries 0 or 1 to match the mode.
     */
    public final void finishLoad(Void result) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                new Handler().postDelayed(new StatusRunnable(this, 0), 1000);
                return;
            default:
                super.onPostExecute(result);
                new Handler().postDelayed(new StatusRunnable(this, 1), 1000);
                return;
        }
    }

    // Lists the saved tree and collects every entry except the last one and any ".nomedia" file
    public final void scanFiles() {
        int taskMode = this.mode;
        int index = 0;
        Fragment fragment = this.owner;
        if (taskMode != 0) {
            // Reset before listing, so a failed listing leaves files null and statuses empty
            // instead of holding stale results.
            this.files = null;
            WbStatusFragment wbStatusFragment = (WbStatusFragment) fragment;
            wbStatusFragment.statuses = new ArrayList<>();
            this.files = wbStatusFragment.listStatusFiles();
            DocNode[] wbFiles = this.files;
            if (wbFiles != null && wbFiles.length != 0) {
                // The sort must come before the loop, because the order decides which entry the
                // loop leaves out.
                Arrays.sort(wbFiles, new FileSortComparator(this, 3));
                // The bound is length - 1, so the entry that sorts last is never added. A listing
                // with one entry yields no statuses.
                while (index < this.files.length - 1) {
                    DocFile docFile = (DocFile) this.files[index];
                    int fileType = docFile.type;
                    Uri uri = docFile.uri;
                    if (!uri.toString().contains(".nomedia")) {
                        wbStatusFragment.statuses.add(new StatusModel(((DocFile) this.files[index]).uri.toString()));
                    }
                    index++;
                }
                return;
            }
            return;
        }
        this.files = null;
        WaStatusFragment waStatusFragment = (WaStatusFragment) fragment;
        waStatusFragment.statuses = new ArrayList<>();
        this.files = waStatusFragment.listStatusFiles();
        DocNode[] waFiles = this.files;
        if (waFiles != null && waFiles.length != 0) {
            Arrays.sort(waFiles, new FileSortComparator(this, 2));
            while (index < this.files.length - 1) {
                DocFile docFile2 = (DocFile) this.files[index];
                int fileType2 = docFile2.type;
                Uri uri2 = docFile2.uri;
                if (!uri2.toString().contains(".nomedia")) {
                    waStatusFragment.statuses.add(new StatusModel(((DocFile) this.files[index]).uri.toString()));
                }
                index++;
            }
        }
    }

    @Override
    public final Void doInBackground(Void[] params) {
        switch (this.mode) {
            case 0:
                scanFiles();
                return null;
            default:
                scanFiles();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (this.mode) {
            case 0:
                finishLoad(result);
                return;
            default:
                finishLoad(result);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int taskMode = this.mode;
        Fragment fragment = this.owner;
        if (taskMode != 0) {
            super.onPreExecute();
            WbStatusFragment wbStatusFragment = (WbStatusFragment) fragment;
            wbStatusFragment.loaderLayout.setVisibility(View.VISIBLE);
            wbStatusFragment.gridView.setVisibility(View.GONE);
            wbStatusFragment.permissionLayout.setVisibility(View.GONE);
            wbStatusFragment.emptyLayout.setVisibility(View.GONE);
            return;
        }
        super.onPreExecute();
        WaStatusFragment waStatusFragment = (WaStatusFragment) fragment;
        waStatusFragment.loaderLayout.setVisibility(View.VISIBLE);
        waStatusFragment.gridView.setVisibility(View.GONE);
        waStatusFragment.permissionLayout.setVisibility(View.GONE);
        waStatusFragment.emptyLayout.setVisibility(View.GONE);
    }
}
