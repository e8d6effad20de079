/*
 * Drives WpStatusActivity and its fragments under Robolectric against a statuses folder on disk,
 * which an in-process document provider serves at AUTHORITY. setUp builds that folder under the
 * app cache, registers the provider, makes AsyncTasks run inline and adds a primary emulated
 * storage volume. write() puts a status file there and registers a stream for its document URI,
 * and openAndGrant() walks the grant flow until the folder is listed. Saves are then checked as
 * real files under Download/<app name> on external storage.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.prilavel.castlevideos.activity.ActivityStatusPreview;
import com.prilavel.castlevideos.activity.ActivityVideoPlayer;
import com.prilavel.castlevideos.activity.WpStatusActivity;
import com.prilavel.castlevideos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import utils.FileUtils;

/**
 * The status saver as a user runs it, on a statuses folder served by a document provider.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * The authority the provider is registered under, and the one tree is built on.
     */
    static final String AUTHORITY = "test.statuses";
    /**
     * Static because the provider instance, which Robolectric creates, reads it; setUp points it
     * at a fresh folder for each test.
     */
    static File base;
    /**
     * The granted tree, whose document id "Statuses" names the folder under base.
     */
    final Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "Statuses");
    /**
     * The folder that saves are expected in, set in setUp.
     */
    File saved;

    /** The statuses folder, served under the document URIs that a document provider answers. */
    public static class StatusesProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Answers both a single-document query and a children query. On a children URI, ids
         * becomes every entry of the folder, prefixed with the parent id: for "Statuses" holding
         * a.jpg, the id becomes "Statuses/a.jpg". MatrixCursor ignores any added column that is
         * not in projection, so callers get only the columns they asked for.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String id = DocumentsContract.getDocumentId(uri);
            String[] ids = {id};
            if ("children".equals(uri.getLastPathSegment())) {
                ids = new File(base, id).list();
                for (int i = 0; i < ids.length; i++) ids[i] = id + "/" + ids[i];
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String child : ids) {
                File file = new File(base, child);
                // Directories are flagged as allowing create and files as writable, next to their
                // id, MIME type and modification time, which is what the sort by newest reads.
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, child).add(Document.COLUMN_MIME_TYPE, type(file))
                        .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                        .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
            }
            return cursor;
        }
        /**
         * Files get the MIME type that URLConnection guesses from the name's extension; a name
         * with no known mapping gives null.
         */
        static String type(File file) { return file.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(file.getName()); }
        public String getType(Uri uri) { return type(new File(base, DocumentsContract.getDocumentId(uri))); }
        /**
         * insert, delete and update do nothing, because the saver reads only from this provider.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Under the app's cache directory, so every test starts from an empty folder.
        base = new File(RuntimeEnvironment.getApplication().getCacheDir(), "provider");
        new File(base, "Statuses").mkdirs();
        // Registers the provider under AUTHORITY, so content resolver calls on tree URIs reach it.
        Robolectric.buildContentProvider(StatusesProvider.class).create(AUTHORITY);
        // Runs each AsyncTask on the calling thread at once, so listing and saving finish inside
        // the click or the idle that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Gives StorageManager a mounted primary emulated volume at the external storage
        // directory.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // Download/<app_name> on external storage, with Images and Videos subfolders checked by
        // the tests.
        saved = new File(Environment.getExternalStorageDirectory(), "Download/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    void write(String name) throws Exception {
        // The file's contents are its own name, so "b.mp4" holds the bytes "b.mp4", which
        // savesTheSelectionIntoDownload reads back.
        File file = new File(base, "Statuses/" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // what the provider's openFile gives, without a ParcelFileDescriptor (the JVM can't close one)
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree, "Statuses/" + name), () -> {
            try {
                return new FileInputStream(file);
            } catch (java.io.FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
    }

    static void idle() {
        // Advances the main looper by two seconds, running posted tasks and any delayed ones due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the saver and grants the folder through the picker's result. */
    WpStatusActivity openAndGrant() {
        WpStatusActivity activity = Robolectric.buildActivity(WpStatusActivity.class).setup().get();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // With com.whatsapp installed, the access button starts the picker instead of the install
        // toast that grantWithoutWhatsAppOnlyToasts checks.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        WaStatusFragment fragment = (WaStatusFragment) activity.tabPagerAdapter.getItem(0);
        fragment.accessButton.performClick();
        // Takes the picker that the access button started, so its result can be sent back as if
        // the user had chosen the folder.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith(".Statuses"));
        // Answers the picker with tree as the result data, as a user picking the folder would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        // Lets the listing that follows the grant finish before the caller looks at the fragment.
        idle();
        return activity;
    }

    @Test
    public void opensThreeTabsAndGoesBack() {
        WpStatusActivity activity = Robolectric.buildActivity(WpStatusActivity.class).setup().get();
        // The tabs are WA, WA Business and Saved, at positions 0 to 2.
        assertEquals(3, activity.tabPagerAdapter.getCount());
        assertEquals("WA Business", activity.tabPagerAdapter.getPageTitle(1));
        assertEquals("Saved", activity.tabPagerAdapter.getPageTitle(2));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantWithoutWhatsAppOnlyToasts() {
        WpStatusActivity activity = Robolectric.buildActivity(WpStatusActivity.class).setup().get();
        ((WaStatusFragment) activity.tabPagerAdapter.getItem(0)).accessButton.performClick();
        assertEquals("Please Install WhatsApp For Download Status!!!!!", ShadowToast.getTextOfLatestToast());
        ((WbStatusFragment) activity.tabPagerAdapter.getItem(1)).accessButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Install WhatsApp Business"));
        // Neither tab started the picker, since no WhatsApp package is installed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void grantKeepsTheFolderAndListsEveryStatus() throws Exception {
        write("a.jpg");
        write("b.mp4");
        write(".nomedia");
        // sorted newest first, the .nomedia entry comes first and the oldest status last
        new File(base, "Statuses/.nomedia").setLastModified(System.currentTimeMillis() + 60000);
        new File(base, "Statuses/a.jpg").setLastModified(System.currentTimeMillis() - 60000);
        WaStatusFragment fragment = (WaStatusFragment) openAndGrant().tabPagerAdapter.getItem(0);
        // The grant is kept in the fragment's preferences under wa_tree_uri.
        assertEquals(tree.toString(), fragment.prefs.settings.getString("wa_tree_uri", ""));
        // Three files give two tiles, so the .nomedia entry is not listed.
        assertEquals(2, fragment.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.gridView.getVisibility());
        assertEquals(View.GONE, fragment.loaderLayout.getVisibility());
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        int badges = 0;
        // Counts rows whose play badge shows: only the video is expected to have one, so one of
        // the two rows.
        for (int i = 0; i < 2; i++) {
            badges += fragment.adapter.getView(i, null, fragment.gridView).findViewById(R.id.play).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, badges);
    }

    @Test
    public void emptyFolderShowsTheEmptyLayout() {
        // The folder holds no files, so the empty layout replaces the permission layout.
        WaStatusFragment fragment = (WaStatusFragment) openAndGrant().tabPagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
        assertEquals(View.GONE, fragment.permissionLayout.getVisibility());
    }

    @Test
    public void savesTheSelectionIntoDownload() throws Exception {
        write("a.jpg");
        write("b.mp4");
        WaStatusFragment fragment = (WaStatusFragment) openAndGrant().tabPagerAdapter.getItem(0);
        // Checking one tile's box shows the action card.
        fragment.adapter.getView(0, null, fragment.gridView).findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, fragment.actionCard.getVisibility());
        // The select-all click is made with the box pressed, as a real tap would be, and the
        // pressed state is cleared afterward.
        fragment.selectAllBox.setPressed(true);
        fragment.selectAllBox.performClick();
        fragment.selectAllBox.setPressed(false);
        assertEquals(2, fragment.selectedStatuses.size());
        // The download runs inline because of the executor set in setUp; idle runs what it posts
        // to the main thread.
        fragment.downloadLayout.performClick();
        idle();
        // Images go to Images and videos to Videos, with the bytes copied unchanged.
        assertTrue(new File(saved, "Images/a.jpg").isFile());
        assertEquals("b.mp4", new String(java.nio.file.Files.readAllBytes(new File(saved, "Videos/b.mp4").toPath())));
        assertEquals(fragment.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // A finished save clears the selection and hides the action card.
        assertTrue(fragment.selectedStatuses.isEmpty());
        assertEquals(View.GONE, fragment.actionCard.getVisibility());
    }

    @Test
    public void aSaveThatFailsSaysSo() throws Exception {
        write("a.jpg");
        saved.mkdirs();
        // A plain file named Images stands where the Images folder must be created, so saving
        // a.jpg cannot succeed.
        new File(saved, "Images").createNewFile();
        WaStatusFragment fragment = (WaStatusFragment) openAndGrant().tabPagerAdapter.getItem(0);
        fragment.adapter.getView(0, null, fragment.gridView).findViewById(R.id.checkbox).performClick();
        fragment.downloadLayout.performClick();
        assertEquals(fragment.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewPagesDownloadShareRepostAndPlay() throws Exception {
        write("a.mp4");
        WpStatusActivity activity = openAndGrant();
        WaStatusFragment fragment = (WaStatusFragment) activity.tabPagerAdapter.getItem(0);
        // Clicking a tile opens the preview screen.
        fragment.adapter.getView(0, null, fragment.gridView).performClick();
        idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityStatusPreview.class.getName(), open.getComponent().getClassName());
        // The preview is started from the same intent the grid sent.
        ActivityStatusPreview preview = Robolectric.buildActivity(ActivityStatusPreview.class, open).setup().get();
        // One status gives one page.
        assertEquals(1, preview.viewPager.getAdapter().getCount());
        preview.downloadButton.performClick();
        assertTrue(new File(saved, "Videos/a.mp4").isFile());
        assertEquals(preview.getString(R.string.saved_success), ShadowToast.getTextOfLatestToast());
        preview.shareButton.performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        preview.repostButton.performClick();
        assertEquals("com.whatsapp", shadowOf(preview).getNextStartedActivity().getPackage());
        // The play button on the page opens the video player and records the file's path in
        // FileUtils.currentPath.
        preview.viewPager.findViewById(R.id.play).performClick();
        idle();
        assertEquals(ActivityVideoPlayer.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FileUtils.currentPath.endsWith("a.mp4"));
    }

    @Test
    public void savedTabListsSavedFilesAndOpensThemWithoutDownload() throws Exception {
        new File(saved, "Images").mkdirs();
        // An empty saved image exists before the activity opens, so the Saved tab finds it on its
        // first load.
        new FileOutputStream(new File(saved, "Images/s.jpg")).close();
        WpStatusActivity activity = Robolectric.buildActivity(WpStatusActivity.class).setup().get();
        // Switching to the Saved tab makes its photo and video lists load.
        activity.viewPager.setCurrentItem(2);
        idle();
        SaveStatusFragment saveTab = (SaveStatusFragment) activity.tabPagerAdapter.getItem(2);
        // The Saved tab has its own pager: photos at position 0 and videos at position 1.
        ImageStatusFragment photos = (ImageStatusFragment) ((pager.TabPagerAdapter) saveTab.viewPager.getAdapter()).getItem(0);
        VideoStatusFragment videos = (VideoStatusFragment) ((pager.TabPagerAdapter) saveTab.viewPager.getAdapter()).getItem(1);
        assertEquals(1, photos.videoGrid.getAdapter().getCount());
        assertEquals(View.GONE, photos.loaderLayout.getVisibility());
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());
        // a video saved meanwhile shows after a refresh
        new File(saved, "Videos").mkdirs();
        new FileOutputStream(new File(saved, "Videos/v.mp4")).close();
        // Refresh reloads the videos folder, which the first load saw as empty.
        videos.refreshButton.performClick();
        idle();
        assertEquals(1, videos.videoGrid.getAdapter().getCount());
        photos.adapter.getView(0, null, photos.videoGrid).performClick();
        idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // A preview opened from the Saved tab carries statusdownload set to "download", and the
        // preview then hides its download button.
        assertEquals("download", open.getStringExtra("statusdownload"));
        ActivityStatusPreview preview = Robolectric.buildActivity(ActivityStatusPreview.class, open).setup().get();
        assertEquals(View.GONE, preview.downloadButton.getVisibility());
    }
}
