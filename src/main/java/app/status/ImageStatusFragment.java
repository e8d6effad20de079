/*
 * Shows image files found under Download/<app name>/Images on external storage in a grid with
 * select-all and refresh controls. onViewCreated binds the views, hooks SelectAllListener and
 * FabScrollListener in mode 0, and starts LoadStatusTask mode 0, which runs loadStatuses off the
 * UI thread to fill statuses. SelectAllListener reads statuses and fills selectedStatuses. A
 * result whose request and result codes are both 10 rebuilds the list and adapter and resets the
 * selection controls.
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

import app.listeners3.ClickDispatcher;
import app.sorting.FileNameComparator;
import app.videolist.StatusGridAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageStatusFragment extends Fragment {
    public LinearLayout actionLayout;
    public FragmentActivity activity;
    /**
     * Filled and cleared by SelectAllListener; the field is final, so the same list object is kept
     * and only its contents change.
     */
    public final ArrayList selectedStatuses;
    public ArrayList statuses;
    public RelativeLayout emptyLayout;
    public RelativeLayout loaderLayout;
    public GridView videoGrid;
    public final int requestCode = 10;
    public StatusGridAdapter adapter;
    public FloatingActionButton refreshButton;
    public CheckBox selectAll;
    /**
     * Held so onDestroy can cancel a load that is still running.
     */
    public LoadStatusTask loadTask;

    {
        this.statuses = new ArrayList();
        this.selectedStatuses = new ArrayList();
    }

    public final void loadStatuses() {
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getResources().getString(R.string.app_name) + "/Images";
        File file = new File(path);

        // A new list replaces the old one before anything is read, so a missing folder or a failed
        // listing leaves it empty instead of keeping earlier entries.
        this.statuses = new ArrayList();

        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles gives null when the folder can't be read, and the empty list stays.
            if (listFiles == null) {
                return;
            }
            Arrays.sort(listFiles, FileNameComparator.comparator);

            for (File imageFile : listFiles) {
                this.statuses.add(new StatusModel(imageFile.getAbsolutePath()));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            this.adapter.notifyDataSetChanged();
            loadStatuses();
            // loadStatuses assigned a new list object that the old adapter doesn't hold, so a
            // fresh adapter is built and set on the grid.
            this.adapter = new StatusGridAdapter(getActivity(), this.statuses);
            this.videoGrid.setAdapter(this.adapter);
            this.actionLayout.setVisibility(8);
            // This is a programmatic change, so SelectAllListener ignores it because it acts only
            // while the box is pressed.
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
        // loaderLayout must be bound before execute below, because execute runs onPreExecute on
        // this thread straight away and that makes loaderLayout visible.
        this.loaderLayout = (RelativeLayout) view.findViewById(R.id.loaderLay);
        this.emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLay);
        this.videoGrid = (GridView) view.findViewById(R.id.videoGrid);
        this.actionLayout = (LinearLayout) view.findViewById(R.id.actionLay);
        this.refreshButton = (FloatingActionButton) view.findViewById(R.id.btnRefresh);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.selectAll);
        this.selectAll = checkBox;
        checkBox.setOnCheckedChangeListener(new SelectAllListener(this, 0));
        LoadStatusTask loadStatusTask = new LoadStatusTask(this, 0);
        this.loadTask = loadStatusTask;
        loadStatusTask.execute(new Void[0]);
        view.findViewById(R.id.btnRefresh).setOnClickListener(new ClickDispatcher(this, 19));
        this.videoGrid.setOnScrollListener(new FabScrollListener(this, 0));
    }
}
