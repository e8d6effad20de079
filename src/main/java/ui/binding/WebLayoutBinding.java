package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds views handed in by the caller. Nothing here looks them up or checks them for null, so a
 * field is null whenever its argument was.
 */
public final class WebLayoutBinding {

    public final CoordinatorLayout coordinator;
    public final LottieAnimationView loader;
    public final ImageView           ivAction;
    public final LinearLayout        lytContainer;
    /**
     * loader and progressIndicator are both Lottie views and arguments are positional, so swapping
     * them compiles but binds the wrong view.
     */
    public final LottieAnimationView progressIndicator;
    public final RecyclerView        listView;
    public final WebView             webView;
    public final TextView            tvMessage;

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
        this.coordinator        = coordinator2;
        this.loader             = loader2;
        this.ivAction           = ivAction2;
        this.lytContainer       = lytContainer2;
        this.progressIndicator  = progressIndicator2;
        this.listView           = listView2;
        this.tvMessage          = tvMessage2;
    }
}
