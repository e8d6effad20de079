/*
 * Home screen. It binds the home layout and wires the four top buttons (ivPremium, ivSearch,
 * ivAdult, ivSettings) to MainActivityClickListener kinds 0 to 3. It then requests the home
 * content once, answered by HomeResponseCallback kind 1. isHomeLoaded is never set here and stays
 * false until other code changes it.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;

import com.prilavel.castlevideos.NetPrime.ApiClient.APIClient;
import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;
import com.prilavel.castlevideos.R;

import app.listeners.HomeResponseCallback;
import app.listeners.MainActivityClickListener;
import app.listeners3.WebPlayerHost;
import preferences.PrefsHelper;
import ui.binding.HomeBinding;

/**
 * NetPrime home: the slider, latest movies and series, genre rows, and the top buttons
 * (subscription, search, the second catalogue, settings).
 */
public class NetPrimeMainActivity extends WebPlayerHost {
    public HomeBinding binding;
    public PrefsHelper preferences;
    public boolean isHomeLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netprime_main);
        // Created before the request is sent, so it already exists when any response callback
        // runs.
        preferences = new PrefsHelper(this, 0);
        binding = new HomeBinding(findViewById(R.id.rootView), findViewById(R.id.autoWebAds), findViewById(R.id.viewPager),
                findViewById(R.id.rlBanner), findViewById(R.id.dotsIndicator), findViewById(R.id.cardBanner),
                findViewById(R.id.ivLogo), findViewById(R.id.lytRow1), findViewById(R.id.lytRow2), findViewById(R.id.lytRow3),
                findViewById(R.id.animFirst), findViewById(R.id.animSecond), findViewById(R.id.rvFirst),
                findViewById(R.id.rvSecond), findViewById(R.id.rvThird), findViewById(R.id.ivFooter), findViewById(R.id.lytFooter));
        findViewById(R.id.ivPremium).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.ivSearch).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.ivAdult).setOnClickListener(new MainActivityClickListener(this, 2));
        findViewById(R.id.ivSettings).setOnClickListener(new MainActivityClickListener(this, 3));
        // One request per onCreate. Recreating the activity, for example on rotation, fetches the
        // home content again.
        APIClient.getClient().create(APIInterface.class).getHomeContent().enqueue(new HomeResponseCallback(this, 1));
    }
}
