/*
 * Runs once per process start. It registers the app-open ad observer with the process lifecycle,
 * then stores the default-named shared preferences in the static PrefsStore.prefs so other code
 * can read them without a Context. setupRootView is a static helper that activities call with
 * their root view.
 */
package com.prilavel.castlevideos;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdFlags;
import app.prefs.PrefsStore;

/**
 * The app: it opens the app-wide preferences, registers the process lifecycle observer that shows
 * the app-open ad when the app comes back, and lays every screen out edge to edge.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AdFlags());
        // The status screens keep their "Loaded" flag here.
        PrefsStore.prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
    }

    /**
     * The screen is drawn behind the system bars; its root view is padded by their size.
     */
    public static void setupRootView(Activity activity, View root) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        // The listener runs again on every insets pass, for example on rotation or when the bars
        // show. It returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
