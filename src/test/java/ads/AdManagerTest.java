/*
 * Tests that set AdManager's static switches, call handleVideoClick or showNativeAd, drain the
 * main looper and then check the results. The checks cover the strings reaching the callback, the
 * count stored in Firestore, the dialogs shown, the activities started and the filled native view.
 * Every test starts from the same setUp state and overrides only what it needs.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The interstitial gate before a video: the free-video count kept in the Firestore user record,
 * "Watched" at the limit, VIP users let through, and the house ad when no interstitial is held.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each string the gate answers with, in the order it arrives.
     */
    private final ConfigStringCallback callback = answers::add;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.userId = "gate-user";
        AdManager.adsSuspended = false;
        AdManager.adsEnabled = 1;
        AdManager.interstitialEnabled = 0;
        AdManager.videoGateEnabled = 1;
        AdManager.videoWatchLimit = 2;
        // Baseline for every test: gate on, interstitial off, a limit of two and a launch count of
        // zero.
        SplashActivity.launchCount = 0;
    }

    private String recordCount() {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        // Reads the Users/gate-user document and captures the snapshot from the success listener.
        FirebaseFirestore.getInstance().collection("Users").document("gate-user").get().addOnSuccessListener(s -> snapshot[0] = s);
        // Idling the main looper lets the success listener run before the snapshot is read.
        shadowOf(Looper.getMainLooper()).idle();
        return snapshot[0].getString("videoClickCount");
    }

    @Test
    public void videosAreCountedUntilTheLimitSaysWatched() {
        AdManager manager = AdManager.getInstance(activity);
        manager.handleVideoClick(activity, "video", callback, 0);
        shadowOf(Looper.getMainLooper()).idle();
        manager.handleVideoClick(activity, "video", callback, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After two clicks the record holds the count as the text "2", the same form
        // AdCompletionListener parses from videoClickCount.
        assertEquals("2", recordCount());
        manager.handleVideoClick(activity, "video", callback, 0);
        // The third click gets Watched without any idling, while the first two got empty strings.
        assertEquals(List.of("", "", "Watched"), answers);
        // The refused click leaves the stored count at 2.
        assertEquals("2", recordCount());
    }

    @Test
    public void vipSkipsTheGate() {
        AdManager.adsSuspended = true;
        // A launch count above the limit still passes, because adsSuspended is set.
        SplashActivity.launchCount = 5;
        AdManager.getInstance(activity).handleVideoClick(activity, "video", callback, 0);
        assertEquals(List.of(""), answers);
    }

    @Test
    public void withNoInterstitialTheHouseAdOpensAfterTheProgressDialog() {
        AdManager.interstitialEnabled = 1;
        AdManager.progressDialogEnabled = 1;
        AdManager.adNetwork = 0;
        AdManager.fallbackNetwork = 0;
        AdManager.adsBlocked = 0;
        AdManager.primaryAdProvider = "";
        AdManager.adsVisibleFlag = 1;
        // The link points at a local port and is only compared as intent data.
        AdManager.moreAppsLink = "http://127.0.0.1:9/more";
        AdManager.admobInterstitialIds.add("interstitial");
        AdManager.getInstance(activity).handleVideoClick(activity, "", callback, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is answered while the progress dialog is showing.
        assertEquals(List.of(), answers);
        // Two seconds of looper time are enough for the dialog to close; afterwards the callback
        // has an empty string and an activity viewing moreAppsLink has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of(""), answers);
        assertEquals(AdManager.moreAppsLink, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aHouseNativeAdOfAnotherTypeTakesTheSmallTemplate() {
        AdManager.nativeEnabled = 1;
        AdManager.nativeSpaceFlag = 1;
        AdManager.adNetwork = 2;
        AdManager.adsVisibleFlag = 1;
        AdManager.moreAppsLink = "http://127.0.0.1:9/more";
        AdManager.headlines.clear();
        AdManager.headlines.add("House headline");
        FrameLayout container = new FrameLayout(activity);
        // With network 2 and type 3, the first house headline ends up in the ad_headline view of
        // the inflated template.
        AdManager.getInstance(activity).showNativeAd(activity, container, 3);
        assertEquals("House headline", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
    }
}
