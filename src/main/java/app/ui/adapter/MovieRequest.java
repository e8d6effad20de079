/*
 * ViewPager adapter whose pages are inflated on demand from statusList, with mode choosing the
 * layout and the item type. Each page is added to the container and returned as its own key, which
 * is why isViewFromObject compares by identity and destroyItem removes the object as a view. Taps
 * go to MovieClickListener with the position and kind 7 or 9.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.prilavel.castlevideos.NetPrime.Model.Intro;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import java.util.ArrayList;

import utils.FileUtils;

/**
 * Pages of a ViewPager. mode 0: the NetPrime home slider, one page per Intro, a tap opens its
 * details. mode 1: one page per status (StatusModel) of the preview screen, the picture in full
 * and, on videos, a play button that opens the player.
 */
public final class MovieRequest extends PagerAdapter {
    public final Activity context;
    /**
     * Raw list read by position. Its size is the page count, so after changing it the owner must
     * call notifyDataSetChanged on this adapter.
     */
    public final ArrayList statusList;
    public final int mode;

    public MovieRequest(Activity context, ArrayList list, int mode) {
        this.context = context;
        this.statusList = list;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return statusList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (mode) {
            case 0:
                View slide = LayoutInflater.from(context).inflate(R.layout.row_slider_item, container, false);
                Intro intro = (Intro) statusList.get(position);
                ((TextView) slide.findViewById(R.id.sliderTitle)).setText(intro.getTitle());
                Glide.with(context).load(intro.getImage_link()).placeholder(R.drawable.poster_placeholder).into((ImageView) slide.findViewById(R.id.sliderImage));
                slide.setOnClickListener(new MovieClickListener(position, 7, this));
                container.addView(slide);
                return slide;
            default:
                View page = LayoutInflater.from(context).inflate(R.layout.row_status_page, container, false);
                String path = ((StatusModel) statusList.get(position)).getFilePath();
                Glide.with(context).load(path).into((ImageView) page.findViewById(R.id.statusImage));
                View playButton = page.findViewById(R.id.play);
                // A path for which videoTypeOf gives an empty result hides the play button; any
                // other result shows it.
                playButton.setVisibility(FileUtils.videoTypeOf(path).isEmpty() ? View.GONE : View.VISIBLE);
                // The listener is attached in every case, but a GONE button receives no taps.
                playButton.setOnClickListener(new MovieClickListener(position, 9, this));
                container.addView(page);
                return page;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with addView in instantiateItem; without it, pages the pager discards would stay
        // in the container.
        container.removeView((View) object);
    }
}
