/*
 * Holds final references to the views of detail screens built from three different layouts. Each
 * of the three constructors assigns all 21 fields, but several fields get a different widget type
 * depending on which constructor ran, so those fields are declared as View or ViewGroup. The
 * binding does not record which constructor built it, so callers must know which layout they
 * inflated before casting any of the general fields.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

// Shared by several layouts, so most fields use general view types.
public final class DetailBinding {

    public final LottieAnimationView progressBar;
    public final ImageView           ivThumb;
    public final LinearLayout        viewTop;
    public final LinearLayout        viewHeader;
    public final LinearLayout        viewEnd;
    public final LinearLayout        lytBottom;
    /**
     * A RelativeLayout from the first and third constructors and a SwitchCompat from the second.
     */
    public final View                layoutLeft;
    /**
     * A LinearLayout from the first two constructors and a RelativeLayout from the third.
     * layoutRight below is a RelativeLayout, a LinearLayout and a RelativeLayout in the same
     * order.
     */
    public final ViewGroup           lytMiddle;
    public final ViewGroup           layoutRight;
    public final TextView            tvName;
    public final TextView            tvYear;
    public final TextView            tvGenre;
    public final TextView            tvRating;
    /**
     * The fields from ivBanner to lytTop are all TextViews when the first constructor builds the
     * binding. In that case ivBanner and ivPoster hold text views, not images.
     */
    public final View                ivBanner;
    public final View                viewDivider;
    public final View                viewSpacer;
    public final View                cardInfo;
    public final View                viewFooter;
    /**
     * Is a TextView, a LinearLayout or a RecyclerView depending on the constructor, so a cast to
     * RecyclerView succeeds only for a binding built by the third.
     */
    public final View                ivPoster;
    public final View                lytExtra;
    public final View                lytTop;

    public DetailBinding(
        LinearLayout rootView,
        LottieAnimationView progressBar,
        ImageView ivThumb,
        LinearLayout viewTop,
        LinearLayout viewHeader,
        LinearLayout viewEnd,
        LinearLayout lytBottom,
        RelativeLayout layoutLeft,
        LinearLayout lytMiddle,
        RelativeLayout layoutRight,
        TextView tvName,
        TextView tvYear,
        TextView tvGenre,
        TextView tvRating,
        TextView ivBanner,
        TextView viewDivider,
        TextView viewSpacer,
        TextView cardInfo,
        TextView viewFooter,
        TextView ivPoster,
        TextView lytExtra,
        TextView lytTop) {
        this.progressBar  = progressBar;
        this.ivThumb      = ivThumb;
        this.viewTop      = viewTop;
        this.viewHeader   = viewHeader;
        this.viewEnd      = viewEnd;
        this.lytBottom    = lytBottom;
        this.layoutLeft   = layoutLeft;
        this.lytMiddle    = lytMiddle;
        this.layoutRight  = layoutRight;
        this.tvName       = tvName;
        this.tvYear       = tvYear;
        this.tvGenre      = tvGenre;
        this.tvRating     = tvRating;
        this.ivBanner     = ivBanner;
        this.viewDivider  = viewDivider;
        this.viewSpacer   = viewSpacer;
        this.cardInfo     = cardInfo;
        this.viewFooter   = viewFooter;
        this.ivPoster     = ivPoster;
        this.lytExtra     = lytExtra;
        this.lytTop       = lytTop;
    }

    /**
     * Receives cardInfo as a CardView, ivBanner and viewDivider as ImageViews, and viewSpacer,
     * viewFooter and ivPoster as LinearLayouts. The parameter order differs from the first
     * constructor, so match arguments by position against this list.
     */
    public DetailBinding(
        LinearLayout rootView,
        LottieAnimationView progressBar,
        ImageView ivThumb,
        CardView cardInfo,
        SwitchCompat layoutLeft,
        ImageView ivBanner,
        ImageView viewDivider,
        LinearLayout viewTop,
        LinearLayout viewHeader,
        LinearLayout viewEnd,
        LinearLayout lytBottom,
        LinearLayout layoutRight,
        LinearLayout lytMiddle,
        LinearLayout viewSpacer,
        LinearLayout viewFooter,
        LinearLayout ivPoster,
        TextView tvName,
        TextView tvYear,
        TextView tvGenre,
        TextView tvRating,
        TextView lytExtra,
        TextView lytTop) {
        this.progressBar  = progressBar;
        this.ivThumb      = ivThumb;
        this.cardInfo     = cardInfo;
        this.layoutLeft   = layoutLeft;
        this.ivBanner     = ivBanner;
        this.viewDivider  = viewDivider;
        this.viewTop      = viewTop;
        this.viewHeader   = viewHeader;
        this.viewEnd      = viewEnd;
        this.lytBottom    = lytBottom;
        this.layoutRight  = layoutRight;
        this.lytMiddle    = lytMiddle;
        this.viewSpacer   = viewSpacer;
        this.viewFooter   = viewFooter;
        this.ivPoster     = ivPoster;
        this.tvName       = tvName;
        this.tvYear       = tvYear;
        this.tvGenre      = tvGenre;
        this.tvRating     = tvRating;
        this.lytExtra     = lytExtra;
        this.lytTop       = lytTop;
    }

    /**
     * Starts with layoutLeft rather than rootView. It takes ivPoster, lytExtra and lytTop as
     * RecyclerViews, viewFooter as a NestedScrollView and viewSpacer as an ImageView. It is the
     * only constructor whose list fields can be cast to RecyclerView.
     */
    public DetailBinding(
        RelativeLayout layoutLeft,
        ImageView ivThumb,
        LinearLayout rootView,
        RelativeLayout layoutRight,
        CardView cardInfo,
        LinearLayout viewTop,
        ImageView ivBanner,
        ImageView viewDivider,
        LinearLayout viewHeader,
        LinearLayout viewEnd,
        NestedScrollView viewFooter,
        RelativeLayout lytMiddle,
        LinearLayout lytBottom,
        ImageView viewSpacer,
        LottieAnimationView progressBar,
        RecyclerView ivPoster,
        RecyclerView lytExtra,
        RecyclerView lytTop,
        TextView tvName,
        TextView tvYear,
        TextView tvGenre,
        TextView tvRating) {
        this.layoutLeft   = layoutLeft;
        this.ivThumb      = ivThumb;
        this.layoutRight  = layoutRight;
        this.cardInfo     = cardInfo;
        this.viewTop      = viewTop;
        this.ivBanner     = ivBanner;
        this.viewDivider  = viewDivider;
        this.viewHeader   = viewHeader;
        this.viewEnd      = viewEnd;
        this.viewFooter   = viewFooter;
        this.lytMiddle    = lytMiddle;
        this.lytBottom    = lytBottom;
        this.viewSpacer   = viewSpacer;
        this.progressBar  = progressBar;
        this.ivPoster     = ivPoster;
        this.lytExtra     = lytExtra;
        this.lytTop       = lytTop;
        this.tvName       = tvName;
        this.tvYear       = tvYear;
        this.tvGenre      = tvGenre;
        this.tvRating     = tvRating;
    }
}
