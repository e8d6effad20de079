/*
 * Start menu with a native ad, a banner, and back, downloader, player and settings entries that go
 * to StartClickListener with indexes 0 to 3. A premium entry is shown and wired only for premium
 * users whose ads are not suspended. requestPermissions asks Dexter for media permissions chosen
 * by SDK level and passes its int argument to PermissionResultListener. Back behavior depends on
 * two AdManager counters.
 */
package com.prilavel.castlevideos.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;

import handlers.ActivityCallback;
import handlers.StartClickListener;
import handlers.PermissionResultListener;

import dialogs.ExitDialogFragment;

import helpers.DocumentsHelper;

import ads.AdManager;

public class StartActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_app);
        MyApplication.setupRootView(this, findViewById(R.id.main));

        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_container), 2);
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.llBannerAd));
        findViewById(R.id.iv_back).setOnClickListener(new StartClickListener(this, 0));
        findViewById(R.id.cardDownloader).setOnClickListener(new StartClickListener(this, 1));
        findViewById(R.id.cardPlayer).setOnClickListener(new StartClickListener(this, 2));
        findViewById(R.id.cardSettings).setOnClickListener(new StartClickListener(this, 3));
        // Otherwise the premium view keeps its layout visibility and gets no click listener.
        if (AdManager.premiumUser && !AdManager.adsSuspended){
            findViewById(R.id.premium).setVisibility(View.VISIBLE);
            findViewById(R.id.premium).setOnClickListener(new StartClickListener(this, 4));
        }
    }

    public static final int STORAGE_PERMISSION_REQUEST = 0;

    public final void requestPermissions(int i) {
        String[] permissions;
        // On API 33 (TIRAMISU) and later the granular image and video read permissions are
        // requested; below that, the legacy storage read and write permissions are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        Dexter.withActivity(this)
                .withPermissions(permissions)
                .withListener(new PermissionResultListener(this, i))
                .withErrorListener(new ActivityCallback(this))
                .onSameThread()
                .check();
    }
    @Override
    public final void onBackPressed() {
        // adLoadCount is tested first, so when both counters equal 1 the exit prompt wins. The
        // dialog fragment appears only when adSlotCount is 1 and adLoadCount is not, and every
        // other case finishes directly.
        if (AdManager.adLoadCount == 1) {
            DocumentsHelper.showExitPrompt(this, new ActivityCallback(this));
        } else if (AdManager.adSlotCount == 1){
            new ExitDialogFragment().show(getSupportFragmentManager(),"");
        }else {
            finish();
        }
    }

}
