/*
 * Grid adapter for recent statuses with a checkbox in each cell. getView inflates a square cell,
 * shows a play icon for video files, loads the file with Glide, and connects both the checkbox and
 * a cell click. The adapter keeps the caller's list by reference, and checkbox changes write into
 * it before the selection listener is told.
 */
package app.videolist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import app.ui.adapter.MovieClickListener;

import java.util.ArrayList;
import java.util.List;

import utils.FileUtils;

public final class RecentVideoAdapter extends BaseAdapter {

    public final Activity activity;

    /**
     * The same list object the caller passed in, not a copy; checkbox changes set flags on its
     * items.
     */
    public final List items;

    public final LayoutInflater inflater;
    public final int screenWidth;
    public final SelectionListener selectionListener;

    public RecentVideoAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, SelectionListener selectionListener) {

        this.activity = fragmentActivity;
        this.items = arrayList;
        this.inflater = (LayoutInflater) fragmentActivity.getSystemService("layout_inflater");
        this.screenWidth = fragmentActivity.getResources().getDisplayMetrics().widthPixels;
        this.selectionListener = selectionListener;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, boxed, not the StatusModel; callers must read items
        // directly.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view is ignored. Inflating with a
        // null parent drops the layout's own size params, so the explicit setLayoutParams below
        // sets the size.
        View inflate = this.inflater.inflate(R.layout.row_recent, (ViewGroup) null);
        ((ImageView) inflate.findViewById(R.id.play)).setVisibility(!FileUtils.videoTypeOf(((StatusModel) this.items.get(i)).getFilePath()).isEmpty() ? View.VISIBLE : View.GONE);
        // Three cells per row on a 1080px wide reference screen.
        int i2 = (screenWidth * 320) / 1080;
        inflate.setLayoutParams(new AbsListView.LayoutParams(i2, i2));
        Glide.with(activity).load(((StatusModel) this.items.get(i)).getFilePath())
                .into((ImageView) inflate.findViewById(R.id.gridImage));
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkbox);
        // The listener is attached before setChecked, so restoring a selected item's state fires
        // it when the box changes. That writes the same value back and notifies the selection
        // listener.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, i));
        checkBox.setChecked(((StatusModel) this.items.get(i)).isSelected());

        // Action code 10 with this adapter tells MovieClickListener which click path to follow for
        // this position.
        inflate.setOnClickListener(new MovieClickListener(i, 10, this));
        return inflate;
    }
}
