/*
 * Builds StartActivity under Robolectric after setUp writes every AdManager switch it depends on,
 * since those static fields carry over between tests. With no network ad filling, the house ad
 * made from AdManager.headlines and moreAppsLink ends up in both the native and the banner slot.
 * Card clicks pass an ad gate before their screen opens, so tests wait on the started-activity
 * queue and lastScreen drains it. Back behaviour is chosen by adSlotCount and adLoadCount.
 */
package com.prilavel.castlevideos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdManager;
import ads.KeepAdSettings;
import dialogs.ExitDialogFragment;

/**
 * The start menu with house ads (the stand-in ad networks never fill): its cards, premium and the
 * exit prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private Application app;

    // Other tests share the ad settings: leave the ads off, as before.
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The media read permissions are granted before any activity is built, so the activity
        // finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AdManager.adsEnabled = 1;
        AdManager.adNetwork = 0;
        AdManager.fallbackNetwork = 0;
        AdManager.adsBlocked = 0;
        AdManager.primaryAdProvider = "";
        AdManager.progressDialogEnabled = 0;
        AdManager.nativeEnabled = 1;
        AdManager.bannerEnabled = 1;
        AdManager.interstitialEnabled = 1;
        AdManager.adsVisibleFlag = 1;
        AdManager.moreAppsLink = "http://127.0.0.1:9/more";
        AdManager.admobNativeIds.add("native");
        AdManager.admobInterstitialIds.add("interstitial");
        AdManager.facebookNativeBannerIds.add("native-banner");
        // Cleared first so the only headline is the one the native slot check expects.
        AdManager.headlines.clear();
        AdManager.headlines.add("House headline");
        AdManager.adsSuspended = false;
        AdManager.premiumUser = true;
        AdManager.videoGateEnabled = 0;
        AdManager.adLoadCount = 0;
        AdManager.adSlotCount = 0;
    }

    /**
     * Pops one started intent; it throws NullPointerException if the click started nothing.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void houseAdsFillTheSlotsWhenTheNetworksDoNot() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // AdMob, then Facebook, then the house ads answer in turn on the main looper.
        SplashActivityTest.await(() -> ((ViewGroup) activity.findViewById(R.id.llBannerAd)).getChildCount() > 0
                && activity.findViewById(R.id.native_container).findViewById(R.id.ad_headline) != null);
        ViewGroup nativeSlot = activity.findViewById(R.id.native_container);
        assertEquals("House headline", ((TextView) nativeSlot.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.llBannerAd)).findViewById(R.id.ad_call_to_action) != null);
        // A click on the filled native slot follows the house ad to moreAppsLink.
        nativeSlot.performClick();
        Intent house = shadowOf(app).getNextStartedActivity();
        assertEquals(AdManager.moreAppsLink, house.getDataString());
    }

    @Test
    public void cardsOpenTheirScreensThroughTheGate() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Drops the intents queued during setup, so the queue holds only what the card clicks
        // start.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.cardSettings).performClick();
        // peekNextStartedActivity leaves the intent queued, so lastScreen still sees it.
        SplashActivityTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SettingsActivity.class.getName(), lastScreen());
        activity.findViewById(R.id.cardPlayer).performClick();
        SplashActivityTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), lastScreen());
        activity.findViewById(R.id.cardDownloader).performClick();
        SplashActivityTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WpStatusActivity.class.getName(), lastScreen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium).getVisibility());
        activity.findViewById(R.id.premium).performClick();
        // No await here: SubscriptionActivity is the next started intent right after the click.
        assertEquals(SubscriptionActivity.class.getName(), next());
    }

    // The gate may open the house ad in a Custom Tab first; the screen is the last one started.
    private String lastScreen() {
        // Drains the whole queue and keeps the class of the last intent that names a component.
        // Intents with no component, such as a plain URL view, are skipped. It returns null if
        // none names one.
        String last = null;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                last = intent.getComponent().getClassName();
            }
        }
        return last;
    }

    @Test
    public void premiumIsHiddenForVipUsers() {
        AdManager.adsSuspended = true;
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.premium).getVisibility());
        // Reset for later tests, since AdManager is static.
        AdManager.adsSuspended = false;
    }

    @Test
    public void backFollowsTheExitSwitches() {
        ActivityController<StartActivity> plain = Robolectric.buildActivity(StartActivity.class).setup();
        // With setUp's adSlotCount and adLoadCount both at 0, back finishes at once.
        plain.get().onBackPressed();
        assertTrue(plain.get().isFinishing());

        AdManager.adSlotCount = 1;
        ActivityController<StartActivity> dialog = Robolectric.buildActivity(StartActivity.class).setup();
        dialog.get().onBackPressed();
        // Runs the posted work so the exit dialog fragment is added before the recreation.
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt survives the start menu's recreation (rotation).
        dialog.recreate();
        // Looked up in the recreated activity's fragment manager, so the click reaches the
        // restored instance.
        ExitDialogFragment exit = (ExitDialogFragment) dialog.get().getSupportFragmentManager().findFragmentByTag("");
        exit.getView().findViewById(R.id.btnYes).performClick();
        assertTrue(dialog.get().isFinishing());

        // The Play review cannot connect here; its failure closes the start menu.
        AdManager.adLoadCount = 1;
        ActivityController<StartActivity> review = Robolectric.buildActivity(StartActivity.class).setup();
        review.get().onBackPressed();
        // The review failure arrives asynchronously, so the test waits for the finish.
        SplashActivityTest.await(() -> review.get().isFinishing());
        assertTrue(review.get().isFinishing());
    }
}
