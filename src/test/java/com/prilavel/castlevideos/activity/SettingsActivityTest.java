/*
 * Builds SettingsActivity under Robolectric, clicks each card and reads the intents the
 * application queued in response. Each check pops one intent, so every assertion sees only what
 * its own click started. AdManager's static fields supply the privacy link and the share text
 * before the activity is built.
 */
package com.prilavel.castlevideos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.prilavel.castlevideos.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.AdManager;
import ads.KeepAdSettings;
import preferences.PrefsHelper;

/**
 * The settings screen: privacy policy, rating and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();

    @Test
    public void cardsOpenPrivacyRateAndShare() {
        Application app = RuntimeEnvironment.getApplication();
        // The link's host is never contacted: the check compares only the started intent's data
        // string with this field.
        AdManager.privacyLink = "http://127.0.0.1:9/privacy";
        AdManager.shareText = "Try it";
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.cardPrivacy).performClick();
        assertEquals(AdManager.privacyLink, shadowOf(app).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.cardShareApps).performClick();
        // The started intent carries the share intent in EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the prefix is checked, so anything the activity appends after shareText does not
        // fail the test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Try it"));

        // Rating: the dialog first; once rated, the store page opens at once.
        activity.findViewById(R.id.cardRate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnRate).performClick();
        assertFalse(dialog.isShowing());
        // Built from the running package name, so the expected URL matches whatever application id
        // the test build uses.
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        assertEquals(store, shadowOf(app).getNextStartedActivity().getDataString());
        // Pins the "RateUs" preference at false right after rating; the second click below must
        // still skip the dialog.
        assertFalse(new PrefsHelper(app, 0).getBoolean("RateUs"));
        activity.findViewById(R.id.cardRate).performClick();
        assertEquals(store, shadowOf(app).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
