/*
 * Fragment that shows MainActivity.folderPaths in a RecyclerView through a HomeContentAdapter and
 * redraws the rows on every resume.
 */
package localvideos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.MainActivity;

import app.ui.adapter.HomeContentAdapter;

/**
 * The "All Folders" tab: each folder that holds videos, with its video count.
 */
public class FolderListFragment extends Fragment {
    public HomeContentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        adapter = new HomeContentAdapter(requireActivity());
        // The adapter shares this very list object, so a rescan that refills the same list appears
        // on the next notify; a new list assigned to folderPaths would not reach the adapter.
        adapter.items = MainActivity.folderPaths;
        ((RecyclerView) view.findViewById(R.id.rv)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts come from MainActivity's latest scan.
        adapter.notifyDataSetChanged();
    }
}
