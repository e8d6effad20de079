/*
 * Feeds a RecyclerView from one untyped list whose element type is fixed by a mode chosen at
 * construction: episodes (0), genre rows (1), latest movies (2), related movies (3), TV series
 * (4), movie items (5), and folder path strings (any other value, set to 6 by the folder
 * constructor). Creation, binding and counting all switch on that mode field rather than on the
 * view type RecyclerView passes in, so one adapter only ever shows one kind of row. Genre rows
 * nest a fresh mode 5 adapter over each genre's videos, and thumbnails load through Glide with
 * http rewritten to https.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.genre.GenreClickListener;
import app.videolist.ActionClickListener;
import app.videolist.FolderViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilavel.castlevideos.NetPrime.Model.Episodes;
import com.prilavel.castlevideos.NetPrime.Model.FeaturesGenreAndMovie;
import com.prilavel.castlevideos.NetPrime.Model.LatestMovies;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;
import com.prilavel.castlevideos.NetPrime.Model.RelatedMovie;
import com.prilavel.castlevideos.NetPrime.Model.TvSeries;
import com.prilavel.castlevideos.R;


import java.util.ArrayList;
import java.util.List;

public class HomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and replaceable, but the casts in onBindViewHolder need every element to match the
     * mode: Episodes, FeaturesGenreAndMovie, LatestMovies, RelatedMovie, TvSeries, MovieItem or
     * String. The two one-argument constructors leave it as an empty list, so those adapters show
     * nothing until a caller fills or swaps it.
     */
    public List items = new ArrayList<>();
    public final Activity activity;
    /**
     * Read by every switch in this class; being final, an adapter cannot change the kind of row it
     * shows after construction.
     */
    public final int viewType;

    public HomeContentAdapter(Activity activity) {
        // Mode 0 with the empty default list; passing a FragmentActivity picks the more specific
        // constructor below and gives mode 6 instead, by Java's overload rules.
        this.viewType = 0;
        this.activity = activity;
    }

    public HomeContentAdapter(Activity activity, List items, int type) {
        // Keeps the caller's list reference; genre rows use this constructor with mode 5 for their
        // nested lists.
        this.viewType = type;
        this.activity = activity;
        this.items = items;
    }

    // Video folder list
    public HomeContentAdapter(FragmentActivity activity) {
        // Any mode outside 0 to 5 falls to the folder branches, so 6 selects rows of folder path
        // strings.
        this.viewType = 6;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the viewType argument, which here carries the list size.
        // Modes 0, 3, 4, 5 and the folder default pass this adapter into holders that find their
        // own views, while modes 1 and 2 look up views here and fill the public holder fields.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_episode_item, parent, false);
                return new EpisodeViewHolder(this,view);
            case 1:
                View genreView= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_genre_home, parent, false);
                final GenreViewHolder genreViewHolder =  new GenreViewHolder(genreView);
                // The mode 1 bind uses all three of these fields, so the ids must exist in
                // card_genre_home.
                genreViewHolder.titleView = genreView.findViewById(R.id.tv_name);
                genreViewHolder.moreButton = genreView.findViewById(R.id.genreMore);
                genreViewHolder.recyclerView = genreView.findViewById(R.id.recyclerView);
                return genreViewHolder;
            case 2:
                View movieView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                final MovieViewHolder movieViewHolder =  new MovieViewHolder(movieView);
                movieViewHolder.titleView = movieView.findViewById(R.id.Movie_list_Title);
                movieViewHolder.thumbnailView = movieView.findViewById(R.id.Movie_Item_thumbnail);
                movieViewHolder.cardView = movieView.findViewById(R.id.Movie_Item);
                return movieViewHolder;
            case 3:
                // Modes 3, 4 and 5 share the movie_item layout and holder type; only their bind
                // branches differ in which model class they read.
                View relatedMovieView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new RelatedMovieViewHolder(this, relatedMovieView);
            case 4:
                View tvSeriesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new RelatedMovieViewHolder(this, tvSeriesView);
            case 5:
                View movieItemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new RelatedMovieViewHolder(this, movieItemView);
            default:
                // Every mode not listed above, including 6, gets a folder row.
                View view6 =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_folder,parent, false);
                return new FolderViewHolder(this,view6);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // ALL keeps both the fetched image and the resized result in Glide's disk cache, for every
        // branch below.
        DiskCacheStrategy options = DiskCacheStrategy.ALL;
        switch (this.viewType) {
            case 0:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                String name = ((Episodes)items.get(position)).episodes_name;
                // Lower-cases the name, capitalizes episode words, then drops hyphens. For example
                // "EPISODES - 12" becomes "episodes - 12", then "Episode - 12"; the second replace
                // finds nothing because the capital E no longer matches "episode", and removing
                // the hyphen leaves "Episode  12" with two spaces. The name must be non-null.
                episodeViewHolder.nameView.setText(name.toLowerCase().replace("episodes","Episode").replace("episode","Episode").replace("-",""));
                String thumbnailUrl = ((Episodes)items.get(position)).image_url;
                RequestOptions episodeImageOptions = new RequestOptions();
                episodeImageOptions.centerCrop();
                Glide.with(episodeViewHolder.adapter.activity).load(thumbnailUrl.replace("http://","https://")).apply(episodeImageOptions).placeholder(R.drawable.thumbnail_placeholder).diskCacheStrategy(options).into(episodeViewHolder.imageView);
                // A new listener with the position and code 0 replaces the old one on each rebind,
                // so a recycled holder reports its current position.
                episodeViewHolder.itemView.setOnClickListener(new MovieClickListener(position,0, this));
                break;
            case 1:
                GenreViewHolder genreViewHolder = (GenreViewHolder) holder;
                genreViewHolder.titleView.setText(((FeaturesGenreAndMovie)items.get(position)).getName());
                // Only the more button gets a listener, tagged with code 1; the row itself gets
                // none here.
                GenreClickListener genreClickListener = new GenreClickListener(position,1, this);
                genreViewHolder.moreButton.setOnClickListener(genreClickListener);
                // A new horizontal layout manager and nested adapter replace whatever a recycled
                // holder had, on every bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                genreViewHolder.recyclerView.setLayoutManager(layoutManager);

                // getVideos() must hold MovieItem objects, since the nested adapter runs in mode 5
                // and casts each element to MovieItem.
                HomeContentAdapter adapter = new HomeContentAdapter(activity,((FeaturesGenreAndMovie)items.get(position)).getVideos(),5);
                genreViewHolder.recyclerView.setAdapter(adapter);
                break;
            case 2:
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
                movieViewHolder.titleView.setText(((LatestMovies)items.get(position)).getTitle());
                RequestOptions movieImageOptions = new RequestOptions();
                movieImageOptions.centerCrop();
                // Glide is keyed to this adapter's activity directly; the thumbnail URL must be
                // non-null.
                Glide.with(activity).load(((LatestMovies)items.get(position)).getThumbnail_url().replace("http://","https://")).apply(movieImageOptions).placeholder(R.drawable.thumbnail_placeholder).diskCacheStrategy(options).into(movieViewHolder.thumbnailView);
                // Code 2 goes on the card view, not the whole item view.
                MovieClickListener movieClickListener = new MovieClickListener(position,2, this);
                movieViewHolder.cardView.setOnClickListener(movieClickListener);
                break;
            case 3:
                RelatedMovieViewHolder relatedMovieViewHolder = (RelatedMovieViewHolder) holder;
                String relatedTitle = ((RelatedMovie)items.get(position)).title;
                relatedMovieViewHolder.titleView.setText(relatedTitle);
                String relatedThumbnailUrl = ((RelatedMovie)items.get(position)).thumbnail_url;
                RequestOptions relatedImageOptions = new RequestOptions();
                relatedImageOptions.centerCrop();
                Glide.with(relatedMovieViewHolder.adapter.activity).load(relatedThumbnailUrl.replace("http://","https://")).apply(relatedImageOptions).placeholder(R.drawable.thumbnail_placeholder).diskCacheStrategy(options).into(relatedMovieViewHolder.thumbnailView);
                // Related movies are read through public fields rather than getters, and clicks
                // carry code 3.
                MovieClickListener relatedMovieClickListener = new MovieClickListener(position,3, this);
                relatedMovieViewHolder.cardView.setOnClickListener(relatedMovieClickListener);
                break;
            case 4:
                RelatedMovieViewHolder tvSeriesViewHolder = (RelatedMovieViewHolder) holder;
                String tvSeriesTitle = ((TvSeries)items.get(position)).getTitle();
                tvSeriesViewHolder.titleView.setText(tvSeriesTitle);
                String tvSeriesThumbnailUrl = ((TvSeries)items.get(position)).getThumbnail_url();
                RequestOptions tvSeriesImageOptions = new RequestOptions();
                tvSeriesImageOptions.centerCrop();
                Glide.with(tvSeriesViewHolder.adapter.activity).load(tvSeriesThumbnailUrl.replace("http://","https://")).apply(tvSeriesImageOptions).placeholder(R.drawable.thumbnail_placeholder).diskCacheStrategy(options).into(tvSeriesViewHolder.thumbnailView);
                // TV series clicks carry code 5 while this branch runs in mode 4; the listener's
                // code and the mode are separate numberings.
                MovieClickListener tvSeriesClickListener = new MovieClickListener(position,5, this);
                tvSeriesViewHolder.cardView.setOnClickListener(tvSeriesClickListener);
                break;
            case 5:
                RelatedMovieViewHolder movieItemViewHolder = (RelatedMovieViewHolder) holder;
                String movieItemTitle = ((MovieItem)items.get(position)).getTitle();
                movieItemViewHolder.titleView.setText(movieItemTitle);
                String movieItemThumbnailUrl = ((MovieItem)items.get(position)).getThumbnail_url();
                RequestOptions movieItemImageOptions = new RequestOptions();
                movieItemImageOptions.centerCrop();
                Glide.with(movieItemViewHolder.adapter.activity).load(movieItemThumbnailUrl.replace("http://","https://")).apply(movieItemImageOptions).placeholder(R.drawable.thumbnail_placeholder).diskCacheStrategy(options).into(movieItemViewHolder.thumbnailView);
                // Movie items, including those in nested genre lists, carry code 6.
                MovieClickListener movieItemClickListener = new MovieClickListener(position,6, this);
                movieItemViewHolder.cardView.setOnClickListener(movieItemClickListener);
                break;
            default:
                // The instanceof check guards the cast; any other holder type ends the bind with
                // nothing set.
                if (holder instanceof FolderViewHolder) {
                    FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                    HomeContentAdapter homeContentAdapter = folderViewHolder.adapter;
                    try {
                        // Reads the list through the holder's adapter field. A non-String element,
                        // or any other exception in this block, is caught by the outer handler and
                        // leaves the row unbound.
                        String path = (String) homeContentAdapter.items.get(position);
                        // Keeps the text after the last slash: "/storage/DCIM/Camera" gives
                        // "Camera". Without a slash, lastIndexOf gives -1, plus one is 0, so the
                        // whole string is kept; a trailing slash gives an empty name, which
                        // matches no keyword and gets the plain folder icon.
                        String folderName = path.substring(path.lastIndexOf("/") + 1);
                        folderViewHolder.nameView.setText(folderName);
                        // The camera test is case-sensitive on two spellings: "Camera" and
                        // "camera" match, while "CAMERA" goes on through the other checks.
                        boolean isCamera = true;
                        try {
                            if (!folderName.contains("Camera") && !folderName.contains("camera")) {
                                isCamera = false;
                            }
                            AppCompatImageView appCompatImageView = folderViewHolder.icon;
                            TextView textView = folderViewHolder.countView;
                            // Icon and click action are chosen by the folder's name
                            if (isCamera) {
                                // Branches are tested in order and the first match wins: "Camera
                                // Instagram" is a camera folder with code 7, and "WhatsApp Video
                                // Downloader" takes the WhatsApp branch with code 5. Each branch
                                // returns at once.
                                appCompatImageView.setImageResource(R.drawable.icons_40_camera);
                                // Every branch formats the count this way; countVideosIn gets only
                                // the folder name, not the full path, and its result is boxed for
                                // %d.
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                // Codes run from 7 here down to 0 for downloads, then from 16 for
                                // Youtube down to 8 for Snapchat, recordings and the generic
                                // folder.
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 7));
                                return;
                            } else if (folderName.contains("Instagram") || folderName.contains("instagram")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_camera);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 6));
                                return;
                            } else if (folderName.contains("WhatsApp") || folderName.contains("WABusiness") || folderName.contains("whatsapp")) {
                                // "WABusiness" matches only with that exact capitalization.
                                appCompatImageView.setImageResource(R.drawable.icons_40_whatsapp);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 5));
                                return;
                            } else if (folderName.contains("movies") || folderName.contains("Movies")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_movies);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 4));
                                return;
                            } else if (folderName.contains("Xender") || folderName.contains("xender")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_xender);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 3));
                                return;
                            } else if (folderName.contains("Uc") || folderName.contains("uc")) {
                                // The "uc" test matches those two letters anywhere, so a folder
                                // such as "Education" also gets the UC Browser icon and code 2.
                                appCompatImageView.setImageResource(R.drawable.icons_40_uc_browser);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 2));
                                return;
                            } else if (folderName.contains("Share") || folderName.contains("ShareMe") || folderName.contains("share")) {
                                // Share comes before the download checks, so "ShareDownloads" is a
                                // share folder with code 1.
                                appCompatImageView.setImageResource(R.drawable.icons_40_share_it);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 1));
                                return;
                            } else if (folderName.contains("Video Downloader") || folderName.contains("All Video Downloader") || folderName.contains("Download") || folderName.contains("download")) {
                                // Code 0 and the download icon go to any name containing
                                // "Download" or "download" that no earlier keyword matched.
                                appCompatImageView.setImageResource(R.drawable.icons_40_download);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 0));
                                return;
                            } else if (folderName.contains("Youtube") || folderName.contains("youtube")) {
                                appCompatImageView.setImageResource(R.drawable.ic_youtube_svgrepo_com);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 16));
                                return;
                            } else if (folderName.contains("Facebook") || folderName.contains("facebook")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_facebook);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 15));
                                return;
                            } else if (folderName.contains("imo") || folderName.contains("Imo")) {
                                // Matches "imo" or "Imo" anywhere in the name; "IMO" does not
                                // match.
                                appCompatImageView.setImageResource(R.drawable.icons_40_imo);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 14));
                                return;
                            } else if (folderName.contains("bluetooth") || folderName.contains("Bluetooth")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_bluetooth);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 13));
                                return;
                            } else if (folderName.contains("Twitter") || folderName.contains("twitter")) {
                                appCompatImageView.setImageResource(R.drawable.ic_twitter_svgrepo_com);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 12));
                                return;
                            } else if (folderName.contains("Skype") || folderName.contains("skype")) {
                                appCompatImageView.setImageResource(R.drawable.ic_skype_svgrepo_com);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 11));
                                return;
                            } else if (folderName.contains("Videmate") || folderName.contains("videmate")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_vd);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 10));
                                return;
                            } else if (folderName.contains("Wechat") || folderName.contains("WeChat")) {
                                appCompatImageView.setImageResource(R.drawable.icons_40_wechat);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 9));
                                return;
                            } else if ("Snapchat".equalsIgnoreCase(folderName)) {
                                // Snapchat alone needs an exact name, ignoring case, instead of a
                                // substring: "snapchat" matches, while "Snapchat Videos" falls
                                // through to the generic folder branch.
                                appCompatImageView.setImageResource(R.drawable.icons_40_snapchat);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 8));
                                return;
                            } else if (folderName.contains("recordings") || (folderName.contains("recording") | folderName.contains("Recordings"))) {
                                // Recording folders share code 8 with Snapchat and the generic
                                // branch, differing only in icon.
                                appCompatImageView.setImageResource(R.drawable.recording);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 8));
                                return;
                            } else {
                                // Any name matching no keyword, including an empty one, gets the
                                // plain folder icon and code 8.
                                appCompatImageView.setImageResource(R.drawable.icons_40_folder);
                                textView.setText(String.format("%d Videos",Integer.valueOf(FolderViewHolder.countVideosIn(folderName))));
                                folderViewHolder.itemView.setOnClickListener(new ActionClickListener(folderViewHolder, folderName, 8));
                                return;
                            }
                        } catch (Exception ignored) {
                            // Stops the bind part way: the name is already shown, and anything
                            // after the throwing call keeps what the recycled holder showed
                            // before.
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                }
                // Reached only when the holder is not a FolderViewHolder.
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so the count is the list size in any mode; items must
        // be non-null.
        switch (viewType){
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 5:
                return items.size();
            case 4:
                return items.size();
            case 3:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Modes 0 to 5 report the list size as the view type, the same value for every position
        // (12 episodes give type 12 at each position), so all rows share one recycling pool;
        // onCreateViewHolder ignores the value. The folder mode uses the base class value 0.
        switch (viewType){
            case 5:
                return items.size();
            case  0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 4:
                return items.size();
            case 3:
                return items.size();
            default:
                return super.getItemViewType(position);
        }
    }
}
