/*
 * Watches page-load progress in a web view and reveals the player when loading completes: at 100
 * percent the host's loadingView is hidden and its contentView shown. kind selects the host's
 * class, 0 for EmbeddedPlayerActivity and any other value for VimeoPlayerActivity, and a host of
 * another class makes the cast throw.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.EmbeddedPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.VimeoPlayerActivity;

import app.listeners3.WebPlayerHost;

public final class VideoWebChromeClient extends WebChromeClient {
    /**
     * The mode
     */
    public final int kind;

    /**
     * The activity hosting the web view
     */
    public final WebPlayerHost host;

    /**
     * Constructor for VideoWebChromeClient
     */
    public VideoWebChromeClient(WebPlayerHost host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        final int fake = this.kind;
        final WebPlayerHost frida = this.host;

        switch (fake) {
            case 0:
                // Progress values below 100 change nothing, and a repeated 100 just sets the same
                // visibility again.
                if (progress == 100) {
                    EmbeddedPlayerActivity euler = (EmbeddedPlayerActivity) frida;
                    euler.loadingView.setVisibility(View.GONE);
                    euler.contentView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                if (progress == 100) {
                    VimeoPlayerActivity tophalf = (VimeoPlayerActivity) frida;
                    tophalf.loadingView.setVisibility(View.GONE);
                    tophalf.contentView.setVisibility(View.VISIBLE);
                }
        }
    }
}
