/*
 * Runnable that runs a scroll-position script in the owner's WebView and hands the answer, 'TOP',
 * 'BOTTOM' or '', to a ScriptResultCallback. It passes itself and the handler along, so the
 * callback can post this runnable again.
 */
package tasks;

import android.os.Handler;

import ads.ProgressWebChromeClient;
import ads.ScriptResultCallback;

/**
 * Kind 12 asks the loaded web page whether it is scrolled to its top or its bottom; the answer
 * comes back to ScriptResultCallback, which asks again after a delay.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Handler handler;

    public DelayedRunnable(int kind, Object owner, Handler handler) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Whatever kind is, owner must be a ProgressWebChromeClient; any other owner throws
        // ClassCastException.
        ProgressWebChromeClient client = (ProgressWebChromeClient) owner;
        // The TOP test comes first, so a page that is both at its top and at its bottom, such as
        // one shorter than the window, reports TOP.
        client.webView.evaluateJavascript(
                "(window.scrollY <= 0) ? 'TOP' : ((window.innerHeight + window.scrollY >= document.body.scrollHeight) ? 'BOTTOM' : '')",
                new ScriptResultCallback(this, client.flags, handler));
    }
}
