/*
 * Keeps a tab layout and the activity's view pager in step: selecting a tab moves the pager to
 * that tab's position and restyles the tab's text view. Reselecting and unselecting do nothing
 * here.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMainActivity;
import com.prilavel.castlevideos.R;

import androidx.core.content.ContextCompat;

public final class MainTabListener implements TabLayout.OnTabSelectedListener {

    public final AdultMainActivity mainActivity;

    public MainTabListener(AdultMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the pager page index, so tab order must match page
        // order.
        mainActivity.binding.viewPager.setCurrentItem(tab.getPosition());
        View customView = tab.getCustomView();
        // A tab with no custom view, or a custom view that is not a TextView, only moves the pager
        // and is not restyled.
        if (customView instanceof TextView) {
            TextView tabText = (TextView) customView;
            tabText.setTextSize(17.0f);
            tabText.setTextColor(ContextCompat.getColor(mainActivity, R.color.appMainColor));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
