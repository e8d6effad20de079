/*
 * Shows the settings screen with a banner ad. It wires the back button and the privacy, rate and
 * share-apps cards to separate SettingsClickListener instances with indexes 0 to 3.
 */
package com.prilavel.castlevideos.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;

import handlers.SettingsClickListener;

import ads.AdManager;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        MyApplication.setupRootView(this, findViewById(R.id.main));
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.llBannerAd));
        // Each view gets its own listener instance, and the index passed with it is the only
        // difference between them.
        findViewById(R.id.iv_back).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.cardPrivacy).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.cardRate).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.cardShareApps).setOnClickListener(new SettingsClickListener(this, 3));
    }
}
