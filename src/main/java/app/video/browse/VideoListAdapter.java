/*
 * Backs a RecyclerView with one row style fixed by kind: 0 binds ItemCategory, 1 ItemCategoryPost,
 * 2 ItemEpisode, 3 ItemHomeContent, 4 ItemMovie, 5 ItemMovie in the related layout, 6 ItemShow in
 * the related layout, and 7 ItemShow. getItemCount and getItemViewType decide how many rows exist
 * and which one is a loading row. onCreateViewHolder then inflates the matching layout and copies
 * its child views into a holder. onBindViewHolder casts the list entry to that kind's model class
 * and writes title, image and episode badge. Kinds 1, 4 and 7 add a trailing loading row whose
 * animation LoadingViewHolder keeps in a static field for hideProgress.
 */
package app.video.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilavel.castlevideos.NetPrime.Interface.RvOnClickListener;
import com.prilavel.castlevideos.NetPrime.Model.ItemCategory;
import com.prilavel.castlevideos.NetPrime.Model.ItemCategoryPost;
import com.prilavel.castlevideos.NetPrime.Model.ItemEpisode;
import com.prilavel.castlevideos.NetPrime.Model.ItemHomeContent;
import com.prilavel.castlevideos.NetPrime.Model.ItemMovie;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;
import com.prilavel.castlevideos.R;

import app.dialog.DialogCancelListener;

import java.util.ArrayList;

/* The kind selects the item type, row layout and whether a trailing loading row is shown. */
public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide.with and for formatting the episode badge string; the FragmentActivity
     * constructor stores its activity here.
     */
    public final Context context;
    /**
     * Fixed for the adapter's life, so one instance serves a single row style plus, for kinds 1, 4
     * and 7, one loading row.
     */
    public final int kind;
    public RvOnClickListener listener;
    /**
     * Raw list held by reference and read on every count and bind; entries are cast to the class
     * the kind expects, for example ItemHomeContent for kind 3, so a list of another class throws
     * ClassCastException when its rows are bound.
     */
    public final ArrayList list;

    /**
     * Only kinds 0 to 7 have their own branches; for kinds 1 to 7 the list may be null, and the
     * adapter then reports zero rows.
     */
    public VideoListAdapter(Context context, ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
        this.context = context;
    }

    /**
     * Hides the animation of the loading row this kind creates: kind 4 builds it with
     * LoadingViewHolder kind 1 (movieProgress) and kind 1 with LoadingViewHolder kind 0
     * (tvShowProgress). Every other kind reads defaultProgress, which only the last branch of
     * onCreateViewHolder fills. The slots are static and set only when a loading holder is
     * constructed, so call this after that row has been created; it reaches only the newest such
     * row across all adapters sharing the slot.
     */
    public void hideProgress() {
        int kind = this.kind;
        if (kind == 4) {
            // 8 is View.GONE, so the animation is hidden and also stops taking up layout space.
            LoadingViewHolder.movieProgress.setVisibility(8);
        } else if (kind == 1) {
            LoadingViewHolder.tvShowProgress.setVisibility(8);
        } else {
            LoadingViewHolder.defaultProgress.setVisibility(8);
        }
    }

    /**
     * Every case stores the listener in the same field, so the result does not depend on kind.
     */
    public void setClickListener(RvOnClickListener rvOnClickListener) {
        switch (this.kind) {
            case 1:
                this.listener = rvOnClickListener;
                return;
            case 2:
                this.listener = rvOnClickListener;
                return;
            case 3:
                this.listener = rvOnClickListener;
                return;
            case 4:
                this.listener = rvOnClickListener;
                return;
            case 5:
                this.listener = rvOnClickListener;
                return;
            case 6:
                this.listener = rvOnClickListener;
                return;
            case 7:
                this.listener = rvOnClickListener;
                return;
            default:
                this.listener = rvOnClickListener;
                return;
        }
    }

    /**
     * Example: kind 4 with 10 movies gives 11 rows, positions 0 to 9 for movies and 10 for the
     * loading row; kinds 2, 3, 5 and 6 with the same list give 10, and a null list gives 0 for
     * kinds 1 to 7.
     */
    @Override
    public int getItemCount() {
        int kind = this.kind;
        // Kind 0 calls list.size() without a null check, so its list must not be null.
        if (kind == 0) {
            return this.list.size();
        }
        if (kind == 2 || kind == 3 || kind == 5 || kind == 6) {
            return this.list != null ? this.list.size() : 0;
        }
        // One extra row for the loading indicator
        return this.list != null ? this.list.size() + 1 : 0;
    }

    /**
     * Only kinds 1, 4 and 7 use two view types, 0 for loading and 1 for an item. Other kinds fall
     * through to RecyclerView's default, which returns 0 for every position, and their
     * onCreateViewHolder branches ignore viewType.
     */
    @Override
    public int getItemViewType(int position) {
        int kind = this.kind;
        if (kind == 1 || kind == 4 || kind == 7) {
            // The row after the last item is the loading row (type 0)
            return position == this.list.size() ? 0 : 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Chooses the layout by kind first and, for kinds 1, 4 and 7, by viewType. Each branch
     * inflates with attachToRoot false because RecyclerView attaches the row itself. Child views
     * are copied into the holder's public fields so that binding never repeats findViewById.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder nextLoadingViewHolder;
        int kind = this.kind;
        if (kind == 0) {
            View categoryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_category_item, viewGroup, false);
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(categoryView);
            categoryViewHolder.rootView = (LinearLayout) categoryView.findViewById(R.id.rootView);
            categoryViewHolder.titleText = (TextView) categoryView.findViewById(R.id.text);
            return categoryViewHolder;
        } else if (kind == 2) {
            View episodeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_episode_item, viewGroup, false);
            EpisodeViewHolder episodeViewHolder = new EpisodeViewHolder(episodeView);
            episodeViewHolder.image = (ImageView) episodeView.findViewById(R.id.image);
            episodeViewHolder.title = (TextView) episodeView.findViewById(R.id.name);
            return episodeViewHolder;
        } else if (kind == 3) {
            View movieView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_movie_item, viewGroup, false);
            MovieViewHolder movieViewHolder = new MovieViewHolder(movieView);
            movieViewHolder.posterImage = (ImageView) movieView.findViewById(R.id.image);
            movieViewHolder.rootCard = (CardView) movieView.findViewById(R.id.rootView);
            movieViewHolder.titleText = (TextView) movieView.findViewById(R.id.text);
            movieViewHolder.episodeText = (TextView) movieView.findViewById(R.id.tvEpisode);
            movieViewHolder.episodeCard = (CardView) movieView.findViewById(R.id.cvEpisode);
            return movieViewHolder;
        } else if (kind == 5) {
            View relatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_related_item, viewGroup, false);
            RelatedMovieViewHolder relatedMovieViewHolder = new RelatedMovieViewHolder(relatedView);
            relatedMovieViewHolder.image = (ImageView) relatedView.findViewById(R.id.image);
            relatedMovieViewHolder.rootCard = (CardView) relatedView.findViewById(R.id.rootView);
            relatedMovieViewHolder.titleText = (TextView) relatedView.findViewById(R.id.text);
            TextView episodeText = (TextView) relatedView.findViewById(R.id.tvEpisode);
            CardView episodeCard = (CardView) relatedView.findViewById(R.id.cvEpisode);
            return relatedMovieViewHolder;
        } else if (kind == 6) {
            View relatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_related_item, viewGroup, false);
            RelatedShowViewHolder relatedShowViewHolder = new RelatedShowViewHolder(relatedView);
            relatedShowViewHolder.image = (ImageView) relatedView.findViewById(R.id.image);
            relatedShowViewHolder.rootCard = (CardView) relatedView.findViewById(R.id.rootView);
            relatedShowViewHolder.titleText = (TextView) relatedView.findViewById(R.id.text);
            TextView episodeText = (TextView) relatedView.findViewById(R.id.tvEpisode);
            CardView episodeCard = (CardView) relatedView.findViewById(R.id.cvEpisode);
            return relatedShowViewHolder;
        } else if (kind == 4) {
            if (viewType == 1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adult_movie_item, viewGroup, false);
                nextLoadingViewHolder = new AdultMovieViewHolder(view);
                ((AdultMovieViewHolder) nextLoadingViewHolder).image = (ImageView) view.findViewById(R.id.image);
                ((AdultMovieViewHolder) nextLoadingViewHolder).rootCard = (CardView) view.findViewById(R.id.rootView);
                ((AdultMovieViewHolder) nextLoadingViewHolder).titleText = (TextView) view.findViewById(R.id.text);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_loading_item, viewGroup, false);
                nextLoadingViewHolder = new LoadingViewHolder(view, 1);
            }
            return nextLoadingViewHolder;
        } else if (kind == 1 && viewType == 1) {
            View adultShowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adult_tv_shows_item, viewGroup, false);
            AdultShowViewHolder adultShowViewHolder = new AdultShowViewHolder(adultShowView);
            adultShowViewHolder.posterImage = (ImageView) adultShowView.findViewById(R.id.image);
            adultShowViewHolder.rootCard = (CardView) adultShowView.findViewById(R.id.rootView);
            adultShowViewHolder.titleText = (TextView) adultShowView.findViewById(R.id.text);
            adultShowViewHolder.episodeText = (TextView) adultShowView.findViewById(R.id.tvEpisode);
            adultShowViewHolder.episodeCard = (CardView) adultShowView.findViewById(R.id.cvEpisode);
            return adultShowViewHolder;
        } else if (kind == 1) {
            View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(loadingView, 0);
        } else if (viewType == 1) {
            View adultTvShowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adult_tv_shows_item, viewGroup, false);
            AdultShowViewHolder adultTvShowViewHolder = new AdultShowViewHolder(adultTvShowView);
            adultTvShowViewHolder.posterImage = (ImageView) adultTvShowView.findViewById(R.id.image);
            adultTvShowViewHolder.rootCard = (CardView) adultTvShowView.findViewById(R.id.rootView);
            adultTvShowViewHolder.titleText = (TextView) adultTvShowView.findViewById(R.id.text);
            adultTvShowViewHolder.episodeText = (TextView) adultTvShowView.findViewById(R.id.tvEpisode);
            adultTvShowViewHolder.episodeCard = (CardView) adultTvShowView.findViewById(R.id.cvEpisode);
            return adultTvShowViewHolder;
        } else {
            View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(loadingView, 2);
        }
    }

    /**
     * Splits by kind the same way onCreateViewHolder does and casts both holder and list entry, so
     * the holder class a kind creates must match the branch that binds it. Every image request
     * here combines centerCrop, a placeholder drawable and DiskCacheStrategy.ALL.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiskCacheStrategy imageLoadOptions = DiskCacheStrategy.ALL;
        int kind = this.kind;
        // Loaded whenever an item's image string contains "placeholder", so such strings are never
        // themselves passed to Glide.
        String str = "";
        if (kind == 0) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            ItemCategory itemCategory = (ItemCategory) this.list.get(position);
            // The listener is rebuilt on every bind, so a recycled row drops the handler of its
            // previous item; the adapter, the holder and code 8 are passed to
            // DialogCancelListener.
            categoryViewHolder.rootView.setOnClickListener(new DialogCancelListener(8, this, categoryViewHolder));
            categoryViewHolder.titleText.setText(itemCategory.getCategoryName());
        } else if (kind == 2) {
            EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
            ItemEpisode episodeData = (ItemEpisode) this.list.get(position);
            episodeViewHolder.title.setText(episodeData.getEpisodeName());
            // An empty image string makes no Glide request at all, so a recycled ImageView keeps
            // whatever it showed before.
            if (!episodeData.getEpisodeImage().isEmpty()) {
                RequestBuilder requestBuilder;
                // The test matches the word anywhere in the string; any other non-empty string is
                // loaded directly with poster_placeholder shown meanwhile.
                if (episodeData.getEpisodeImage().contains("placeholder")) {
                    requestBuilder = (RequestBuilder) Glide.with(this.context).load(str).placeholder(R.drawable.poster_placeholder);
                } else {
                    requestBuilder = (RequestBuilder) Glide.with(this.context).load(episodeData.getEpisodeImage()).placeholder(R.drawable.poster_placeholder);
                }
                // A fresh options object is made per bind, and centerCrop is set before it is
                // applied.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(imageLoadOptions)).into(episodeViewHolder.image);
            }
            // Kind 2 puts its listener on the whole row view with code 10, while the other kinds
            // use rootView or rootCard.
            episodeViewHolder.itemView.setOnClickListener(new DialogCancelListener(10, this, episodeViewHolder));
        } else if (kind == 3) {
            MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
            ItemHomeContent itemHomeContent = (ItemHomeContent) this.list.get(position);
            // Same image rule as kind 2, but with thumbnail_placeholder and the poster slot of
            // MovieViewHolder.
            if (!itemHomeContent.getVideoImage().isEmpty()) {
                RequestBuilder requestBuilder;
                if (itemHomeContent.getVideoImage().contains("placeholder")) {
                    requestBuilder = (RequestBuilder) Glide.with(this.context).load(str).placeholder(R.drawable.thumbnail_placeholder);
                } else {
                    requestBuilder = (RequestBuilder) Glide.with(this.context).load(itemHomeContent.getVideoImage()).placeholder(R.drawable.thumbnail_placeholder);
                }
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(imageLoadOptions)).into(movieViewHolder.posterImage);
            }
            movieViewHolder.rootCard.setOnClickListener(new DialogCancelListener(12, this, movieViewHolder));
            movieViewHolder.titleText.setText(itemHomeContent.getVideoTitle());
            // Both branches set visibility because holders are recycled: a badge hidden for an
            // item with no episode count must be shown again when the row is rebound to an item
            // that has one.
            if (itemHomeContent.getTotalEp().isEmpty()) {
                movieViewHolder.episodeCard.setVisibility(8);
            } else {
                // R.string.ep is formatted with the episode count as its only argument, so a
                // getTotalEp() of "12" is inserted into that string.
                movieViewHolder.episodeText.setText(this.context.getString(R.string.ep, new Object[]{itemHomeContent.getTotalEp()}));
                movieViewHolder.episodeCard.setVisibility(0);
            }
        } else if (kind != 5) {
            if (kind != 6) {
                if (kind == 4) {
                    // The type check skips the loading row at position list.size(), where list.get
                    // would throw IndexOutOfBoundsException; the loading holder needs no binding.
                    if (holder.getItemViewType() == 1) {
                        AdultMovieViewHolder adultMovieViewHolder = (AdultMovieViewHolder) holder;
                        ItemMovie itemMovie = (ItemMovie) this.list.get(position);
                        if (!itemMovie.getMovieImage().isEmpty()) {
                            RequestBuilder requestBuilder;
                            if (itemMovie.getMovieImage().contains("placeholder")) {
                                requestBuilder = (RequestBuilder) Glide.with(this.context).load(str).placeholder(R.drawable.thumbnail_placeholder);
                            } else {
                                requestBuilder = (RequestBuilder) Glide.with(this.context).load(itemMovie.getMovieImage()).placeholder(R.drawable.thumbnail_placeholder);
                            }
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.centerCrop();
                            ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(imageLoadOptions)).into(adultMovieViewHolder.image);
                        }
                        adultMovieViewHolder.rootCard.setOnClickListener(new DialogCancelListener(13, this, adultMovieViewHolder));
                        adultMovieViewHolder.titleText.setText(itemMovie.getMovieName());
                    }
                } else if (kind != 1) {
                    if (holder.getItemViewType() == 1) {
                        AdultShowViewHolder adultTvShowViewHolder = (AdultShowViewHolder) holder;
                        ItemShow itemShow = (ItemShow) this.list.get(position);
                        if (!itemShow.getShowImage().isEmpty()) {
                            RequestBuilder requestBuilder;
                            if (itemShow.getShowImage().contains("placeholder")) {
                                requestBuilder = (RequestBuilder) Glide.with(this.context).load(str).placeholder(R.drawable.thumbnail_placeholder);
                            } else {
                                requestBuilder = (RequestBuilder) Glide.with(this.context).load(itemShow.getShowImage()).placeholder(R.drawable.thumbnail_placeholder);
                            }
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.centerCrop();
                            ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(imageLoadOptions)).into(adultTvShowViewHolder.posterImage);
                        }
                        adultTvShowViewHolder.rootCard.setOnClickListener(new DialogCancelListener(17, this, adultTvShowViewHolder));
                        adultTvShowViewHolder.titleText.setText(itemShow.getShowName());
                        if (itemShow.getTotalEp().isEmpty()) {
                            adultTvShowViewHolder.episodeCard.setVisibility(8);
                        } else {
                            adultTvShowViewHolder.episodeText.setText(this.context.getString(R.string.ep, new Object[]{itemShow.getTotalEp()}));
                            adultTvShowViewHolder.episodeCard.setVisibility(0);
                        }
                    }
                } else if (holder.getItemViewType() == 1) {
                    AdultShowViewHolder adultShowViewHolder = (AdultShowViewHolder) holder;
                    ItemCategoryPost itemCategoryPost = (ItemCategoryPost) this.list.get(position);
                    if (!itemCategoryPost.getVideoImage().isEmpty()) {
                        RequestBuilder requestBuilder;
                        if (itemCategoryPost.getVideoImage().contains("placeholder")) {
                            requestBuilder = Glide.with(this.context).load(str);
                        } else {
                            requestBuilder = Glide.with(this.context).load(itemCategoryPost.getVideoImage());
                        }
                        // Here the placeholder is set after apply rather than on the load call;
                        // the request still ends with centerCrop, thumbnail_placeholder and
                        // DiskCacheStrategy.ALL.
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.centerCrop();
                        ((RequestBuilder) ((RequestBuilder) requestBuilder.apply(requestOptions).placeholder(R.drawable.thumbnail_placeholder)).diskCacheStrategy(imageLoadOptions)).into(adultShowViewHolder.posterImage);
                    }
                    adultShowViewHolder.rootCard.setOnClickListener(new DialogCancelListener(9, this, adultShowViewHolder));
                    adultShowViewHolder.titleText.setText(itemCategoryPost.getVideoTitle());
                    if (itemCategoryPost.getTotalEp().isEmpty()) {
                        adultShowViewHolder.episodeCard.setVisibility(8);
                    } else {
                        adultShowViewHolder.episodeText.setText(this.context.getString(R.string.ep, new Object[]{itemCategoryPost.getTotalEp()}));
                        adultShowViewHolder.episodeCard.setVisibility(0);
                    }
                }
            } else {
                // Kind 6 binds ItemShow with image and title only, with no episode badge, and
                // passes code 15.
                RelatedShowViewHolder relatedShowViewHolder = (RelatedShowViewHolder) holder;
                ItemShow itemShow = (ItemShow) this.list.get(position);
                if (!itemShow.getShowImage().isEmpty()) {
                    RequestBuilder requestBuilder;
                    if (itemShow.getShowImage().contains("placeholder")) {
                        requestBuilder = (RequestBuilder) Glide.with(this.context).load(str).placeholder(R.drawable.thumbnail_placeholder);
                    } else {
                        requestBuilder = (RequestBuilder) Glide.with(this.context).load(itemShow.getShowImage()).placeholder(R.drawable.thumbnail_placeholder);
                    }
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.centerCrop();
                    ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(imageLoadOptions)).into(relatedShowViewHolder.image);
                }
                relatedShowViewHolder.rootCard.setOnClickListener(new DialogCancelListener(15, this, relatedShowViewHolder));
                relatedShowViewHolder.titleText.setText(itemShow.getShowName());
            }
        } else {
            // Kind 5 binds ItemMovie with image and title only, like kind 6, and passes code 14.
            RelatedMovieViewHolder relatedMovieViewHolder = (RelatedMovieViewHolder) holder;
            ItemMovie itemMovie = (ItemMovie) this.list.get(position);
            if (!itemMovie.getMovieImage().isEmpty()) {
                RequestBuilder requestBuilder;
                if (itemMovie.getMovieImage().contains("placeholder")) {
                    requestBuilder = (RequestBuilder) Glide.with(this.context).load(str).placeholder(R.drawable.thumbnail_placeholder);
                } else {
                    requestBuilder = (RequestBuilder) Glide.with(this.context).load(itemMovie.getMovieImage()).placeholder(R.drawable.thumbnail_placeholder);
                }
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(imageLoadOptions)).into(relatedMovieViewHolder.image);
            }
            relatedMovieViewHolder.rootCard.setOnClickListener(new DialogCancelListener(14, this, relatedMovieViewHolder));
            relatedMovieViewHolder.titleText.setText(itemMovie.getMovieName());
        }
    }

    /**
     * Same state as the first constructor, with kind before list. The activity is stored as
     * the context.
     */
    public VideoListAdapter(FragmentActivity activity, int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
        this.context = activity;
    }
}
