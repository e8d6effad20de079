/*
 * Drives SplashActivity end to end under Robolectric against a local HTTP server from
 * StandInServer, whose address setUp puts in the config.url system property. Each launch ends in a
 * started activity or a dialog. The download and the user lookup finish asynchronously, so tests
 * poll with await, which also runs the main looper. The served config is checked through
 * AdManager's static fields, which persist between tests, so tests that change them reset them.
 * serveConfig swaps in a custom JSON body for one test.
 */
package com.prilavel.castlevideos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.firestore.FirebaseFirestore;
import com.prilavel.castlevideos.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import ads.KeepAdSettings;
import ads.ConfigResponseListener;
import listeners.AdCompletionListener;
import standin.Launcher;
import standin.StandInServer;

/**
 * Launch: the splash screen reads the user record, downloads the stand-in server's config and
 * leaves by the install referrer.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private String base;

    // Other tests share the ad settings: leave the ads off, as before.
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        base = StandInServer.start();
        System.setProperty("config.url", base + "config");
        // The id doubles as the user id: the first test expects AdManager.userId to equal it, and
        // the VIP test overrides it to match its Firestore document.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "splash-user");
    }

    /**
     * Polls done up to 300 times. Each round advances the main looper by 100 ms of virtual time
     * and sleeps 10 ms of real time, so work on other threads can finish. That caps the wait at 30
     * s virtual and about 3 s of sleep. On timeout it just returns, and the caller's own
     * assertions then fail.
     */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a RuntimeException, failing the test rather than resuming
                // the loop.
                throw new RuntimeException(e);
            }
        }
    }

    private Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-slot array, because the lambda can capture only effectively final locals but must
        // hand back the intent it found.
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from the queue as it returns it.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void configReachesAdManagerAndReferrerFailureOpensLocalVideos() {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash-user", AdManager.userId);
        assertEquals(base + "adult/", AdManager.adultBaseUrl);
        assertEquals(2, AdManager.adNetwork);
        assertTrue(AdManager.headlines.contains("Status Player"));
        assertEquals(1, app.getSharedPreferences("ad_pref", 0).getInt("app_needInternet", 0));
    }

    @Test
    public void splashPausedDuringItsWaitLeavesAfterResume() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // mainHandler becoming non-null marks the splash as waiting; pausing and resuming at that
        // point must still lead to MainActivity.
        await(() -> splash.get().mainHandler != null);
        splash.pause().resume();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void organicInstallOpensStartMenu() {
        Launcher.organicInstall(app);
        assertEquals(StartActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void vipRecordSuspendsAdsAndKeepsCount() {
        HashMap<String, Object> record = new HashMap<>();
        record.put("isVip", true);
        // Stored as the string "4"; launchCount below must still read the number 4.
        record.put("videoClickCount", "4");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "vip-user");
        FirebaseFirestore.getInstance().collection("Users").document("vip-user").set(record);
        launch();
        assertTrue(AdManager.adsSuspended);
        assertEquals(4, SplashActivity.launchCount);
        // AdManager is static, so the suspension is cleared for the tests that follow.
        AdManager.adsSuspended = false;
    }

    private void serveConfig(String path, String json) {
        // Registers the JSON under path on the running server, then points config.url at it; call
        // it before launching the splash.
        StandInServer.handle(path, ex -> StandInServer.send(ex, 200, "application/json", json));
        System.setProperty("config.url", base + path);
    }

    @Test
    public void appOpenAdThatNeverLoadsEndsWithTheCountdown() {
        serveConfig("shell-app-open", "{\"adsEnabled\": 1, \"interstitialFlag\": 1, \"interstitialEnabled\": 0, \"appOpenTimeoutMillis\": 3}");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // Even with these flags served, the splash reaches MainActivity, and
        // AdManager.appOpenTimeoutMillis reads 0 afterwards rather than the served 3.
        assertEquals(0, AdManager.appOpenTimeoutMillis);
    }

    @Test
    public void aKeyOfTheWrongTypeStillLeavesTheSplash() {
        // AdMob_Interstitial is sent as a plain string; the launch must not stall on it.
        serveConfig("shell-wrong-type", "{\"adsEnabled\": 1, \"AdMob_Interstitial\": \"one-id\"}");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void movedAppShowsOnlyTheInstallDialog() {
        serveConfig("shell-moved-app", "{\"updateUrl\": \"http://127.0.0.1:9/new-app\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("http://127.0.0.1:9/new-app", shadowOf(app).getNextStartedActivity().getDataString());
        // Cleared because AdManager is static and a non-empty updateUrl would bring the install
        // dialog back in later launches.
        AdManager.updateUrl = "";
    }

    @Test
    public void missingConfigKeysKeepTheirValues() {
        // Only create() runs; the test then feeds hand-written JSON straight into the listener
        // instead of downloading it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Preset to a value the JSON below does not mention, so it must survive unchanged.
        AdManager.videoWatchLimit = 7;
        new ConfigResponseListener(splash, splash, 1, new AdCompletionListener(splash), app.getSharedPreferences("ad_pref", 0).edit())
                .onResponse("{\"adsEnabled\": 0, \"privacyLink\": \"http://127.0.0.1:9/p\"}");
        assertEquals(0, AdManager.adsEnabled);
        assertEquals("http://127.0.0.1:9/p", AdManager.privacyLink);
        assertEquals(7, AdManager.videoWatchLimit);
    }

    @Test
    public void configErrorShowsNoInternetDialogWhoseRetryDownloadsAgain() {
        System.setProperty("config.url", base + "no-such-config");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Points the property back at the served config before retrying, so the second download
        // succeeds.
        System.setProperty("config.url", base + "config");
        dialog.findViewById(R.id.retryBtn).performClick();
        assertFalse(dialog.isShowing());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void offlineRetryOpensSystemSettingsAndChecksAgainOnReturn() {
        System.setProperty("config.url", base + "no-such-config");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the retry takes the offline branch and opens system settings for
        // a result instead of downloading.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ShadowDialog.getLatestDialog().findViewById(R.id.retryBtn).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        // Returning from settings while still offline shows the toast and leaves the dialog up.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Check Again internet still not connected..", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
