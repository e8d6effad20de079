/*
 * Builds the tabbed home of the second catalogue. After the layout is set, Binding looks up the
 * pager and the tab strip once, and VideoTabsAdapter supplies both the pages and the tab titles.
 * The two views are linked both ways: page swipes move the selected tab through
 * TabLayoutOnPageChangeListener, and tab choices reach MainTabListener, which is handed this
 * activity and its public binding.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilavel.castlevideos.R;

import app.listeners2.MainTabListener;
import app.listeners3.ClickDispatcher;
import app.video.browse.VideoTabsAdapter;

/**
 * The second catalogue's home: tabs Recommend, Movie, TV Show and Category over one ViewPager.
 */
public class AdultMainActivity extends AppCompatActivity {
    /**
     * Null until onCreate has called setContentView; other classes reach the pager and the tabs
     * through it.
     */
    public Binding binding;

    /**
     * The views of activity_adult_main that other classes reach.
     */
    public static final class Binding {
        public final ViewPager viewPager;
        public final TabLayout tabLayout;

        /**
         * Must run after setContentView, otherwise findViewById finds nothing and both fields stay
         * null.
         */
        Binding(AdultMainActivity activity) {
            this.viewPager = activity.findViewById(R.id.viewPager);
            this.tabLayout = activity.findViewById(R.id.tabLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adult_main);
        binding = new Binding(this);
        findViewById(R.id.ivBack).setOnClickListener(new ClickDispatcher(this, 8));
        VideoTabsAdapter adapter = new VideoTabsAdapter(getSupportFragmentManager(), 0);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive. With 4 tabs the limit is 4, so
        // swiping never destroys a tab's fragment and each tab keeps what it loaded.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        // Each tab shows its title in a TextView, which MainTabListener restyles when chosen.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabText = new TextView(this);
            tabText.setText(adapter.getPageTitle(i));
            // Tabs are added in adapter order, so tab i always matches page i, which the
            // page-change listener relies on.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabText));
        }
        // Swipes update the selected tab; taps on a tab go to the MainTabListener registered next.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new MainTabListener(this));
    }
}
