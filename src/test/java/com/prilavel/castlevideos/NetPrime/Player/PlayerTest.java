/*
 * Tests the stream player on a WAV clip written by clip(), using an intent that marks it as a
 * web-series episode at list position 3 with auto-next on. One test goes through double-tap seek,
 * resize, speed, tracks, brightness and the end-of-episode countdown. Others cover a missing file,
 * saving and resuming the position across two openings, and the no-internet dialog that closes
 * once connectivity comes back.
 */
package com.prilavel.castlevideos.NetPrime.Player;

import static com.prilavel.castlevideos.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.prilavel.castlevideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import app.player.ui.TrackSelectionDialog;

/**
 * The stream player: a web-series episode with its controls and auto-next, a broken stream, and
 * the offline dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a WAV file of the given length and returns its file URI. The clip is always written
     * to the same file name, so each call replaces the previous one.
     */
    private String clip(int seconds) throws Exception {
        // silence as 8 kHz 8-bit mono PCM in a WAV container
        int samples = 8000 * seconds;
        // The canonical 44-byte header comes before the data. Little-endian order is required by
        // the RIFF format.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size, 240036 for 30 s. The fields are: fmt size 16,
        // PCM format 1, 1 channel, 8000 Hz, byte rate 8000 (rate times 1 byte), block align 1, and
        // 8 bits.
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        File file = new File(context.getFilesDir(), "episode.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file.toURI().toString();
    }

    private ActivityController<Player> open(String url) {
        // listPosition 3 is the value returned when the episode ends. contentType WebSeries
        // together with autoPlayNext Yes enables that hand-back.
        Intent intent = new Intent(context, Player.class).putExtra("name", "Episode 1").putExtra("source", "mp4").putExtra("url", url)
                .putExtra("contentType", "WebSeries").putExtra("autoPlayNext", "Yes").putExtra("listPosition", 3);
        return Robolectric.buildActivity(Player.class, intent).setup();
    }

    private static void tap(View view, long downTime, float x) {
        // Down and up 10 ms apart at height 10, so two calls 100 ms apart count as a double tap.
        MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, 10, 0);
        MotionEvent up = MotionEvent.obtain(downTime, downTime + 10, MotionEvent.ACTION_UP, x, 10, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    @Test
    public void playsAnEpisodeWithItsControlsAndMovesOnToTheNext() throws Exception {
        Player player = open(clip(30)).get();
        assertEquals("Episode 1", ((TextView) player.findViewById(R.id.videoTitle)).getText().toString());
        assertTrue(player.exoPlayer.getPlayWhenReady());
        // contentLoaded is set once the clip is ready. Seeks before that point are not asserted.
        await(() -> player.contentLoaded);
        // held at the start, so the steps below do not race the playback
        player.exoPlayer.pause();
        player.exoPlayer.seekTo(0);

        // a double tap on the right side seeks 10 s forward
        player.playerView.layout(0, 0, 1000, 500);
        long now = SystemClock.uptimeMillis();
        tap(player.playerView, now, 900);
        tap(player.playerView, now + 100, 900);
        assertEquals(View.VISIBLE, player.seekOverlay.getVisibility());
        // From position 0, one double tap moves to 10000 ms.
        assertEquals(10000, player.exoPlayer.getCurrentPosition());

        // resize: fit -> fill -> zoom -> fit
        View resize = player.findViewById(R.id.resizeButton);
        resize.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, player.playerView.getResizeMode());
        resize.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, player.playerView.getResizeMode());
        // The label is only checked in zoom mode, where it reads FullScreen.
        assertEquals("FullScreen", ((TextView) player.findViewById(R.id.resizeText)).getText().toString());
        resize.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, player.playerView.getResizeMode());

        // speed dialog: 1.5x
        player.findViewById(R.id.speedButton).performClick();
        AlertDialog speed = ShadowAlertDialog.getLatestAlertDialog();
        // Item 5 of the speed list is expected to be 1.5x. The choice applies only after the
        // positive button and an idle looper.
        speed.getListView().performItemClick(null, 5, 5);
        speed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.5f, player.exoPlayer.getPlaybackParameters().speed, 0f);

        // track dialog opens once the content is loaded, and OK applies and closes it
        player.findViewById(R.id.trackButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The track dialog is the only fragment, and once OK is clicked the fragment manager is
        // empty again.
        TrackSelectionDialog tracks = (TrackSelectionDialog) player.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tracks.getDialog().isShowing());
        tracks.getDialog().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getSupportFragmentManager().getFragments().isEmpty());

        // brightness bar: opened from its button, the window follows the bar
        player.findViewById(R.id.brightnessButton).performClick();
        View bar = player.findViewById(R.id.brightnessBar);
        assertEquals(View.VISIBLE, player.findViewById(R.id.brightnessLayout).getVisibility());
        // A touch 50 px down a 200 px bar is expected to give 0.75, a quarter of the way from the
        // top.
        bar.layout(0, 0, 40, 200);
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 50, 0));
        assertEquals(0.75f, player.getWindow().getAttributes().screenBrightness, 0.01f);

        // at the end of a web-series episode the countdown hands the list position back
        player.exoPlayer.seekTo(player.exoPlayer.getDuration() - 200);
        player.exoPlayer.play();
        await(() -> player.statusText.getVisibility() == View.VISIBLE);
        // 5200 ms covers the countdown. After it, the activity finishes with RESULT_OK and the
        // list position 3 from the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(3, shadowOf(player).getResultIntent().getIntExtra("Current_List_Position", -1));
    }

    @Test
    public void aBrokenStreamWarnsBeforeLoadingThenShowsAToastAndGoesBack() {
        // The URI names a file that does not exist, so playback is expected to fail.
        Player player = open(new File(context.getFilesDir(), "missing.wav").toURI().toString()).get();
        // Pressed before the content loads, so the custom toast with its toast_text view appears
        // instead of the track dialog.
        player.findViewById(R.id.trackButton).performClick();
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text));
        assertEquals("Please Wait! Content Not Loaded.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // On the playback error the screen reports the failure in a toast, closes itself, and
        // never sets contentLoaded.
        await(player::isFinishing);
        assertTrue(ShadowToast.showedToast("This Video Not Working"));
        assertFalse(player.contentLoaded);
    }

    @Test
    public void backSavesThePositionAndTheNextOpenResumesThere() throws Exception {
        String url = clip(30);
        Player first = open(url).get();
        // The resume button is hidden on the first open of a URL, because no position is saved for
        // it yet.
        assertEquals(View.GONE, first.findViewById(R.id.resumeButton).getVisibility());
        await(() -> first.contentLoaded);
        first.exoPlayer.pause();
        first.exoPlayer.seekTo(12000);
        // Back saves the 12000 ms position for this URL before finishing.
        first.findViewById(R.id.backButton).performClick();
        assertTrue(first.isFinishing());

        Player second = open(url).get();
        // Paused so playback does not move before resume is checked. Resume must then seek exactly
        // to the saved 12000.
        second.exoPlayer.pause();
        View resume = second.findViewById(R.id.resumeButton);
        assertEquals(View.VISIBLE, resume.getVisibility());
        resume.performClick();
        assertEquals(12000, second.exoPlayer.getCurrentPosition());
    }

    @Test
    public void offlineTheNoInternetDialogShowsAndRetryKeepsItUntilOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online state can be restored later in the same test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<Player> controller = open(clip(2));
        // With no active network, opening the player shows the no-internet dialog with exit and
        // retry buttons.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.exitBtn));
        dialog.findViewById(R.id.retryBtn).performClick();
        // Retry while still offline only shows a toast and leaves the dialog open.
        assertTrue(ShadowToast.showedToast("Check Again internet still not connected.."));
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The dialog must close on its own once a network is active again, with no further click.
        await(() -> !dialog.isShowing());
        // Moves the activity through pause, stop and destroy so the player is released before the
        // test ends.
        controller.pause().stop().destroy();
    }
}
