package app.video.browse;

import androidx.fragment.app.k_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.s_2;

import app.browse.CategoryFragment;
import app.browse.MovieFragment;
import app.browse.RecommendFragment;
import app.browse.TvShowFragment;

import localvideos.DialogHolder;
import localvideos.FolderListFragment;

/**
 * Tab kind 0 gives four tabs. Any other tab kind gives two.
 */
public final class VideoTabsAdapter extends s_2 {
    public final int tabKind;

    public VideoTabsAdapter(q_2 fm, int tabKind) {
        super(fm, 0);
        this.tabKind = tabKind;
    }

    /**
     * c, k and d must agree on positions. Every position below this count needs a fragment from k
     * and a title from d.
     */
    @Override
    public final int c() {
        int tabKind = this.tabKind;
        if (tabKind == 0) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Position 0 and any position above 3 both get RecommendFragment, so "Recommend" is the first
     * tab.
     */
    @Override
    public final k_2 k(int position) {
        int tabKind = this.tabKind;
        if (tabKind == 0) {
            if (position == 1) {
                return new MovieFragment();
            } else if (position == 2) {
                return new TvShowFragment();
            } else if (position == 3) {
                return new CategoryFragment();
            } else {
                return new RecommendFragment();
            }
        }
        // Positions past 1 return null. c caps this kind at 2, so they are never within range.
        if (position == 0) {
            return new DialogHolder();
        } else if (position == 1) {
            return new FolderListFragment();
        } else {
            return null;
        }
    }

    @Override
    public final CharSequence d(int position) {
        int tabKind = this.tabKind;
        if (tabKind == 0) {
            // Titles follow the same position order as k, so reorder both together.
            return position == 1 ? "Movie" : position == 2 ? "TV Show" : position == 3 ? "Category" : "Recommend";
        }
        return position == 0 ? "All Videos" : position == 1 ? "All Folders" : null;
    }
}
