/*
 * Holds final references to the views of search screens built from two different layouts. Each
 * constructor takes its layout's concrete view types and stores them in shared fields typed as
 * common supertypes. As a result, the same field can hold different widgets depending on which
 * constructor ran, and nothing in the binding records which one that was.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class SearchBinding {

    /**
     * A CoordinatorLayout from the first constructor and a RecyclerView from the second, so code
     * needing RecyclerView methods must cast, and that cast fails on a binding built by the first.
     */
    public final ViewGroup rvSearch;
    public final ImageView tvSort;
    public final View viewAction;
    public final LinearLayout lytFilter;
    public final LottieAnimationView progressBar;
    public final RecyclerView           rvResults;
    public final RecyclerView           rvSuggestions;
    public final RelativeLayout  rlRoot;
    public final ViewGroup lytLoading;
    public final ViewGroup lytTitle;
    /**
     * Declared as TextView so it can hold the first constructor's EditText; cast it to EditText
     * only when the binding came from that constructor.
     */
    public final TextView tvQuery;
    public final ViewGroup lytSort;
    public final TextView         tvEmpty;

    public SearchBinding(
        LinearLayout rootView,
        CoordinatorLayout rvSearch,
        ImageView tvSort,
        ImageView viewAction,
        LinearLayout lytFilter,
        LottieAnimationView progressBar,
        RecyclerView rvResults,
        RecyclerView rvSuggestions,
        RelativeLayout rlRoot,
        LinearLayout lytLoading,
        LinearLayout lytTitle,
        EditText tvQuery,
        LinearLayout lytSort,
        TextView tvEmpty) {
        this.rvSearch       = rvSearch;
        this.tvSort         = tvSort;
        this.viewAction     = viewAction;
        this.lytFilter      = lytFilter;
        this.progressBar    = progressBar;
        this.rvResults      = rvResults;
        this.rvSuggestions  = rvSuggestions;
        this.rlRoot         = rlRoot;
        this.lytLoading     = lytLoading;
        this.lytTitle       = lytTitle;
        this.tvQuery        = tvQuery;
        this.lytSort        = lytSort;
        this.tvEmpty        = tvEmpty;
    }

    /**
     * Here viewAction is a RelativeLayout instead of an ImageView, lytTitle is a NestedScrollView,
     * and lytLoading and lytSort are RelativeLayouts, all accepted through their general field
     * types.
     */
    public SearchBinding(
        RelativeLayout rlRoot,
        LinearLayout rootView,
        RelativeLayout lytLoading,
        ImageView tvSort,
        LinearLayout lytFilter,
        NestedScrollView lytTitle,
        RelativeLayout lytSort,
        RelativeLayout viewAction,
        LottieAnimationView progressBar,
        RecyclerView rvResults,
        RecyclerView rvSuggestions,
        RecyclerView rvSearch,
        TextView tvEmpty,
        TextView tvQuery) {
        this.rlRoot         = rlRoot;
        this.lytLoading     = lytLoading;
        this.tvSort         = tvSort;
        this.lytFilter      = lytFilter;
        this.lytTitle       = lytTitle;
        this.lytSort        = lytSort;
        this.viewAction     = viewAction;
        this.progressBar    = progressBar;
        this.rvResults      = rvResults;
        this.rvSuggestions  = rvSuggestions;
        this.rvSearch       = rvSearch;
        this.tvEmpty        = tvEmpty;
        this.tvQuery        = tvQuery;
    }
}
