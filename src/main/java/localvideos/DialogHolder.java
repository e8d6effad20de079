/*
 * Fragment that inflates a RecyclerView page and attaches a HomeSectionAdapter whose info clicks
 * go to an ActionDispatcher of kind 20 bound to this fragment. On each resume it points the
 * adapter at MainActivity.videoList and redraws every row.
 */
package localvideos;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.MainActivity;

import app.callback.ActionDispatcher;
import app.ui.adapter.HomeSectionAdapter;

/**
 * The "All Videos" tab: every video MainActivity found, newest first. It also holds the details
 * dialog that a row's info button opens.
 */
public class DialogHolder extends Fragment {
    public Dialog dialog;
    public HomeSectionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        // The adapter is created here, and onResume always runs after onCreateView, so onResume
        // always finds it set.
        adapter = new HomeSectionAdapter(requireActivity());
        adapter.infoListener = new ActionDispatcher(this, 20);
        ((RecyclerView) view.findViewById(R.id.rv)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity builds a new list on every resume, so the rows are read again here.
        adapter.videoFiles = MainActivity.videoList;
        // Redraws every row, because the list reference itself may have been replaced.
        adapter.notifyDataSetChanged();
    }
}
