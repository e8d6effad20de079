package app.dispatch;

import android.net.Uri;

import app.fetch.LoadFetcher;

public interface UriLoaderFactory {
    LoadFetcher buildLoader(Uri uri);
}
