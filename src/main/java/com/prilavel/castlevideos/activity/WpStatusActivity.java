/*
 * Tabbed status screen with three fragment pages (WhatsApp, WA Business and saved statuses) in a
 * ViewPager driven by TabPagerAdapter and shown through a SmartTabLayout strip. It also shows a
 * banner ad and a back button.
 */
package com.prilavel.castlevideos.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;

import app.listeners3.ClickDispatcher;

import pager.TabPagerAdapter;

import app.status.WaStatusFragment;
import app.status.WbStatusFragment;
import app.status.SaveStatusFragment;

import ads.AdManager;

public class WpStatusActivity extends AppCompatActivity {
    public TabPagerAdapter tabPagerAdapter;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_status);
        MyApplication.setupRootView(this, findViewById(R.id.main));
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.llBannerAd));

        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 17));
        tabLayout = findViewById(R.id.tabLayOut);
        viewPager = findViewById(R.id.viewpager);
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        // The order of the addFragment calls sets the tab order and the titles the strip shows.
        tabPagerAdapter.addFragment(new WaStatusFragment(),"Whatsapp");
        tabPagerAdapter.addFragment(new WbStatusFragment(),"WA Business");
        tabPagerAdapter.addFragment(new SaveStatusFragment(),"Saved");
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 3 is more than the two off-screen pages that three tabs can have, so every
        // page stays alive and switching tabs does not recreate a fragment.
        viewPager.setOffscreenPageLimit(3);
        // The strip is attached after the adapter is set so it can read the page titles from the
        // adapter.
        tabLayout.setViewPager(viewPager);
    }
}
