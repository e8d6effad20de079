package app.video.browse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.browse.CategoryFragment;
import app.browse.MovieFragment;
import app.browse.RecommendFragment;
import app.browse.TvShowFragment;

import localvideos.DialogHolder;
import localvideos.FolderListFragment;

/**
 * Tab kind 0 gives four tabs. Any other tab kind gives two.
 */
public final class VideoTabsAdapter extends FragmentPagerAdapter {
    public final int tabKind;

    public VideoTabsAdapter(FragmentManager fm, int tabKind) {
        super(fm, 0);
        this.tabKind = tabKind;
    }

    /**
     * getCount, getItem and getPageTitle must agree on positions. Every position below this count
     * needs a fragment from getItem and a title from getPageTitle.
     */
    @Override
    public final int getCount() {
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
    public final Fragment getItem(int position) {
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
        // Positions past 1 return null. getCount caps this kind at 2, so they are never within range.
        if (position == 0) {
            return new DialogHolder();
        } else if (position == 1) {
            return new FolderListFragment();
        } else {
            return null;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int tabKind = this.tabKind;
        if (tabKind == 0) {
            // Titles follow the same position order as getItem, so reorder both together.
            return position == 1 ? "Movie" : position == 2 ? "TV Show" : position == 3 ? "Category" : "Recommend";
        }
        return position == 0 ? "All Videos" : position == 1 ? "All Folders" : null;
    }
}
