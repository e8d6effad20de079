/*
 * Feeds the track dialog's ViewPager one page for each entry in trackTypeOrder. Each page shows
 * that type's fragment, titled with ExoPlayer's UI strings.
 */
package app.player.ui;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.exoplayer2.ui.R;

public final class TrackTabAdapter extends FragmentPagerAdapter {
    public final TrackSelectionDialog dialog;

    public TrackTabAdapter(TrackSelectionDialog dialog, FragmentManager fragmentManager) {
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible tab's fragment is resumed.
        super(fragmentManager, 1);
        this.dialog = dialog;
    }

    @Override
    public final int getCount() {
        return this.dialog.trackTypeOrder.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        TrackSelectionDialog dialog = this.dialog;
        Resources res = dialog.getResources();
        int type = ((Integer) dialog.trackTypeOrder.get(position)).intValue();
        int resId;
        // Track type 1 is audio, 2 is video and 3 is text. createFor only adds these three, so the
        // throw is reached only if trackTypeOrder holds another value.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    throw new IllegalArgumentException();
                }
                resId = R.string.exo_track_selection_title_text;
            } else {
                resId = R.string.exo_track_selection_title_video;
            }
        } else {
            resId = R.string.exo_track_selection_title_audio;
        }
        return res.getString(resId);
    }

    @Override
    public final Fragment getItem(int position) {
        TrackSelectionDialog dialog = this.dialog;
        // Maps a position to a type and the type to its fragment. With video and text present,
        // position 1 is type 3 and returns the text fragment.
        return (Fragment) dialog.fragments.get(((Integer) dialog.trackTypeOrder.get(position)).intValue());
    }
}
