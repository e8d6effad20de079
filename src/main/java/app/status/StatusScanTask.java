/*
 * Loads the status file list for one of two status fragments off the main thread: mode 0 drives
 * WaStatusFragment and any other mode drives WbStatusFragment. onPreExecute shows the owner's
 * loader and hides its grid, permission and empty views. doInBackground calls scanFiles, which
 * refills the owner's statuses from its listStatusFiles. onPostExecute passes to finishLoad, which
 * schedules a StatusRunnable one second later. Every step casts the owner by mode, so the owner
 * must match the mode.
 */
package app.status;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.prilavel.castlevideos.modal.StatusModel;
import sorting.FileSortComparator;

import java.util.ArrayList;
import java.util.Arrays;

public final class StatusScanTask extends AsyncTask<Void, Void, Void> {
    /**
     * Holds the owner's latest listing. It is set to null before each scan, so a failed listing
     * leaves null rather than an older array.
     */
    public DocumentFile[] files;
    public final int mode;
    /**
     * Each step casts this by mode, so passing a WbStatusFragment with mode 0 throws
     * ClassCastException.
     */
    public final Fragment owner;

    public StatusScanTask(Fragment fragment, int mode) {
        this.mode = mode;
        owner = fragment;
    }

    /**
     * Runs from onPostExecute on the main thread, so the no-argument Handler binds to the main
     * looper. The runnable gets 0 for mode 0 and 1 for every other mode, after 1000 ms.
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

    // Lists the saved tree and collects every entry except any ".nomedia" file
    public final void scanFiles() {
        int taskMode = this.mode;
        int index = 0;
        Fragment fragment = this.owner;
        if (taskMode != 0) {
            this.files = null;
            WbStatusFragment wbStatusFragment = (WbStatusFragment) fragment;
            // The owner's list is replaced before listing, so a null or empty result leaves it
            // empty rather than holding the previous entries.
            wbStatusFragment.statuses = new ArrayList<>();
            this.files = wbStatusFragment.listStatusFiles();
            DocumentFile[] wbFiles = this.files;
            if (wbFiles != null && wbFiles.length != 0) {
                Arrays.sort(wbFiles, new FileSortComparator());
                while (index < this.files.length) {
                    Uri uri = this.files[index].getUri();
                    // The check is a substring match on the whole URI string. For example, three
                    // sorted entries where one URI contains ".nomedia" yield two StatusModel
                    // items, in sorted order.
                    if (!uri.toString().contains(".nomedia")) {
                        wbStatusFragment.statuses.add(new StatusModel(uri.toString()));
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
        DocumentFile[] waFiles = this.files;
        if (waFiles != null && waFiles.length != 0) {
            Arrays.sort(waFiles, new FileSortComparator());
            while (index < this.files.length) {
                Uri uri2 = this.files[index].getUri();
                if (!uri2.toString().contains(".nomedia")) {
                    waStatusFragment.statuses.add(new StatusModel(uri2.toString()));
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
        // execute() runs this on the calling thread before returning, so the owner's view fields
        // must already be assigned.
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
