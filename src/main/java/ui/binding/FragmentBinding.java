/*
 * Plain holder of a tab fragment's root, its not-found layout, its Lottie progress view and its
 * list, taking views the caller has already found.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the second catalogue's tab fragments (fragment_category, fragment_movie,
 * fragment_tv_show, fragment_recommend). The variant only tells which fragment built it.
 */
public final class FragmentBinding {

    public final RelativeLayout      rootView;
    public final LinearLayout        lytNotFound;
    public final LottieAnimationView progressBar;
    public final RecyclerView        recyclerView;
    /**
     * The names ApiResponseHandler reads: noDataLayout is lytNotFound, contentLayout recyclerView.
     */
    public final LinearLayout        noDataLayout;
    public final RecyclerView        contentLayout;

    public FragmentBinding(
        RelativeLayout rootView,
        LinearLayout lytNotFound,
        LottieAnimationView progressBar,
        RecyclerView recyclerView,
        int variant) {
        this.rootView     = rootView;
        this.lytNotFound  = lytNotFound;
        this.progressBar  = progressBar;
        this.recyclerView = recyclerView;
        // The aliases point at the very same view objects, so hiding noDataLayout also hides
        // lytNotFound.
        this.noDataLayout  = lytNotFound;
        this.contentLayout = recyclerView;
    }
}
