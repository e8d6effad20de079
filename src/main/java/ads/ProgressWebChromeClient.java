/*
 * Waits for a page to report 100% progress, then posts DelayedRunnable task 12 (given this client
 * and its handler) to run after AdManager.progressDelayMillis. The webView and flags fields are
 * kept for that task to use.
 */
package ads;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import tasks.DelayedRunnable;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final WebView webView;
    public final boolean[] flags;

public ProgressWebChromeClient(WebView webView, boolean[] flags) {
    this.webView = webView;
    this.flags = flags;
}

@Override
public void onProgressChanged(WebView webView, int newProgress) {
    if (newProgress == 100) {
        // A new Handler bound to the calling thread's Looper is made on each 100% report, so
        // repeated completions each schedule their own run.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedRunnable(12, this, handler), AdManager.progressDelayMillis);
    }
}
}
