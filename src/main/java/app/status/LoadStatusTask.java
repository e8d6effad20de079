/*
 * Loads an image status list (mode 0) or a video status list (any other mode) in the background
 * for the fragment it was built with. onPreExecute shows the fragment's loaderLayout, and
 * doInBackground calls loadStatuses or loadVideos off the UI thread and returns null.
 * onPostExecute passes that null to afterLoad, which posts a ControlsHideTask (mode 28 or 29) to
 * run one second later. The fragment must match the mode or the casts throw.
 */
package app.status;

import android.os.AsyncTask;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.listeners3.ControlsHideTask;

public final class LoadStatusTask extends AsyncTask {
    public final int mode;
    public final Fragment fragment;

    public final void afterLoad(Void result) {
        switch (mode) {

        case 0:

            super.onPostExecute(result);

            // The Handler binds to the looper of the thread running onPostExecute, which is the UI
            // thread, so the task runs there after 1000 ms.
            new Handler().postDelayed(new ControlsHideTask(this, 28), 1000L);
            return;
        default:

            super.onPostExecute(result);

            new Handler().postDelayed(new ControlsHideTask(this, 29), 1000L);
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        Fragment fragment = this.fragment;
        int taskMode = mode;
        // Both switches lead to the same choice: mode 0 loads images here, and any other mode
        // skips this block and loads videos in the default below.
        switch (taskMode) {


        case 0:

            switch (taskMode) {

            case 0:
                ((ImageStatusFragment) fragment).loadStatuses();

                return null;
            default:

                ((VideoStatusFragment) fragment).loadVideos();

                return null;
            }

        }

        switch (taskMode) {

        case 0:
            ((ImageStatusFragment) fragment).loadStatuses();

            return null;

        default:

            ((VideoStatusFragment) fragment).loadVideos();

            return null;

        }

    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (mode) {

        case 0:
            afterLoad((Void) obj);
            return;

        default:

            afterLoad((Void) obj);
        }

    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {

        case 0:
            super.onPreExecute();
            ((ImageStatusFragment) fragment).loaderLayout.setVisibility(0);

            return;
        default:

            super.onPreExecute();
            ((VideoStatusFragment) fragment).loaderLayout.setVisibility(0);
        }

    }

    public LoadStatusTask(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
