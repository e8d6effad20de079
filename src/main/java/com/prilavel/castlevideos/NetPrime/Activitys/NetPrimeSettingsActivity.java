/*
 * Settings screen. It shows the saved isExtraVideoShow flag on a switch and AdManager's user id,
 * and routes six views to SettingsClickListener kinds 0 to 5. No change listener is attached to
 * the switch here, so this code only reads the flag through PrefsHelper kind 0.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.prilavel.castlevideos.R;

import ads.AdManager;
import app.listeners.SettingsClickListener;
import app.listeners3.WebPlayerHost;
import preferences.PrefsHelper;
import ui.binding.DetailBinding;

/**
 * NetPrime settings: the extra-videos switch, the account id, the update link, the support mail
 * and the copyright note.
 */
public class NetPrimeSettingsActivity extends WebPlayerHost {
    public DetailBinding binding;
    public PrefsHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netprime_settings);
        prefs = new PrefsHelper(this, 0);
        // Reuses DetailBinding with the settings layout's ids, in an order that differs from the
        // details screen. layoutLeft must be a SwitchCompat because it is cast to one just below.
        binding = new DetailBinding((LinearLayout) findViewById(R.id.rootView), findViewById(R.id.progressBar),
                findViewById(R.id.ivThumb), (CardView) findViewById(R.id.cardInfo), findViewById(R.id.layoutLeft),
                findViewById(R.id.ivBanner), findViewById(R.id.viewDivider), findViewById(R.id.viewTop),
                findViewById(R.id.viewHeader), findViewById(R.id.viewEnd), findViewById(R.id.lytBottom),
                findViewById(R.id.layoutRight), findViewById(R.id.lytMiddle), findViewById(R.id.viewSpacer),
                findViewById(R.id.viewFooter), findViewById(R.id.ivPoster), findViewById(R.id.tvName),
                findViewById(R.id.tvYear), findViewById(R.id.tvGenre), findViewById(R.id.tvRating),
                findViewById(R.id.lytExtra), findViewById(R.id.lytTop));
        ((SwitchCompat) binding.layoutLeft).setChecked(prefs.getBoolean("isExtraVideoShow"));
        // Shows the value at onCreate time; a later change appears only when the screen is
        // recreated.
        binding.tvName.setText(AdManager.userId);
        // Kinds 0 to 5 go in order to ivThumb, viewTop, viewHeader, viewEnd, lytBottom and
        // layoutRight. SettingsClickListener decides what each kind does.
        binding.ivThumb.setOnClickListener(new SettingsClickListener(this, 0));
        binding.viewTop.setOnClickListener(new SettingsClickListener(this, 1));
        binding.viewHeader.setOnClickListener(new SettingsClickListener(this, 2));
        binding.viewEnd.setOnClickListener(new SettingsClickListener(this, 3));
        binding.lytBottom.setOnClickListener(new SettingsClickListener(this, 4));
        binding.layoutRight.setOnClickListener(new SettingsClickListener(this, 5));
    }
}
