/*
 * Splash screen built on BaseSplashActivity that ignores back presses. onCreate sets
 * AdManager.userId from the device's ANDROID_ID and then looks up that user's document in the
 * Firestore "Users" collection. A successful lookup goes to AdCompletionListener and a failure to
 * TaskDispatcher. checkAppVersion separately reads the installed versionCode and passes it, with
 * another AdCompletionListener, to fetchAdConfig.
 */
package com.prilavel.castlevideos.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.firestore.FirebaseFirestore;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import com.prilavel.castlevideos.R;

import java.util.Date;
import java.util.UUID;

import app.dispatch.TaskDispatcher;

import listeners.AdCompletionListener;

import ads.AdManager;
import ads.AppUpdateStateListener;

import preferences.PrefsHelper;

public class SplashActivity extends BaseSplashActivity {
    public static int launchCount;
    public String savedUserToken;
    public String savedUserId;
    public PrefsHelper prefs;
    public static Date launchDate;

    // Back is ignored while the splash screen is shown
    @Override
    public final void onBackPressed() {
    }

    {
        // This instance initializer runs during construction, before onCreate, and sets
        // mainHandler and adHelper, which are inherited because this class does not declare them.
        mainHandler = null;
        adHelper = new AppUpdateStateListener(this);
    }

    public int retryCount;

    public InstallReferrerClient referrerClient;
    public long startTime;

    public final void fetchUserFromFirestore() {
        // The document id is AdManager.userId, so the id must be set before this call, as onCreate
        // does.
        FirebaseFirestore.getInstance().collection("Users").document(AdManager.userId).get().addOnSuccessListener(new AdCompletionListener(this)).addOnFailureListener(new TaskDispatcher(this, 27));
    }

    public final void checkAppVersion() {
        PackageManager manager = getPackageManager();
        // If the package lookup fails, versionCode stays 0 and 0 is passed on to fetchAdConfig.
        int versionCode = 0;

        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        fetchAdConfig(this, versionCode, new AdCompletionListener(this));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        prefs = new PrefsHelper(this, 0);

        try {
            AdManager.userId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // This fallback runs only if reading ANDROID_ID throws. An empty stored "androidId" is
            // replaced by a random UUID with its dashes removed (32 hex characters), and the new
            // value is not written back here.
            AdManager.userId = prefs.preferences.getString("androidId", null).isEmpty() ? UUID.randomUUID().toString().replace("-", "") : prefs.preferences.getString("androidId", null);
            e.printStackTrace();
        }

        fetchUserFromFirestore();
    }
}
