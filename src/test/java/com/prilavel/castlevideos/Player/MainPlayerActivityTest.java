/*
 * Drives MainPlayerActivity through Robolectric the way a user would, on a silent two-minute WAV
 * that makeClip writes to app storage before every test. open starts the activity with the file's
 * name and path as extras, sets the player to repeat and counts its drops to the idle state in
 * stops. touch and pinch build one- and two-finger events and send them to the toucher view. idle
 * advances the main looper's clock so that delayed hides and tickers run. A test must call open
 * before any helper that reads activity or toucher.
 */
package com.prilavel.castlevideos.Player;

import static com.prilavel.castlevideos.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.prilavel.castlevideos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The player as a user drives it: open, play/pause, seek, swipes, mute, pinch, lock, speed, aspect,
 * rotate, end and back, on a clip the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPlayerActivityTest {
    /**
     * activity, toucher and url are set by open and stay null until it runs.
     */
    MainPlayerActivity activity;
    View toucher;
    String url;
    final Context context = RuntimeEnvironment.getApplication();
    File clip;
    /**
     * Counts the STATE_IDLE changes seen by the listener added in open. JUnit makes a new instance
     * for each test, so this starts at 0 and is never reset.
     */
    int stops;

    @Before
    public void makeClip() throws Exception {
        // other tests' image loads (https to the http stand-in server, each waiting out its
        // timeout) may still fill Glide's queue: the frame probe starts on a new Glide
        Glide.tearDown();
        // The file keeps an .mp4 name while holding WAV bytes. The name is what open passes as the
        // "name" extra, and the first test expects it as the title.
        clip = new File(context.getFilesDir(), "clip.mp4");
        // two minutes of silence as 8 kHz 8-bit mono PCM in a WAV container
        int samples = 8000 * 120;
        // 44 header bytes plus one byte per sample. WAV stores its integer fields little-endian.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // The fields in order: the RIFF size (the file length minus 8, so 36 header bytes plus the
        // data), fmt size 16, format 1 (PCM), 1 channel, 8000 Hz, a byte rate of 8000 (8000 Hz × 1
        // channel × 1 byte), block align 1, 8 bits per sample, then the data chunk size.
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The buffer is heap-backed and sized exactly, so array() holds the whole file, and
            // the silent samples are the zeros it was allocated with.
            out.write(wav.array());
        }
    }

    void open(File file) {
        // The plain file path is used later to compare against the media item's URI string and as
        // Glide's source.
        url = file.getPath();
        Intent intent = new Intent(context, MainPlayerActivity.class).putExtra("name", file.getName()).putExtra("url", url);
        // Only create runs here, so the repeat mode and listener are in place before start, resume
        // and visible run. This relies on the player existing once onCreate returns.
        ActivityController<MainPlayerActivity> controller = Robolectric.buildActivity(MainPlayerActivity.class, intent).create();
        activity = controller.get();
        // Robolectric's audio output takes a whole clip at once, so the clip repeats until a test
        // wants to see its end
        activity.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        activity.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only STATE_IDLE counts; buffering, ready and ended leave stops unchanged.
                stops += state == Player.STATE_IDLE ? 1 : 0;
            }
        });
        // visible() attaches the window, so views are laid out with real sizes and can take the
        // touches sent to them.
        controller.start().resume().visible();
        toucher = activity.findViewById(R.id.toucher);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and meta state is 0. Each call is a separate
        // event, so a tap is a DOWN followed by an UP at one point.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        toucher.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Builds a two-pointer event at y = 200, with pointer ids 0 and 1 at x0 and x1.
     */
    void pinch(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 200;
        // ACTION_DOWN carries only the first finger, as a real gesture begins. The later actions
        // carry both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        long now = SystemClock.uptimeMillis();
        // After the coordinates come meta and button state 0, x and y precision 1, and device id,
        // edge flags, source and flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        toucher.dispatchTouchEvent(event);
        event.recycle();
    }

    void idle(long ms) {
        // The paused main looper's clock moves ahead by ms, and every task due in that span runs,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void playsTheVideoOnceAndDrivesItsControls() throws Exception {
        open(clip);
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.videotitle)).getText().toString());
        assertEquals(1, activity.player.getMediaItemCount());
        assertEquals(url, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Playback is expected to start without any user action.
        assertTrue(activity.player.getPlayWhenReady());

        // the player works on its own thread
        await(() -> activity.player.isPlaying());
        // the frame probe answers without stopping and loading the video again
        FutureTarget<Bitmap> probe = Glide.with(activity).asBitmap().load(url).submit();
        await(probe::isDone);
        assertEquals(0, stops);
        // 960,000 samples / 8000 Hz = 120 s, shown as mm:ss. The seek bar counts in milliseconds.
        assertEquals("02:00", ((TextView) activity.findViewById(R.id.endprogress)).getText().toString());
        assertEquals(120000, activity.progressSeekBar.getMax());
        // play/pause
        View playPause = activity.findViewById(R.id.imageButton);
        playPause.performClick();
        assertFalse(activity.player.getPlayWhenReady());
        playPause.performClick();
        assertTrue(activity.player.getPlayWhenReady());
        // The third click leaves playback paused for the checks below, and idle(10) runs whatever
        // the click posted.
        playPause.performClick();
        idle(10);
        // paused, the seek bar ticker stops: a seek shows only when the bar is moved
        activity.progressSeekBar.setProgress(0);
        activity.player.seekTo(5000);
        idle(3000);
        assertEquals(0, activity.progressSeekBar.getProgress());

        // the seek bar seeks and shows the target time
        SeekBar bar = activity.progressSeekBar;
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(bar).getOnSeekBarChangeListener();
        // from is 0 here, because the bar was set to 0 and the stopped ticker left it there. The
        // expected label is therefore formatTime(65000).
        int from = bar.getProgress();
        // Calling setProgress from code reports fromUser false, so the listener is called by hand
        // with true. The start, change and stop order mirrors a drag.
        seeking.onStartTrackingTouch(bar);
        bar.setProgress(65000);
        seeking.onProgressChanged(bar, 65000, true);
        assertEquals(View.VISIBLE, visibility(R.id.seeklay));
        assertEquals("[" + MainPlayerActivity.formatTime(65000 - from) + "]", ((TextView) activity.findViewById(R.id.seekdelay)).getText().toString());
        seeking.onStopTrackingTouch(bar);
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.currentprogress)).getText().toString());
        // The seek happens on stop tracking, landing exactly on the bar value of 65000 ms, which
        // shows as 01:05.
        assertEquals(65000, activity.player.getCurrentPosition());
        assertEquals(View.GONE, visibility(R.id.seeklay));

        // a tap shows the controls, a second one hides them
        touch(MotionEvent.ACTION_DOWN, 160, 250);
        touch(MotionEvent.ACTION_UP, 160, 250);
        assertEquals(View.VISIBLE, visibility(R.id.toolbar));
        assertEquals(View.VISIBLE, visibility(R.id.bottomview));
        touch(MotionEvent.ACTION_DOWN, 160, 250);
        touch(MotionEvent.ACTION_UP, 160, 250);
        assertEquals(View.GONE, visibility(R.id.toolbar));

        // an upward swipe on the right half raises the volume, on the left half the brightness
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        SoundView volume = activity.findViewById(R.id.volumeview);
        volume.setProgress(2);
        // a drag of widthmeasure (200 px here) spans the whole bar: 50 px up is 15 / 4 steps
        touch(MotionEvent.ACTION_DOWN, 250, 400);
        // The drag is 50 px in two moves, 400 to 380 to 350.
        touch(MotionEvent.ACTION_MOVE, 250, 380);
        touch(MotionEvent.ACTION_MOVE, 250, 350);
        assertEquals(View.VISIBLE, visibility(R.id.volumecontainer));
        // 50 px of 200 px is 15 / 4 = 3.75 steps. The expected result, 2 + 3 = 5, means the
        // fraction is dropped. The stream volume and the label follow the bar.
        assertEquals(5, volume.getProgress());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("5", ((TextView) activity.findViewById(R.id.progresstext)).getText().toString());
        touch(MotionEvent.ACTION_UP, 250, 350);
        // After the lift, 300 ms of looper time lets the delayed hide run. The container becomes
        // INVISIBLE, not GONE.
        idle(300);
        assertEquals(View.INVISIBLE, visibility(R.id.volumecontainer));
        SoundView bright = activity.findViewById(R.id.brightview);
        int level = bright.getProgress();
        touch(MotionEvent.ACTION_DOWN, 50, 400);
        touch(MotionEvent.ACTION_MOVE, 50, 380);
        touch(MotionEvent.ACTION_MOVE, 50, 350);
        assertEquals(View.VISIBLE, visibility(R.id.brightcontainer));
        // The same 50 px drag adds 3 brightness steps. The window brightness is the level over 15,
        // so a starting level of 0 would give 3 / 15 = 0.2.
        assertEquals(level + 3, bright.getProgress());
        assertEquals((level + 3) / 15f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("" + (level + 3), ((TextView) activity.findViewById(R.id.brightprogresstext)).getText().toString());
        touch(MotionEvent.ACTION_UP, 50, 350);

        // a sideways swipe seeks: a quarter of the width is 15 s
        activity.player.seekTo(0);
        activity.progressSeekBar.setProgress(0);
        int quarter = toucher.getWidth() / 4;
        touch(MotionEvent.ACTION_DOWN, 40, 250);
        // The first move goes only 10 px. The expected seek depends on the total offset from the
        // down point, 40 to 40 + quarter.
        touch(MotionEvent.ACTION_MOVE, 50, 250);
        touch(MotionEvent.ACTION_MOVE, 40 + quarter, 250);
        assertEquals(View.VISIBLE, visibility(R.id.seeklay));
        // One quarter of the width gives 15000 ms, so a full width would span 60 s.
        assertEquals(15000, activity.player.getCurrentPosition());
        assertEquals("[00:15]", ((TextView) activity.findViewById(R.id.seekdelay)).getText().toString());
        touch(MotionEvent.ACTION_UP, 40 + quarter, 250);
        assertEquals(View.GONE, visibility(R.id.seeklay));

        // mute and unmute
        View mute = activity.findViewById(R.id.muteview);
        // before is the 5 left by the volume swipe; the brightness and seek swipes do not touch
        // the stream.
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        mute.performClick();
        // Muting sets both the stream and the volume bar to 0, and unmuting brings back the
        // earlier level.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, volume.getProgress());
        mute.performClick();
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // the aspect button steps through fit, stretch and zoom
        activity.findViewById(R.id.aspectbtn).performClick();
        // From the starting mode, one click moves to FILL, labelled "Stretch".
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        assertEquals("Stretch", ((TextView) activity.findViewById(R.id.aspecttext)).getText().toString());

        // spreading two fingers zooms
        pinch(MotionEvent.ACTION_DOWN, 80, 80);
        // The second finger's index goes into the action's pointer-index bits.
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 260);
        // The fingers start 180 px apart (80 and 260), then spread to 250 and 320, which the test
        // expects to switch to ZOOM.
        pinch(MotionEvent.ACTION_MOVE, 40, 290);
        pinch(MotionEvent.ACTION_MOVE, 0, 320);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.getResizeMode());
        assertEquals("Zoom", ((TextView) activity.findViewById(R.id.aspecttext)).getText().toString());

        activity.findViewById(R.id.rotateview).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // the end of the video leaves the screen
        activity.player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // The last play/pause click left playback paused, so this click resumes it. With repeat
        // off, reaching the end is expected to finish the activity.
        playPause.performClick();
        await(() -> activity.isFinishing());
    }

    @Test
    public void lockIgnoresGesturesUntilUnlocked() {
        open(clip);
        // Locking hides the bottom bar and shows only the unlock button. After 2 s the unlock
        // button is hidden too.
        activity.findViewById(R.id.lockbtn).performClick();
        assertEquals(View.GONE, visibility(R.id.bottomview));
        assertEquals(View.VISIBLE, visibility(R.id.unlockbtn));
        idle(2000);
        assertEquals(View.GONE, visibility(R.id.unlockbtn));
        int volume = ((SoundView) activity.findViewById(R.id.volumeview)).getProgress();
        // A 300 px upward drag on the right half raised the volume when unlocked. While locked,
        // both the bar and its container must stay as they were.
        touch(MotionEvent.ACTION_DOWN, 250, 400);
        touch(MotionEvent.ACTION_MOVE, 250, 100);
        touch(MotionEvent.ACTION_UP, 250, 100);
        assertEquals(volume, ((SoundView) activity.findViewById(R.id.volumeview)).getProgress());
        assertEquals(View.INVISIBLE, visibility(R.id.volumecontainer));
        // a tap while locked only brings back the unlock button
        touch(MotionEvent.ACTION_DOWN, 160, 250);
        touch(MotionEvent.ACTION_UP, 160, 250);
        assertEquals(View.VISIBLE, visibility(R.id.unlockbtn));
        assertEquals(View.GONE, visibility(R.id.toolbar));
        activity.findViewById(R.id.unlockbtn).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.toolbar));
        // The speed menu was never opened in this test, so the flag stays false after unlocking.
        assertFalse(activity.speedMenuOpen);
    }

    @Test
    public void speedStaysBetweenHalfAndDouble() {
        open(clip);
        activity.findViewById(R.id.speedbtn).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.speedview));
        SeekBar speed = activity.findViewById(R.id.speedseekbar);
        TextView label = activity.findViewById(R.id.speedtextview);
        assertEquals("1.0X", label.getText().toString());
        // Even changes made from code set the speed. Progress 0 maps to 0.5× and 100 to 2.0×, and
        // the label starts at "1.0X".
        speed.setProgress(0);
        assertEquals(0.5f, activity.player.getPlaybackParameters().speed, 0f);
        speed.setProgress(100);
        assertEquals(2.0f, activity.player.getPlaybackParameters().speed, 0f);
        assertEquals("2.0X", label.getText().toString());
        // Ending the drag starts the hide, and 3 s of looper time lets it run.
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        idle(3000);
        assertEquals(View.GONE, visibility(R.id.speedview));
        activity.findViewById(R.id.backarrow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes for real, so a broken file fails
    public void aFileThatDoesNotDecodeIsReported() throws Exception {
        File broken = new File(context.getFilesDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // 512 zero bytes hold no media format that a decoder accepts.
            out.write(new byte[512]);
        }
        open(broken);
        // The error is reported from the player's thread, so await keeps the looper running until
        // a toast appears.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your Video is Currupted.", ShadowToast.getTextOfLatestToast());
    }
}
