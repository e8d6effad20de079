/*
 * Builds a Glide DataFetcher for a Uri. TaskDispatcher implements it over a ContentResolver.
 */
package app.dispatch;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriLoaderFactory {
    DataFetcher buildLoader(Uri uri);
}
