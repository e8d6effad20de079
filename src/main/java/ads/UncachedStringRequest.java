/*
 * Volley string request that turns caching off in its constructor, before it can be queued, so
 * responses are neither read from the cache nor written to it.
 */
package ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The config request. It is never answered from Volley's cache, so a retry asks the server again.
 */
public final class UncachedStringRequest extends StringRequest {
    public UncachedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        setShouldCache(false);
    }
}
