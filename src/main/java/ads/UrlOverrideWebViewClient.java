/*
 * Loads each navigation URL the WebView is asked to follow into that same WebView.
 */
package ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebViewClient extends WebViewClient {

    /**
     * loadUrl is called first, and returning false then lets the WebView continue with the
     * navigation too.
     */
    public boolean shouldOverrideUrlLoading(WebView webView1, String url) {
        webView1.loadUrl(url);
        return false;
    }
}
