/*
 * Static helpers that query a document URI through the content resolver for its MIME type, and
 * check whether it can be written through DocumentFile.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

/**
 * Document-provider queries the status screens make on the granted statuses folder.
 */
public final class DocumentsHelper {

    /**
     * The raw MIME type the provider reports (the directory type included), or null when it
     * reports none or the query fails.
     */
    public static String getMimeType(Context context, Uri uri) {
        // try-with-resources closes the cursor, and simply skips the close when query returns
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean canWrite(Context context, Uri uri) {
        // fromSingleUri treats the URI as one document, not as a tree.
        return DocumentFile.fromSingleUri(context, uri).canWrite();
    }
}
