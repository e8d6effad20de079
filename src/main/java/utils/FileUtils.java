/*
 * Static helpers that decide whether a path is a video, from its content type or its file
 * extension. They also copy a file or content URI into a per-app folder under the public Download
 * directory and ask the media scanner to index the copy. copyToGallery wraps moveFile and turns
 * any failure into false.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.prilavel.castlevideos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the local player and the status saver. Paths are file paths or content URIs.
 */
public final class FileUtils {
    /**
     * The file that ActivityVideoPlayer plays; set before it is started.
     */
    public static String currentPath;

    /**
     * The video mime type of the path's file name (a content URI is decoded first), or "" when it
     * is not a video.
     */
    public static String videoTypeOf(String path) {
        String name = fileName(path);
        // Example: "a/B.MP4" gives "mp4" after lowercasing. A name without a dot uses the whole
        // name, because lastIndexOf returns -1 and substring(0) follows.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null && type.startsWith("video") ? type : "";
    }

    public static boolean isVideoFile(Context context, String path) {
        // For a content URI the resolver's type decides when it reports one; otherwise the file
        // name's extension decides.
        if (path.startsWith("content")) {
            String type = context.getContentResolver().getType(Uri.parse(path));
            if (type != null) {
                return type.startsWith("video");
            }
        }
        return !videoTypeOf(path).isEmpty();
    }

    /**
     * Copies the file into Download/<app_name>/Videos or /Images, where the Saved tab lists it,
     * and has the media scanner index the copy. Any failure is thrown.
     */
    public static void moveFile(Activity activity, String path) throws IOException {
        // The Videos or Images choice uses the same video test, so a content URI with no reported
        // type and no video extension lands in Images.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download" + File.separator + activity.getString(R.string.app_name) + File.separator + (isVideoFile(activity, path) ? "Videos" : "Images"));
        // isDirectory is checked first so that an existing folder is not an error, since mkdirs
        // returns false when it creates nothing.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // A file of the same name already in the folder is overwritten, because FileOutputStream
        // truncates it.
        File target = new File(folder, fileName(path));
        InputStream in = path.startsWith("content") ? activity.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
        // The input is declared as a resource, so it is closed even when opening the output stream
        // throws.
        try (InputStream input = in; OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; the > 0 test also stops on a 0 return.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
        // scanFile starts the scan asynchronously, with no completion callback, so the copy may
        // not appear in media queries at once.
        MediaScannerConnection.scanFile(activity, new String[]{target.getPath()}, null, null);
    }

    public static boolean copyToGallery(Activity activity, String path) {
        try {
            moveFile(activity, path);
            return true;
        } catch (Exception e) {
            // Exceptions of every type are caught here, so callers see only the boolean.
            e.printStackTrace();
            return false;
        }
    }

    private static String fileName(String path) {
        // Decoding turns %2F into /, so for a content URI such as ...%2FStatuses%2Fa.jpg the name
        // becomes a.jpg.
        String decoded = Uri.decode(path);
        return decoded.substring(decoded.lastIndexOf('/') + 1);
    }
}
