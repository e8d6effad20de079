/*
 * Shows video files found under Download/<app name>/Videos on external storage in a grid with
 * select-all and refresh controls. onViewCreated binds the views, starts LoadStatusTask mode 1,
 * which runs loadVideos off the UI thread, and hooks SelectAllListener, ClickDispatcher and
 * FabScrollListener in mode 1. Unlike the image fragment, videos starts as null and gets a list
 * only once the folder exists. A result whose request and result codes are both 10 reloads and,
 * when a list exists, rebuilds the adapter.
 */
package app.status;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.sorting.FileNameComparator;
import app.videolist.StatusGridAdapter;
import app.listeners3.ClickDispatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoStatusFragment extends Fragment {
    public LinearLayout actionLayout;
    public FragmentActivity activity;
    public final ArrayList selectedVideos;
    /**
     * Stays null until loadVideos finds the folder, so code that reads it must allow for null, as
     * onActivityResult does.
     */
    public ArrayList videos;
    public RelativeLayout emptyLayout;
    public RelativeLayout loaderLayout;
    public GridView videoGrid;
    public final int requestCode = 10;
    public StatusGridAdapter adapter;
    public FloatingActionButton refreshButton;
    public LoadStatusTask loadTask;
    public CheckBox selectAll;

    {
        this.videos = null;
        this.selectedVideos = new ArrayList();
    }

    public final void loadVideos() {
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getResources().getString(R.string.app_name) + "/Videos";
        File file = new File(path);
        // If the folder is missing, videos keeps its previous value: null on the first load, or
        // the older list on a reload.
        if (file.isDirectory()) {
            // Replaced before listing, so a failed listing leaves an empty list rather than stale
            // entries.
            this.videos = new ArrayList();
            if (!file.isDirectory()) {
                return;
            }
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                // listFiles gives null when the folder can't be read.
                return;
            }
            Arrays.sort(listFiles, FileNameComparator.comparator);
            for (File videoFile : listFiles) {
                this.videos.add(new StatusModel(videoFile.getAbsolutePath()));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            this.adapter.notifyDataSetChanged();
            loadVideos();
            if (this.videos != null) {
                // loadVideos may have assigned a new list object that the old adapter doesn't
                // hold, so a new adapter is set on the grid.
                this.adapter = new StatusGridAdapter(getActivity(), this.videos);
                this.videoGrid.setAdapter(this.adapter);
            }
            this.actionLayout.setVisibility(8);
            // This is a programmatic change, so SelectAllListener, which acts only while the box
            // is pressed, leaves the selection alone.
            this.selectAll.setChecked(false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_my_status, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.loaderLayout = (RelativeLayout) view.findViewById(R.id.loaderLay);
        this.emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLay);
        this.videoGrid = (GridView) view.findViewById(R.id.videoGrid);
        this.actionLayout = (LinearLayout) view.findViewById(R.id.actionLay);
        this.refreshButton = (FloatingActionButton) view.findViewById(R.id.btnRefresh);
        // loaderLayout is bound above because execute runs onPreExecute on this thread at once,
        // and that shows the layout.
        LoadStatusTask loadStatusTask = new LoadStatusTask(this, 1);
        this.loadTask = loadStatusTask;
        loadStatusTask.execute(new Void[0]);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.selectAll);
        this.selectAll = checkBox;
        checkBox.setOnCheckedChangeListener(new SelectAllListener(this, 1));
        view.findViewById(R.id.btnRefresh).setOnClickListener(new ClickDispatcher(this, 1));
        this.videoGrid.setOnScrollListener(new FabScrollListener(this, 1));
    }
}
