/*
 * Holds final references to the home screen's views: a banner view pager with its dots indicator,
 * three row containers each with a recycler view, two Lottie animations, a footer and a web view.
 * The constructor only copies its arguments into fields and does no lookup or null checking.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class HomeBinding {

    public final LinearLayout         lytRow1;
    public final LinearLayout         lytRow2;
    public final LinearLayout         lytRow3;
    public final LottieAnimationView  animFirst;
    public final LottieAnimationView animSecond;
    public final RecyclerView           rvFirst;
    public final RecyclerView          rvSecond;
    public final RecyclerView          rvThird;
    public final ImageView            ivFooter;
    public final LinearLayout         lytFooter;
    public final CardView             cardBanner;
    public final ImageView            ivLogo;
    public final RelativeLayout       rlBanner;
    public final ViewPager            viewPager;
    public final WebView              webView;
    public final DotsIndicator        dotsIndicator;

    /**
     * Arguments are positional, and several share a type, such as the three RecyclerViews and the
     * three row LinearLayouts, so a swapped argument compiles but binds the wrong view. autoWebAds
     * is stored as webView, and each parameter ending in 2 maps to the field of the same name
     * without the suffix.
     */
    public HomeBinding(
        LinearLayout rootView,
        WebView autoWebAds,
        ViewPager viewPager2,
        RelativeLayout rlBanner2,
        DotsIndicator dotsIndicator2,
        CardView cardBanner2,
        ImageView ivLogo2,
        LinearLayout lytRow1,
        LinearLayout lytRow2,
        LinearLayout lytRow3,
        LottieAnimationView animFirst2,
        LottieAnimationView animSecond2,
        RecyclerView rvFirst2,
        RecyclerView rvSecond2,
        RecyclerView rvThird,
        ImageView ivFooter,
        LinearLayout lytFooter) {
        this.webView     = autoWebAds;
        this.viewPager   = viewPager2;
        this.rlBanner    = rlBanner2;
        this.dotsIndicator  = dotsIndicator2;
        this.cardBanner    = cardBanner2;
        this.ivLogo    = ivLogo2;
        this.lytRow1    = lytRow1;
        this.lytRow2    = lytRow2;
        this.lytRow3    = lytRow3;
        this.animFirst           = animFirst2;
        this.animSecond          = animSecond2;
        this.rvFirst           = rvFirst2;
        this.rvSecond           = rvSecond2;
        this.rvThird          = rvThird;
        this.ivFooter          = ivFooter;
        this.lytFooter        = lytFooter;
    }
}
