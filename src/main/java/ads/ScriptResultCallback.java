/*
 * Receives the string result of a JavaScript evaluation. It strips quotes, then sets flags[0] to
 * false for BOTTOM or true for TOP, leaving it unchanged for anything else. It then reposts the
 * runnable after AdManager.progressDelayMillis, so polling repeats.
 */
package ads;

import android.os.Handler;
import android.webkit.ValueCallback;

import tasks.DelayedRunnable;

public final class ScriptResultCallback implements ValueCallback {
    public final DelayedRunnable runnable;
    public final boolean[] flags;
    public final Handler handler;

    public ScriptResultCallback(DelayedRunnable delayedRunnable, boolean[] zArr, Handler handler1) {
        runnable = delayedRunnable;
        flags = zArr;
        handler = handler1;
    }

    public void onReceiveValue(Object obj) {
        String str = (String) obj;
        runnable.getClass();
        // A null result ends the cycle, because nothing is reposted.
        if (str != null) {
            // evaluateJavascript results are JSON-encoded, so a string arrives as "\"TOP\"" and
            // becomes TOP here.
            String replace = str.replace("\"", "");
            if (replace.equals("BOTTOM"))
                flags[0] = false;
            else if (replace.equals("TOP"))
                flags[0] = true;

            handler.postDelayed(runnable, AdManager.progressDelayMillis);
        }
    }
}
