/*
 * Builds a two-tab screen. The ViewPager gets an adapter on the child fragment manager holding an
 * image status page and a video status page. The SmartTabLayout is then bound to that pager, so
 * tab taps and swipes stay in step.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prilavel.castlevideos.R;
import pager.TabPagerAdapter;

public class SaveStatusFragment extends Fragment{
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_save_status, viewGroup, false);
        viewPager = inflate.findViewById(R.id.viewpager);
        tabLayout = inflate.findViewById(R.id.tablayout);
        // The child fragment manager is used because both pages are nested inside this fragment
        // rather than the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        adapter.addFragment(new ImageStatusFragment(), "Photos");
        adapter.addFragment(new VideoStatusFragment(), "Videos");
        viewPager.setAdapter(adapter);
        // Binding must follow setAdapter, because SmartTabLayout builds its tabs from the pager's
        // current adapter.
        tabLayout.setViewPager(viewPager);
        return inflate;
    }
}
