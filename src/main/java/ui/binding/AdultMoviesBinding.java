/*
 * Inflates the activity_adult_movies layout and keeps direct references to its views, so callers
 * reach them as fields instead of looking them up again. inflate finds each required child by id
 * in a fixed order and builds the binding only when all six are found. If any lookup returns null,
 * it throws and names the first id that came back null. The constructor only stores its arguments,
 * and the inflated root fills both rootView and rootLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilavel.castlevideos.R;

import util.EventBus;

public final class AdultMoviesBinding {

    public final LinearLayout      rootView;
    public final LinearLayout      rootLayout;
    public final LottieAnimationView progressBar;
    public final LinearLayout      lytNotFound;
    /** lytNotFound under the name ApiResponseHandler reads. */
    public final LinearLayout      noDataLayout;
    public final ImageView         ivBack;
    public final RecyclerView      recyclerView;
    public final TextView          tvTitle;
    public final WebView           autoWebAds;

    public AdultMoviesBinding(
        LinearLayout rootView,
        WebView autoWebAds,
        ImageView ivBack,
        LinearLayout lytNotFound,
        LinearLayout rootLayout,
        LottieAnimationView progressBar,
        RecyclerView recyclerView,
        TextView tvTitle,
        int variant) {
        this.rootView    = rootView;
        this.autoWebAds   = autoWebAds;
        this.ivBack      = ivBack;
        this.lytNotFound = lytNotFound;
        // noDataLayout and lytNotFound hold the same view object, so showing or hiding it through
        // either field changes what the other field sees.
        this.noDataLayout = lytNotFound;
        this.rootLayout  = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvTitle     = tvTitle;
    }

    public static AdultMoviesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the returned root in
        // the window itself.
        View   root = inflater.inflate(R.layout.activity_adult_movies, null, false);
        // id is reassigned before each lookup to the id being looked up, so when a lookup returns
        // null the exception below names that view.
        int    id   = R.id.autoWebAds;
        WebView autoWebAds = (WebView) EventBus.findChildViewById(R.id.autoWebAds, root);
        if (autoWebAds != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) EventBus.findChildViewById(R.id.ivBack, root);
            if (ivBack != null) {
                id = R.id.lyt_not_found;
                LinearLayout lytNotFound = (LinearLayout) EventBus.findChildViewById(R.id.lyt_not_found, root);
                if (lytNotFound != null) {
                    // The inflated root is itself the layout's outer LinearLayout; this cast
                    // throws ClassCastException if the layout's root is another type.
                    LinearLayout rootLayout = (LinearLayout) root;
                    id = R.id.progressBar;
                    LottieAnimationView progressBar = (LottieAnimationView) EventBus.findChildViewById(R.id.progressBar, root);
                    if (progressBar != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) EventBus.findChildViewById(R.id.recyclerView, root);
                        if (recyclerView != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) EventBus.findChildViewById(R.id.tvTitle, root);
                            if (tvTitle != null) {
                                return new AdultMoviesBinding(
                                    rootLayout,
                                    autoWebAds,
                                    ivBack,
                                    lytNotFound,
                                    rootLayout,
                                    progressBar,
                                    recyclerView,
                                    tvTitle,
                                    0
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if autoWebAds and ivBack are
        // found but lyt_not_found is not, id is still R.id.lyt_not_found and the message names
        // that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
