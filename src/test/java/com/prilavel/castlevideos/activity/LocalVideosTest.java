/*
 * Tests the local video browser against an in-memory SQLite provider registered under the "media"
 * authority. MainActivity, its tabs and VideoFolderActivity read only rows the tests insert
 * through video. emptyMediaStore gives each test a fresh empty table, and closeMediaStore drops
 * it. fill adds four videos in three folders, with distinct sizes, durations and datetaken values,
 * so that list order and number formats can be checked. openMain keeps its controller so a test
 * can pause and resume the activity. tab, list and text reach into fragments and RecyclerView rows
 * to read what is shown.
 */
package com.prilavel.castlevideos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.R;

import localvideos.DialogHolder;
import localvideos.FolderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import utils.FileUtils;

/**
 * The local video browser on a MediaStore that the test fills: tabs, folders, details, playing.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideosTest {

    /** The MediaStore's video table, with the columns the app reads. */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;

        public boolean onCreate() {
            // create(null) opens an in-memory database, which disappears when closed.
            db = SQLiteDatabase.create(null);
            // The column names match the MediaStore video columns that the app queries.
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _size INTEGER, date_added INTEGER,"
                    + " duration INTEGER, _display_name TEXT, width INTEGER, height INTEGER, bucket_display_name TEXT, datetaken INTEGER)");
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, so every query on the authority reads the one table. Grouping
            // and having are always null.
            return db.query("video", projection, selection, args, null, null, sortOrder);
        }

        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI; a failed insert returns -1, which would
            // appear as ".../-1".
            return Uri.withAppendedPath(uri, "" + db.insert("video", null, values));
        }

        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    MediaProvider media;

    @Before
    public void emptyMediaStore() {
        // "media" is MediaStore's authority, so the app's queries on
        // MediaStore.Video.Media.EXTERNAL_CONTENT_URI reach this provider.
        media = Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @After
    public void closeMediaStore() {
        // Closing the in-memory database discards all the rows, so no test sees another's videos.
        media.db.close();
    }

    void video(String path, long size, long duration, long taken) {
        ContentValues row = new ContentValues();
        // The path must contain a '/' and a '.' after its last '/', or the substrings throw. For
        // ".../Movies/Old/d.mp4", folder is ".../Movies/Old", the bucket is "Old" and the title is
        // "d".
        String folder = path.substring(0, path.lastIndexOf('/'));
        row.put("_data", path);
        row.put("title", path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        row.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        row.put("_size", size);
        // date_added is the same for every row, so only datetaken tells the rows apart.
        row.put("date_added", 1700000000L);
        row.put("duration", duration);
        row.put("width", 1280);
        row.put("height", 720);
        row.put("bucket_display_name", folder.substring(folder.lastIndexOf('/') + 1));
        row.put("datetaken", taken);
        media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    void idle() {
        // Runs every task already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv);
    }

    static String text(RecyclerView list, int row, int id) {
        // Only rows that are laid out have a holder. For any other row,
        // findViewHolderForAdapterPosition returns null and this line throws.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        // Returns the first attached fragment of the class, or fails with that class's name if
        // none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type + " not shown");
    }

    ActivityController<MainActivity> controller;

    MainActivity openMain() {
        // setup() runs the lifecycle through resume and visible, and idle() then drains the posts
        // that load the lists.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    void fill() {
        // Sorted by datetaken with the newest first, the order is c (3), a (2), b (1), d (0). That
        // is the order the tabs are expected to show.
        video("/storage/emulated/0/DCIM/Camera/a.mp4", 1500000000L, 3725000, 2);
        video("/storage/emulated/0/Movies/b.mp4", 25000000, 754000, 1);
        video("/storage/emulated/0/Movies/c.mp4", 25000000, 125000, 3);
        video("/storage/emulated/0/Movies/Old/d.mp4", 1000, 1000, 0);
    }

    @Test
    public void mainScreenListsVideosAndFoldersAndGoesBackToTheFirstTab() {
        fill();
        MainActivity activity = openMain();
        assertEquals(4, MainActivity.videoList.size());

        RecyclerView videos = list(tab(activity, DialogHolder.class));
        assertEquals(4, videos.getAdapter().getItemCount());
        assertEquals("c.mp4", text(videos, 0, R.id.tv_name));
        assertEquals("Movies", text(videos, 0, R.id.tv_folderName));
        // 125000 ms is 2 min 5 s. a's 3725000 ms is 62 min 5 s, shown as "62:05" with no hour
        // field.
        assertEquals("02:05", text(videos, 0, R.id.tv_duration));
        // Sizes use decimal units: 25,000,000 bytes is "25.00 Mb" and 1,500,000,000 is "1.50 Gb".
        assertEquals("25.00 Mb", text(videos, 0, R.id.tv_size));
        assertEquals("62:05", text(videos, 1, R.id.tv_duration));
        assertEquals("1.50 Gb", text(videos, 1, R.id.tv_size));

        RecyclerView folders = list(tab(activity, FolderListFragment.class));
        // The three buckets are Camera, Movies and Old. Movies holds b and c, while d sits in the
        // separate Old bucket.
        assertEquals(3, folders.getAdapter().getItemCount());
        assertEquals("Movies", text(folders, 0, R.id.tv_name));
        assertEquals("2 Videos", text(folders, 0, R.id.tv_count));
        // a folder whose videos are gone leaves the list when the user comes back
        media.db.delete("video", "_data = ?", new String[]{"/storage/emulated/0/DCIM/Camera/a.mp4"});
        controller.pause().resume();
        idle();
        assertEquals(2, folders.getAdapter().getItemCount());

        activity.viewPager.setCurrentItem(1);
        // Back on the second page returns to the first and does not finish. A second back on the
        // first page finishes.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyMediaStoreShowsEmptyTabs() {
        MainActivity activity = openMain();
        assertEquals(0, list(tab(activity, DialogHolder.class)).getAdapter().getItemCount());
        assertEquals(0, list(tab(activity, FolderListFragment.class)).getAdapter().getItemCount());
    }

    VideoFolderActivity openFolderFromTab() {
        fill();
        MainActivity activity = openMain();
        // Row 0 is Movies. Robolectric only records the started intent, so the test launches
        // VideoFolderActivity itself from that intent.
        list(tab(activity, FolderListFragment.class)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFolderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("foldername"));
        VideoFolderActivity folder = Robolectric.buildActivity(VideoFolderActivity.class, next).setup().get();
        idle();
        return folder;
    }

    @Test
    public void folderScreenListsOnlyThatFoldersVideosAndShowsTheirDetails() {
        VideoFolderActivity folder = openFolderFromTab();
        assertEquals("Movies", folder.titleView.getText().toString());
        // Only b and c are in the Movies bucket; d is not. c comes first because its datetaken of
        // 3 is greater than b's 1.
        assertEquals(2, folder.recyclerView.getAdapter().getItemCount());
        assertEquals("c.mp4", text(folder.recyclerView, 0, R.id.tv_name));
        assertEquals("b.mp4", text(folder.recyclerView, 1, R.id.tv_name));
        assertEquals(View.GONE, folder.progressBar.getVisibility());

        // The details dialog shows c's path and bucket, the 1280 × 720 set by fill, and its 125000
        // ms duration.
        folder.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_detail).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("/storage/emulated/0/Movies/c.mp4", ((TextView) details.findViewById(R.id.tv_path)).getText().toString());
        assertEquals("Movies", ((TextView) details.findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("1280 px", ((TextView) details.findViewById(R.id.tv_width)).getText().toString());
        assertEquals("720 px", ((TextView) details.findViewById(R.id.tv_height)).getText().toString());
        assertEquals("02:05", ((TextView) details.findViewById(R.id.tv_duration)).getText().toString());
        details.findViewById(R.id.btn_ok).performClick();
        assertFalse(details.isShowing());

        folder.backButton.performClick();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void aFolderWithNoVideosShowsAnEmptyList() {
        fill();
        // "Empty" matches no bucket. No idle() runs here, so both checks come straight after
        // setup.
        Intent intent = new Intent().putExtra("foldername", "Empty");
        VideoFolderActivity folder = Robolectric.buildActivity(VideoFolderActivity.class, intent).setup().get();
        assertEquals(0, folder.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, folder.progressBar.getVisibility());
    }

    @Test
    public void allVideosRowShowsDetailsAndOpensThePlayer() {
        fill();
        MainActivity activity = openMain();
        RecyclerView videos = list(tab(activity, DialogHolder.class));
        // Row 1 is a.mp4 from the Camera bucket.
        videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_detail).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Camera", ((TextView) details.findViewById(R.id.tv_folder)).getText().toString());
        details.findViewById(R.id.btn_ok).performClick();
        assertFalse(details.isShowing());

        // Tapping a row starts the player with the display name as "name" and the _data path as
        // "url", the same extras MainPlayerActivityTest.open passes.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("a.mp4", play.getStringExtra("name"));
        assertEquals("/storage/emulated/0/DCIM/Camera/a.mp4", play.getStringExtra("url"));
    }

    @Test
    public void statusPlayerPlaysTheCurrentPath() {
        // ActivityVideoPlayer reads this static path, so it must be set before setup. The shadow
        // VideoView records the path it was given and that it was started.
        FileUtils.currentPath = "/storage/emulated/0/Download/s.mp4";
        Activity player = Robolectric.buildActivity(ActivityVideoPlayer.class).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.displayVV));
        assertEquals(FileUtils.currentPath, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.findViewById(R.id.backIV).performClick();
        assertTrue(player.isFinishing());
    }
}
