/*
 * Maps a layout's binding tag to its resource id, filled once when the class loads.
 */
package layouts;

import com.prilavel.castlevideos.R;

import java.util.HashMap;

/**
 * The root tag of each data binding layout, with the layout it names.
 */
public final class DataBindingIds {
    /**
     * A capacity of 1 fits the single entry.
     */
    public static final HashMap<String, Integer> layoutIdLookup = new HashMap<>(1);

    static {
        layoutIdLookup.put("layout/lout_video_detail_0", R.layout.lout_video_detail);
    }
}
