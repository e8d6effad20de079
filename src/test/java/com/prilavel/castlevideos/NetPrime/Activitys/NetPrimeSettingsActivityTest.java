/*
 * Drives every row of the NetPrime settings screen on one activity instance and checks what each
 * row does: a preference toggle, a clipboard copy, two outgoing view intents, a dialog, and
 * closing the screen. The AdManager values are set before the activity is built, and the copied
 * text and the started intents are later compared against them.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.prilavel.castlevideos.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import ads.KeepAdSettings;

/**
 * NetPrime settings: each row's action.
 */
@RunWith(RobolectricTestRunner.class)
public class NetPrimeSettingsActivityTest {
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();

    @Test
    public void eachSettingDoesItsAction() {
        // Each field gets a distinct value, so each assertion below can only match the row that
        // was supposed to use that value.
        AdManager.userId = "account-7";
        AdManager.updateUrl = "https://example.org/update";
        AdManager.supportEmail = "mailto:help@example.org";
        NetPrimeSettingsActivity activity = Robolectric.buildActivity(NetPrimeSettingsActivity.class).setup().get();
        // The binding field is named layoutLeft but holds the switch; it is cast so its checked
        // state can be read.
        SwitchCompat extraVideos = (SwitchCompat) activity.binding.layoutLeft;

        // the extra-videos switch starts on and is kept in the preferences
        assertTrue(extraVideos.isChecked());
        // Clicking the row, not the switch itself, has to flip the switch and store false under
        // isExtraVideoShow.
        activity.binding.viewTop.performClick();
        assertFalse(extraVideos.isChecked());
        assertFalse(activity.prefs.getBoolean("isExtraVideoShow"));

        // The account row puts AdManager.userId on the clipboard as the first item of the primary
        // clip and confirms it with a toast.
        activity.binding.viewHeader.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("account-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("Account ID Copied."));

        // Each click starts one activity, and getNextStartedActivity consumes it, so the update
        // intent must be read before the support row is clicked.
        activity.binding.viewEnd.performClick();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.org/update", update.getDataString());
        activity.binding.lytBottom.performClick();
        assertEquals("mailto:help@example.org", shadowOf(activity).getNextStartedActivity().getDataString());

        // The dialog is closed by its view with id update, so that id has to stay in the dialog's
        // layout.
        activity.binding.layoutRight.performClick();
        Dialog copyright = ShadowDialog.getLatestDialog();
        assertTrue(copyright.isShowing());
        copyright.findViewById(R.id.update).performClick();
        assertFalse(copyright.isShowing());

        // The thumbnail row ends the screen instead of starting another one.
        activity.binding.ivThumb.performClick();
        assertTrue(activity.isFinishing());
    }
}
