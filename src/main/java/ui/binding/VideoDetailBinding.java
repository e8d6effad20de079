/*
 * Binds the lout_video_detail layout. Its path, folder, size, height, width, date and duration
 * text views and its ok button are collected by id into array slots and handed to the base binding
 * in the order its constructor expects.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilavel.castlevideos.R;

public final class VideoDetailBinding extends BaseBinding {

    /**
     * Maps each view id to its slot in the array built by mapViews. Slots 1 to 8 are fixed here
     * and slot 0 is kept for the root, so the array needs nine entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_path, 1);
        sViewsWithIds.put(R.id.tv_folder, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_height, 4);
        sViewsWithIds.put(R.id.tv_width, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_duration, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }

    public VideoDetailBinding(View root) {
        this(root, mapViews(root));
    }

    private VideoDetailBinding(View root, Object[] views) {
        // Slots are passed in the base constructor's order, not slot order: 8 (btn_ok), 6 (date),
        // 7 (duration), 2 (folder), 4 (height), 1 (path), 3 (size), 5 (width).
        super(root, (AppCompatTextView) views[8], (AppCompatTextView) views[6], (AppCompatTextView) views[7],
                (AppCompatTextView) views[2], (AppCompatTextView) views[4], (AppCompatTextView) views[1],
                (AppCompatTextView) views[3], (AppCompatTextView) views[5]);
        ((LinearLayout) views[0]).setTag("layout/lout_video_detail_0");
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched back
        // from the view alone.
        root.setTag(R.id.dataBinding, this);
        // mDirtyFlags starts at -1 and is set to 1 while holding this object's monitor;
        // requestRebind then runs outside the lock.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Collects the layout's views into slots given by sViewsWithIds; slot 0 is the root.
    private static Object[] mapViews(View root) {
        Object[] views = new Object[9];
        mapBindings(root, views, sViewsWithIds, true);
        return views;
    }
}
