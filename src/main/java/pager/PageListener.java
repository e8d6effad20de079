/*
 * ViewPager page-change listener that implements all three callbacks with empty bodies, so
 * scrolling and page selection trigger no work.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the local video tabs (kind 3) and the status preview (kind 2). Both screens
 * read the current page from their pager when they need it, so page changes need no action here.
 */
public final class PageListener implements ViewPager.OnPageChangeListener {
    public PageListener(Object host, int kind) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
