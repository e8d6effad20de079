/*
 * Holds references to the views of a screen that combines a web view with a list, two Lottie
 * loading animations, an error container and a message text. The constructor only copies its
 * arguments into final fields.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class WebLayoutBinding {

    public final CoordinatorLayout lytError;
    public final LottieAnimationView progress;
    public final ImageView           ivAction;
    public final LinearLayout        lytContainer;
    /**
     * progress and progressMore are both Lottie views and arguments are positional, so swapping
     * them compiles but binds the wrong view.
     */
    public final LottieAnimationView progressMore;
    public final RecyclerView        listView;
    public final WebView             webView;
    public final TextView            tvMessage;

    /**
     * Parameter names differ from field names: coordinator2 becomes lytError, loader2 becomes
     * progress, and progressIndicator2 becomes progressMore, so match arguments by position
     * against this list.
     */
    public WebLayoutBinding(
        LinearLayout rootView2,
        WebView webView2,
        CoordinatorLayout coordinator2,
        LottieAnimationView loader2,
        ImageView ivAction2,
        LinearLayout lytContainer2,
        LottieAnimationView progressIndicator2,
        RecyclerView listView2,
        TextView tvMessage2,
        int variant) {
        this.webView            = webView2;
        this.lytError           = coordinator2;
        this.progress           = loader2;
        this.ivAction           = ivAction2;
        this.lytContainer       = lytContainer2;
        this.progressMore       = progressIndicator2;
        this.listView           = listView2;
        this.tvMessage          = tvMessage2;
    }
}
