/*
 * Turns the JSON body of android-async-http requests into screen state for ten screens, chosen by
 * kind: cases 0 to 8 each expect one target type, and any other value is handled as a
 * TvShowFragment. The library calls onStart when a request begins and then onSuccess or onFailure.
 * Each kind shows its loading view first. It then either parses the body into the target's model
 * objects and list, or shows the target's noDataLayout. All state lives in the target: its items
 * list, firstLoad and loadMore flags, adapter and view binding are read and written here directly,
 * so they must be usable before the first callback. Every callback casts target to the type its
 * kind expects, so a mismatched pair fails with ClassCastException at the first callback.
 */
package app.listeners2;

import android.view.View;
import android.widget.RelativeLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.HomeContentMoreActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.TVDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemCategory;
import com.prilavel.castlevideos.NetPrime.Model.ItemCategoryPost;
import com.prilavel.castlevideos.NetPrime.Model.ItemHome;
import com.prilavel.castlevideos.NetPrime.Model.ItemHomeContent;
import com.prilavel.castlevideos.NetPrime.Model.ItemMovie;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;
import com.prilavel.castlevideos.NetPrime.Model.ItemTV;
import com.prilavel.castlevideos.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.browse.CategoryFragment;
import app.browse.MovieFragment;
import app.browse.RecommendFragment;
import app.browse.TvShowFragment;
import app.callback.ActionDispatcher;
import app.dispatch.TaskDispatcher;
import app.video.browse.VideoListAdapter;

// Handles API responses for several screens; kind selects the screen held in target
public final class ApiResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Picks the branch in all three callbacks. 0 is AdultMovieDetailsActivity, 1
     * AdultMoviesActivity, 2 AdultShowActivity, 3 CategoryPostActivity, 4 HomeContentMoreActivity,
     * 5 TVDetailsActivity, 6 CategoryFragment, 7 MovieFragment and 8 RecommendFragment. Every
     * other value, negative ones included, falls to the default branch and is treated as a
     * TvShowFragment. The field is final, so one handler instance serves one kind for its whole
     * life.
     */
    public final int kind;
    /**
     * The screen that results are written into, typed as Object so that one handler class can
     * serve every kind. Its class is never checked up front; it is only cast inside each callback.
     * For example, kind 7 paired with a TvShowFragment fails with ClassCastException as soon as
     * onStart runs.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, and stores the pair without checking that they
     * match. Nothing is parsed or shown until the library invokes the callbacks.
     */
    public ApiResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shows the loading state of the selected screen. Every branch calls super.onStart() before
     * touching any view, so the base handler's own start handling runs whatever the kind. The
     * paged list screens (kinds 1, 2, 3, 7 and the default) show progress only while firstLoad is
     * true, so a request for a later page leaves the current list on screen. Kinds 4 and 6 always
     * show progress. The detail screens 0, 5 and 8 swap contentLayout for progressBar.
     */
    @Override
    public final void onStart() {

        switch (kind) {

            case 0:
                super.onStart();
                // contentLayout is hidden here, and handleMovieDetails makes it visible again
                // before it parses. onFailure leaves it hidden and shows noDataLayout instead.
                AdultMovieDetailsActivity movieActivity = ((AdultMovieDetailsActivity)target);
                movieActivity.binding.progressBar.setVisibility(View.VISIBLE);
                movieActivity.binding.contentLayout.setVisibility(View.GONE);
                break;

            case 1:
                super.onStart();
                AdultMoviesActivity moviesActivity = ((AdultMoviesActivity)target);
                // firstLoad is cleared only by handleMovies, and only after a response yields at
                // least one item. After an empty first page, the next request therefore shows
                // progress again.
                if (moviesActivity.firstLoad) {
                    moviesActivity.showProgress(true);
                }
                break;

            case 2:
                super.onStart();
                AdultShowActivity showsActivity = ((AdultShowActivity)target);
                if (showsActivity.firstLoad) {
                    showsActivity.showProgress(true);
                }
                break;

            case 3:
                super.onStart();
                CategoryPostActivity categoryActivity = ((CategoryPostActivity)target);
                if (categoryActivity.firstLoad) {
                    categoryActivity.showProgress(true);
                }
                break;

            case 4:
                super.onStart();
                HomeContentMoreActivity homeActivity = ((HomeContentMoreActivity)target);
                // There is no firstLoad check for this kind. handleHomeContentMore has no paging
                // flag, always hides progress and rebuilds its adapter on each success.
                homeActivity.showProgress(true);
                break;

            case 5:
                super.onStart();
                TVDetailsActivity tvActivity = ((TVDetailsActivity)target);
                tvActivity.binding.progressBar.setVisibility(View.VISIBLE);
                tvActivity.binding.contentLayout.setVisibility(View.GONE);
                break;

            case 6:
                super.onStart();
                CategoryFragment categoryFragment = ((CategoryFragment)target);
                // The category list also shows progress on every request; handleCategories hides
                // it unconditionally on success.
                categoryFragment.updateVisibility(true);
                break;

            case 7:
                super.onStart();
                MovieFragment movieFragment = ((MovieFragment)target);
                if (movieFragment.firstLoad) {
                    movieFragment.updateVisibility(true);
                }
                break;

            case 8:
                super.onStart();
                // As on the other detail screens, the content is hidden while loading. The
                // onSuccess branch for kind 8 reverses this before it parses anything.
                RecommendFragment recommendFragment = ((RecommendFragment)target);
                recommendFragment.binding.progressBar.setVisibility(View.VISIBLE);
                recommendFragment.binding.contentLayout.setVisibility(View.GONE);
                break;

            // Catches every kind outside 0 to 8, so a kind this switch does not expect ends up
            // casting to TvShowFragment.
            default:
                super.onStart();
                TvShowFragment tvShowFragment = ((TvShowFragment)target);
                if (tvShowFragment.firstLoad) {
                    tvShowFragment.updateVisibility(true);
                }
        }
    }

    /**
     * Routes the raw body to the parser for the current kind. statusCode and headers are not read,
     * so every response the library reports as a success is parsed the same way. A body that is
     * not the expected JSON is handled by each branch's own JSONException catch, not here. Kinds 0
     * to 6 delegate to private helpers; kind 7, kind 8 and the default are parsed inline.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseString) {

        switch (kind) {

            case 0:
                handleMovieDetails(responseString);
                break;

            case 1:
                handleMovies(responseString);
                break;

            case 2:
                handleShows(responseString);
                break;

            case 3:
                handleCategoryPosts(responseString);
                break;

            case 4:
                handleHomeContentMore(responseString);
                break;

            case 5:
                handleTvDetails(responseString);
                break;

            case 6:
                handleCategories(responseString);
                break;

            case 7:
                MovieFragment movieFragment = ((MovieFragment)target);
                // getActivity() is checked before requireActivity() because requireActivity()
                // throws IllegalStateException when the fragment is no longer attached. A response
                // can arrive after the fragment has been detached or its activity has started
                // finishing; in that case the whole response is ignored.
                if (movieFragment.getActivity() != null && !movieFragment.requireActivity().isFinishing()) {
                    if (movieFragment.firstLoad) {
                        // Hides the progress only on first load, which matches onStart: onStart
                        // shows progress for this kind only while firstLoad is true.
                        movieFragment.updateVisibility(false);
                    }
                    // new String(byte[]) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    String response = new String(responseString);
                    try {
                        // load_more is read before the list. If it is missing, parsing stops here,
                        // no items are added, and loadMore keeps its previous value.
                        JSONObject mainJson = new JSONObject(response);
                        movieFragment.loadMore = mainJson.getBoolean("load_more");
                        // Each element of the VIDEO_STREAMING_APP array is one movie. Elements are
                        // appended to the fragment's items, and nothing in this class clears that
                        // list, so successive pages build up in one list.
                        JSONArray jsonArray = mainJson.getJSONArray("VIDEO_STREAMING_APP");
                        JSONObject objJson;
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                objJson = jsonArray.getJSONObject(i);
                                // An element that carries a status key is treated as a no-data
                                // marker. It shows noDataLayout, but the loop keeps going.
                                // Visibility is decided again after parsing, so if items already
                                // holds movies from earlier pages, this VISIBLE is overwritten by
                                // GONE.
                                if (objJson.has("status")) {
                                    ((MovieFragment)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ItemMovie item = new ItemMovie();
                                    item.setMovieId(objJson.getString("movie_id"));
                                    item.setMovieName(objJson.getString("movie_title"));
                                    item.setMovieImage(objJson.getString("movie_poster"));
                                    // Premium is set only on an exact, case-sensitive match:
                                    // movie_access "Paid" gives true, while "paid" or "Free" give
                                    // false. A missing movie_access throws. Because the catch sits
                                    // outside the loop, that also skips every later element;
                                    // movies added before it stay in items.
                                    item.setPremium(objJson.getString("movie_access").equals("Paid"));
                                    ((MovieFragment) target).items.add(item);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors are only logged. Control still reaches the visibility step
                        // below, so whatever was appended before the error is shown.
                        e.printStackTrace();
                    }
                    // The empty check looks at the accumulated list, not at this response. For
                    // example, page 1 with 20 movies followed by an empty page 2 still leaves 20
                    // items: noDataLayout stays hidden and the adapter is only notified.
                    if (movieFragment.items.size() == 0) {
                        movieFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        movieFragment.binding.noDataLayout.setVisibility(View.GONE);
                        // The adapter is built once, on the first response that yields items.
                        // firstLoad is cleared before the attachment check. From then on, onStart
                        // and this branch treat every response as a later page.
                        if (movieFragment.firstLoad) {
                            movieFragment.firstLoad = false;
                            if (movieFragment.getActivity() != null && !movieFragment.requireActivity().isFinishing()) {
                                movieFragment.adapter = new VideoListAdapter(movieFragment.requireActivity(), 4, movieFragment.items);
                                // The click listener is attached together with the adapter, on
                                // this first build only; later pages keep both.
                                movieFragment.binding.recyclerView.setAdapter(movieFragment.adapter);
                                movieFragment.adapter.setClickListener(new ActionDispatcher(movieFragment, 16));
                            }
                        } else {
                            // Later pages reuse the adapter from the first load and report that
                            // the whole data set changed, not which range was appended.
                            movieFragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

            case 8:
                // The whole recommendation parse sits in one try, so invalid JSON or a missing
                // VIDEO_STREAMING_APP object jumps to the outer catch. Each section below has its
                // own inner try, so one malformed section does not discard the sections before it.
                try {
                    // This return leaves onSuccess entirely: when the fragment is detached or its
                    // activity is finishing, nothing is parsed and no view is touched.
                    if (((RecommendFragment)target).getActivity() == null || ((RecommendFragment) target).requireActivity().isFinishing()) {
                        return;
                    }
                    ((RecommendFragment)target).binding.progressBar.setVisibility(View.GONE);
                    ((RecommendFragment)target).binding.contentLayout.setVisibility(View.VISIBLE);
                    // Progress is swapped for content before parsing. Even a response with no
                    // usable sections reaches showRecommendations with contentLayout visible.
                    String response = new String(responseString);
                    JSONObject mainJson = new JSONObject(response);
                    // Sections are appended to items in a fixed order: recently watched,
                    // recommended, latest movies, latest series, popular movies, popular series,
                    // and then the server's home_sections. That is the order the fragment receives
                    // them in. items is only added to here, never cleared.
                    JSONObject jsonObject = mainJson.getJSONObject("VIDEO_STREAMING_APP");
                    // has() makes each section optional, and an absent key is skipped silently. A
                    // key that is present but holds something other than an array throws inside
                    // the inner try, and only that section is dropped.
                    if (jsonObject.has("recently_watched")) {
                        try {
                            JSONArray temp = jsonObject.getJSONArray("recently_watched");
                            // An empty array adds no section at all, so with no history there is
                            // no recently watched entry in items.
                            if (temp.length() > 0) {
                                JSONObject tempObj;
                                ItemHome items2 = new ItemHome();
                                // Sections built here get fixed ids instead of server ids.
                                // Recently watched, recommended and both popular sections use
                                // "-1", latest movies uses "-2" and latest series uses "-3", so
                                // ids are not unique across sections.
                                items2.setHomeId("-1");
                                // Fragment.getString resolves the title through the fragment's
                                // resources. The attachment check at the top of this case has
                                // already returned if the fragment is detached.
                                items2.setHomeTitle(((RecommendFragment) target).getString(R.string.home_recently_watched));
                                items2.setHomeType("Recent");
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int i = 0; i < temp.length(); i++) {
                                    tempObj= temp.getJSONObject(i);
                                    // Recent items read only the video id, thumbnail, type,
                                    // season_id and episode_id. Title, access, year and episode
                                    // count are not read, and setPremium is not called for them.
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoImage(tempObj.getString("video_thumb_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    // Every recent item gets the constant home type "Recent",
                                    // whereas the other sections copy each item's video_type into
                                    // its home type.
                                    item.setHomeType("Recent");
                                    item.setSeasonId(tempObj.getString("season_id"));
                                    item.setEpisodeId(tempObj.getString("episode_id"));
                                    itemsList2.add(item);
                                }
                                items2.setItemHomeContents(itemsList2);
                                ((RecommendFragment) target).items.add(items2);
                            }
                        } catch (JSONException e) {
                            // A JSONException inside a section drops it (in home_sections, also
                            // the server sections after it); the others are still shown.
                            e.printStackTrace();
                        }
                    }
                    if (jsonObject.has("recommended_list")) {
                        try {
                            JSONArray temp = jsonObject.getJSONArray("recommended_list");
                            if (temp.length() > 0) {
                                JSONObject tempObj;
                                ItemHome items2 = new ItemHome();
                                items2.setHomeId("-1");
                                items2.setHomeTitle(((RecommendFragment) target).getString(R.string.recommended));
                                // The section type is "Movie" even though each item's own home
                                // type comes from video_type, so one section can hold items of
                                // different home types.
                                items2.setHomeType("Movie");
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int i = 0; i < temp.length(); i++) {
                                    tempObj= temp.getJSONObject(i);
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoTitle(tempObj.getString("video_title"));
                                    item.setVideoImage(tempObj.getString("video_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    item.setHomeType(tempObj.getString("video_type"));
                                    // Premium only when video_access is exactly "Paid".
                                    // release_year and total_episodes are also required in this
                                    // section: one recommended item lacking either drops the whole
                                    // recommended section.
                                    item.setPremium(tempObj.getString("video_access").equals("Paid"));
                                    item.setReleasedYear(tempObj.getString("release_year"));
                                    item.setTotalEp(tempObj.getString("total_episodes"));
                                    itemsList2.add(item);
                                }
                                items2.setItemHomeContents(itemsList2);
                                ((RecommendFragment) target).items.add(items2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Latest movies are parsed like recommended items but without release_year and
                    // total_episodes, so those keys may be missing here without dropping the
                    // section.
                    if (jsonObject.has("latest_movies")) {
                        try {
                            JSONArray temp = jsonObject.getJSONArray("latest_movies");
                            if (temp.length() > 0) {
                                JSONObject tempObj;
                                ItemHome items2 = new ItemHome();
                                items2.setHomeId("-2");
                                items2.setHomeTitle(((RecommendFragment) target).getString(R.string.home_latest_movie));
                                items2.setHomeType("Movie");
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int i = 0; i < temp.length(); i++) {
                                    tempObj= temp.getJSONObject(i);
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoTitle(tempObj.getString("video_title"));
                                    item.setVideoImage(tempObj.getString("video_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    item.setHomeType(tempObj.getString("video_type"));
                                    item.setPremium(tempObj.getString("video_access").equals("Paid"));
                                    itemsList2.add(item);;
                                }
                                items2.setItemHomeContents(itemsList2);
                                ((RecommendFragment) target).items.add(items2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (jsonObject.has("latest_series")) {
                        try {
                            JSONArray temp = jsonObject.getJSONArray("latest_series");
                            if (temp.length() > 0) {
                                JSONObject tempObj;
                                ItemHome items2 = new ItemHome();
                                // Latest series gets id "-3" and section type "Shows"; each item's
                                // home type is still taken from its own video_type.
                                items2.setHomeId("-3");
                                items2.setHomeTitle(((RecommendFragment) target).getString(R.string.home_latest_show));
                                items2.setHomeType("Shows");
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int i = 0; i < temp.length(); i++) {
                                    tempObj= temp.getJSONObject(i);
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoTitle(tempObj.getString("video_title"));
                                    item.setVideoImage(tempObj.getString("video_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    item.setHomeType(tempObj.getString("video_type"));
                                    item.setPremium(tempObj.getString("video_access").equals("Paid"));
                                    item.setReleasedYear(tempObj.getString("release_year"));
                                    item.setTotalEp(tempObj.getString("total_episodes"));
                                    itemsList2.add(item);
                                }
                                items2.setItemHomeContents(itemsList2);
                                ((RecommendFragment) target).items.add(items2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Popular movies repeats the latest-movies parsing with another title and
                    // reuses id "-1", so it shares that id with the recently watched and
                    // recommended sections.
                    if (jsonObject.has("popular_movies")) {
                        try {
                            JSONArray temp = jsonObject.getJSONArray("popular_movies");
                            if (temp.length() > 0) {
                                JSONObject tempObj;
                                ItemHome items2 = new ItemHome();
                                items2.setHomeId("-1");
                                items2.setHomeTitle(((RecommendFragment) target).getString(R.string.home_popular_movie));
                                items2.setHomeType("Movie");
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int i = 0; i < temp.length(); i++) {
                                    tempObj= temp.getJSONObject(i);
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoTitle(tempObj.getString("video_title"));
                                    item.setVideoImage(tempObj.getString("video_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    item.setHomeType(tempObj.getString("video_type"));
                                    item.setPremium(tempObj.getString("video_access").equals("Paid"));
                                    itemsList2.add(item);
                                }
                                items2.setItemHomeContents(itemsList2);
                                ((RecommendFragment) target).items.add(items2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Popular series repeats the latest-series parsing, including the required
                    // release_year and total_episodes, but uses id "-1" instead of "-3".
                    if (jsonObject.has("popular_series")) {
                        try {
                            JSONArray temp = jsonObject.getJSONArray("popular_series");
                            if (temp.length() > 0) {
                                JSONObject tempObj;
                                ItemHome items2 = new ItemHome();
                                items2.setHomeId("-1");
                                items2.setHomeTitle(((RecommendFragment) target).getString(R.string.home_popular_show));
                                items2.setHomeType("Shows");
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int i = 0; i < temp.length(); i++) {
                                    tempObj= temp.getJSONObject(i);
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoTitle(tempObj.getString("video_title"));
                                    item.setVideoImage(tempObj.getString("video_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    item.setHomeType(tempObj.getString("video_type"));
                                    item.setPremium(tempObj.getString("video_access").equals("Paid"));
                                    item.setReleasedYear(tempObj.getString("release_year"));
                                    item.setTotalEp(tempObj.getString("total_episodes"));
                                    itemsList2.add(item);
                                }
                                items2.setItemHomeContents(itemsList2);
                                ((RecommendFragment) target).items.add(items2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Server sections take their id, title and type from the response. Unlike the
                    // sections built locally, an empty home_content array is still looped over,
                    // and such a section is dropped only afterwards by the isEmpty check.
                    if (jsonObject.has("home_sections")) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("home_sections");
                            JSONObject objJson;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                objJson = jsonArray.getJSONObject(i);
                                ItemHome items2 = new ItemHome();
                                // home_id, home_title and home_type are all required; a section
                                // missing any of them fails before its content is read.
                                items2.setHomeId(objJson.getString("home_id"));
                                items2.setHomeTitle(objJson.getString("home_title"));
                                items2.setHomeType(objJson.getString("home_type"));
                                // home_content is required in every server section. A missing key
                                // ends up in the catch below.
                                JSONArray temp = objJson.getJSONArray("home_content");
                                JSONObject tempObj;
                                ArrayList<ItemHomeContent> itemsList2 = new ArrayList<>();
                                for (int j = 0; j < temp.length(); j++) {
                                    tempObj= temp.getJSONObject(j);
                                    ItemHomeContent item = new ItemHomeContent();
                                    item.setVideoId(tempObj.getString("video_id"));
                                    item.setVideoTitle(tempObj.getString("video_title"));
                                    item.setVideoImage(tempObj.getString("video_image"));
                                    item.setVideoType(tempObj.getString("video_type"));
                                    item.setHomeType(tempObj.getString("video_type"));
                                    item.setPremium(tempObj.getString("video_access").equals("Paid"));
                                    item.setReleasedYear(tempObj.getString("release_year"));
                                    item.setTotalEp(tempObj.getString("total_episodes"));
                                    itemsList2.add(item);
                                }
                                items2.setItemHomeContents(itemsList2);
                                // A section with no content is not added. For example, a section
                                // whose home_content is [] leaves itemsList2 at size 0, so it
                                // never reaches items.
                                if (!itemsList2.isEmpty()) {
                                    ((RecommendFragment) target).items.add(items2);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ((RecommendFragment)target).showRecommendations();
                } catch (JSONException e) {
                    // an unparsable response shows the empty view, as a failed request does
                    ((RecommendFragment)target).binding.contentLayout.setVisibility(View.GONE);
                    ((RecommendFragment)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                break;

            default:
                // Same flow as case 7, applied to shows. The paging flag again comes from
                // load_more and is stored in loadMore.
                TvShowFragment showFragment = ((TvShowFragment)target);
                // Same detach guard as in case 7. The response is dropped if the fragment has lost
                // its activity or the activity is finishing.
                if (showFragment.getActivity() != null && !showFragment.requireActivity().isFinishing()) {
                    if (showFragment.firstLoad) {
                        showFragment.updateVisibility(false);
                    }
                    String response = new String(responseString);
                    try {
                        JSONObject mainJson = new JSONObject(response);
                        // loadMore is written before the array is read, so a page that fails
                        // partway through still updates it.
                        showFragment.loadMore = mainJson.getBoolean("load_more");
                        JSONArray jsonArray = mainJson.getJSONArray("VIDEO_STREAMING_APP");
                        JSONObject objJson;
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                objJson = jsonArray.getJSONObject(i);
                                if (objJson.has("status")) {
                                    ((TvShowFragment)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // Shows need release_year and total_episodes in addition to
                                    // id, title, poster and access. A show missing either key
                                    // stops parsing at that element; shows appended before it are
                                    // kept.
                                    ItemShow items2 = new ItemShow();
                                    items2.setShowId(objJson.getString("show_id"));
                                    items2.setShowName(objJson.getString("show_title"));
                                    items2.setShowImage(objJson.getString("show_poster"));
                                    // Premium only when show_access is exactly "Paid"; any other
                                    // text, including a different letter case, gives false.
                                    items2.setPremium(objJson.getString("show_access").equals("Paid"));
                                    items2.setReleasedYear(objJson.getString("release_year"));
                                    items2.setTotalEp(objJson.getString("total_episodes"));
                                    ((TvShowFragment) target).items.add(items2);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (showFragment.items.size() == 0) {
                        showFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        showFragment.binding.noDataLayout.setVisibility(View.GONE);
                        // As for movies, the adapter and its click listener are created on the
                        // first non-empty response only. The listener is an ActionDispatcher tied
                        // to this fragment.
                        if (showFragment.firstLoad) {
                            showFragment.firstLoad = false;
                            if (showFragment.getActivity() != null && !showFragment.requireActivity().isFinishing()) {
                                showFragment.adapter = new VideoListAdapter(showFragment.requireActivity(), 7, showFragment.items);
                                showFragment.binding.recyclerView.setAdapter(showFragment.adapter);
                                showFragment.adapter.setClickListener(new ActionDispatcher(showFragment, 18));
                            }
                        } else {
                            // Later pages only notify the adapter built on the first load.
                            showFragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
        }
    }

    /**
     * Turns any failed request into the empty state of the selected screen. statusCode, the error
     * body and the Throwable are not read, so a timeout and an HTTP error produce the same screen.
     * Each branch first checks that the screen is still alive: isFinishing for activities,
     * getActivity plus isFinishing for fragments. Otherwise it does nothing.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] error, Throwable errorThrown) {

        switch (kind) {

            case 0:
                AdultMovieDetailsActivity movieActivity = ((AdultMovieDetailsActivity)target);
                // contentLayout was already hidden by onStart for this kind. Hiding it again also
                // covers the case where the layout was visible before this request.
                if (!movieActivity.isFinishing()) {
                    movieActivity.binding.progressBar.setVisibility(View.GONE);
                    movieActivity.binding.contentLayout.setVisibility(View.GONE);
                    movieActivity.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                // return and break behave the same here, since nothing follows the switch.
                return;

            case 1:
                AdultMoviesActivity moviesActivity = ((AdultMoviesActivity)target);
                if (!moviesActivity.isFinishing()) {
                    // showProgress(false) is called without looking at firstLoad, including after
                    // later-page requests for which onStart did not call showProgress(true).
                    moviesActivity.showProgress(false);
                    moviesActivity.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 2:
                AdultShowActivity showsActivity = ((AdultShowActivity)target);
                if (!showsActivity.isFinishing()) {
                    showsActivity.showProgress(false);
                    showsActivity.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 3:
                CategoryPostActivity categoryActivity = ((CategoryPostActivity)target);
                if (!categoryActivity.isFinishing()) {
                    categoryActivity.showProgress(false);
                    categoryActivity.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 4:
                HomeContentMoreActivity homeActivity = ((HomeContentMoreActivity)target);
                if (!homeActivity.isFinishing()) {
                    // Kind 4 always showed progress in onStart, so hiding it here matches that
                    // call.
                    homeActivity.showProgress(false);
                    homeActivity.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 5:
                TVDetailsActivity tvActivity = ((TVDetailsActivity)target);
                if (!tvActivity.isFinishing()) {
                    // Both progress and content are hidden so that only noDataLayout remains
                    // visible for the TV details screen.
                    tvActivity.binding.progressBar.setVisibility(View.GONE);
                    tvActivity.binding.contentLayout.setVisibility(View.GONE);
                    ((RelativeLayout)tvActivity.binding.noDataLayout).setVisibility(View.VISIBLE);
                }
                return;

            case 6:
                CategoryFragment categoryFragment = ((CategoryFragment)target);
                // The fragment branches check getActivity() before requireActivity(), as onSuccess
                // does, because requireActivity() throws on a detached fragment.
                if (categoryFragment.getActivity() != null && !categoryFragment.requireActivity().isFinishing()) {
                    categoryFragment.updateVisibility(false);
                    categoryFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 7:
                MovieFragment movieFragment = ((MovieFragment)target);
                if (movieFragment.getActivity() != null && !movieFragment.requireActivity().isFinishing()) {
                    // updateVisibility(false) runs here whatever firstLoad is, while onStart and
                    // onSuccess call it for this kind only on first load.
                    movieFragment.updateVisibility(false);
                    movieFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 8:
                RecommendFragment recommendFragment = ((RecommendFragment)target);
                if (recommendFragment.getActivity() != null && !recommendFragment.requireActivity().isFinishing()) {
                    // Mirrors the loading swap done in onStart for kind 8: the progress bar goes
                    // away and contentLayout stays hidden.
                    recommendFragment.binding.progressBar.setVisibility(View.GONE);
                    recommendFragment.binding.contentLayout.setVisibility(View.GONE);
                    recommendFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;

            default:
                // Any kind outside 0 to 8 is treated as a TvShowFragment on failure too, with the
                // same detach guard.
                TvShowFragment showFragment = ((TvShowFragment)target);
                if (showFragment.getActivity() != null && !showFragment.requireActivity().isFinishing()) {
                    showFragment.updateVisibility(false);
                    showFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Fills the category fragment from a flat VIDEO_STREAMING_APP array of category id and name
     * pairs. No paging flag is read and firstLoad is not consulted: progress is hidden on every
     * success. Whenever the accumulated items list is non-empty, a new adapter and a new
     * TaskDispatcher click listener are created.
     */
    private void handleCategories(byte[] responseString) {

        CategoryFragment fragment = ((CategoryFragment)target);
        if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
            // Hidden unconditionally, matching onStart, which shows progress for kind 6 on every
            // request.
            fragment.updateVisibility(false);
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                JSONArray jsonArray = mainJson.getJSONArray("VIDEO_STREAMING_APP");
                JSONObject objJson;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        // A status element is the no-data marker, as on the list screens. Any
                        // other element needs category_id and category_name, and the first one
                        // missing either key ends parsing; earlier categories stay in items.
                        if (objJson.has("status")) {
                            ((CategoryFragment) target).binding.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            ItemCategory item = new ItemCategory();
                            item.setCategoryId(objJson.getString("category_id"));
                            item.setCategoryName(objJson.getString("category_name"));
                            ((CategoryFragment) target).items.add(item);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Checks the accumulated list. If items is non-empty, the VISIBLE set by a status
            // element above is overwritten with GONE.
            if (fragment.items.size() == 0) {
                fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.noDataLayout.setVisibility(View.GONE);
                if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
                    // The adapter is replaced rather than notified, so each successful response
                    // builds a fresh adapter over the whole items list.
                    fragment.adapter = new VideoListAdapter(fragment.requireActivity(), 0, fragment.items);
                    fragment.binding.recyclerView.setAdapter(fragment.adapter);
                    // The listener is a TaskDispatcher bound to the fragment; it is set on each
                    // newly built adapter.
                    fragment.adapter.setClickListener(new TaskDispatcher(fragment, 22));
                }
            }
        }
    }

    /**
     * Switches to the content view before parsing. As in handleMovieDetails, a parse error here
     * restores the empty state. tvItem still keeps whatever fields were set
     * before the failure.
     */
    private void handleTvDetails(byte[] responseString) {

        TVDetailsActivity activity = ((TVDetailsActivity)target);
        if (!activity.isFinishing()) {
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                // read but not kept; a missing value still fails the parse
                mainJson.getBoolean("user_plan_status");
                // TV details arrive as a single object, not an array. An empty object goes to the
                // else branch below, which restores the empty state.
                JSONObject jsonObject = mainJson.getJSONObject("VIDEO_STREAMING_APP");
                if (jsonObject.length() > 0) {
                    // With a status key, noDataLayout is shown, but control still reaches
                    // displayData. tvItem and relatedChannels stay as they were before this
                    // response, and contentLayout stays visible.
                    if (jsonObject.has("status")) {
                        ((RelativeLayout)activity.binding.noDataLayout).setVisibility(View.VISIBLE);
                    } else {
                        // read but not kept; a missing value still fails the parse
                        jsonObject.getBoolean("in_watchlist");
                        // Fields are written one by one straight into the activity's tvItem.
                        // getString returns a numeric JSON value as its text, so views given as
                        // 1200 becomes "1200".
                        activity.tvItem.setTvId(jsonObject.getString("tv_id"));
                        activity.tvItem.setTvName(jsonObject.getString("tv_title"));
                        activity.tvItem.setTvDescription(jsonObject.getString("description"));
                        activity.tvItem.setTvImage(jsonObject.getString("tv_logo"));
                        activity.tvItem.setTvCategory(jsonObject.getString("category_name"));
                        activity.tvItem.setTvURL(jsonObject.getString("tv_url"));
                        activity.tvItem.setTvURL2(jsonObject.getString("tv_url2"));
                        activity.tvItem.setTvURL3(jsonObject.getString("tv_url3"));
                        activity.tvItem.setTvType(jsonObject.getString("tv_url_type"));
                        // Premium only for an exact "Paid"; any other access value, including
                        // "paid", leaves it false.
                        activity.tvItem.setPremium(jsonObject.getString("tv_access").equals("Paid"));
                        activity.tvItem.setTvShareLink(jsonObject.getString("share_url"));
                        activity.tvItem.setTvView(jsonObject.getString("views"));
                        // related_live_tv must be present, even as an empty array. Its absence
                        // throws only after every single field above has been set.
                        JSONArray relateTvArray = jsonObject.getJSONArray("related_live_tv");
                        if (relateTvArray.length() != 0) {
                            for (int j = 0; j < relateTvArray.length(); j++) {
                                JSONObject obj = relateTvArray.getJSONObject(j);
                                ItemTV item = new ItemTV();
                                item.setTvId(obj.getString("tv_id"));
                                item.setTvName(obj.getString("tv_title"));
                                item.setTvImage(obj.getString("tv_logo"));
                                item.setPremium(obj.getString("tv_access").equals("Paid"));
                                // Related channels are appended to the activity's list, which this
                                // method never clears.
                                activity.relatedChannels.add(item);
                            }
                        }
                    }
                    // displayData is reached after a full parse or in the status case. A
                    // JSONException anywhere above skips it.
                    activity.displayData();
                } else {
                    // contentLayout was made visible at the start of the method, so this branch
                    // hides it again along with the progress bar.
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.contentLayout.setVisibility(View.GONE);
                    ((RelativeLayout)activity.binding.noDataLayout).setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.GONE);
                ((RelativeLayout)activity.binding.noDataLayout).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Flattens the content of every server section into one list for the "more" screen; section
     * ids and titles are dropped. A missing home_sections key adds nothing, and noDataLayout then
     * appears unless items already holds entries. Every call with a non-empty list creates a new
     * adapter and a new TaskDispatcher listener.
     */
    private void handleHomeContentMore(byte[] responseString) {

        HomeContentMoreActivity activity = ((HomeContentMoreActivity)target);
        if (!activity.isFinishing()) {
            // Hidden unconditionally, matching onStart, which always shows progress for kind 4.
            activity.showProgress(false);
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                JSONObject dataJson = mainJson.getJSONObject("VIDEO_STREAMING_APP");
                // Without home_sections, no items are added and the method goes straight to the
                // empty check.
                if (dataJson.has("home_sections")) {
                    JSONArray jsonArray = dataJson.getJSONArray("home_sections");
                    JSONObject objJson;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        // home_content is required in each section, and a section without it ends
                        // parsing. For example, with three sections where the second lacks
                        // home_content, only the first section's items are kept.
                        JSONArray temp = objJson.getJSONArray("home_content");
                        JSONObject tempObj;
                        for (int j = 0; j < temp.length(); j++) {
                            tempObj = temp.getJSONObject(j);
                            ItemHomeContent items2 = new ItemHomeContent();
                            items2.setVideoId(tempObj.getString("video_id"));
                            items2.setVideoTitle(tempObj.getString("video_title"));
                            items2.setVideoImage(tempObj.getString("video_image"));
                            items2.setVideoType(tempObj.getString("video_type"));
                            items2.setHomeType(tempObj.getString("video_type"));
                            // Premium only when video_access is exactly "Paid"; release_year and
                            // total_episodes are required for every item.
                            items2.setPremium(tempObj.getString("video_access").equals("Paid"));
                            items2.setReleasedYear(tempObj.getString("release_year"));
                            items2.setTotalEp(tempObj.getString("total_episodes"));
                            ((HomeContentMoreActivity) target).items.add(items2);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The check looks at the accumulated list, not just this response.
            if (activity.items.size() == 0) {
                activity.binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.binding.noDataLayout.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    // This call site passes its arguments as context, list, then number; the other
                    // list screens pass context, number, list.
                    activity.adapter = new VideoListAdapter(activity, activity.items, 3);
                    activity.binding.recyclerView.setAdapter(activity.adapter);
                    // A new listener is set on each freshly built adapter, since this screen
                    // rebuilds instead of notifying.
                    activity.adapter.setClickListener(new TaskDispatcher(activity, 20));
                }
            }
        }
    }

    /**
     * Parses one page of a category's posts into CategoryPostActivity. load_more is stored on the
     * activity before the array is read. Each non-status element is appended as an
     * ItemCategoryPost. The adapter is built on the first non-empty response and only notified
     * after that.
     */
    private void handleCategoryPosts(byte[] responseString) {

        CategoryPostActivity activity = ((CategoryPostActivity)target);
        if (!activity.isFinishing()) {
            // Progress is hidden only on first load, mirroring onStart for kind 3.
            if (activity.firstLoad) {
                activity.showProgress(false);
            }
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                ((CategoryPostActivity)target).loadMore = mainJson.getBoolean("load_more");
                JSONArray jsonArray = mainJson.getJSONArray("VIDEO_STREAMING_APP");
                JSONObject objJson;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        // A status element shows noDataLayout, but the loop continues. The check
                        // after parsing decides the final visibility.
                        if (objJson.has("status")) {
                            ((CategoryPostActivity)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            ItemCategoryPost items2 = new ItemCategoryPost();
                            items2.setVideoId(objJson.getString("video_id"));
                            items2.setVideoTitle(objJson.getString("video_title"));
                            items2.setVideoImage(objJson.getString("video_image"));
                            items2.setVideoType(objJson.getString("video_type"));
                            // Premium only for an exact "Paid". release_year and total_episodes
                            // are required, so a post missing either key stops parsing at that
                            // element.
                            items2.setPremium(objJson.getString("video_access").equals("Paid"));
                            items2.setReleasedYear(objJson.getString("release_year"));
                            items2.setTotalEp(objJson.getString("total_episodes"));
                            ((CategoryPostActivity) target).items.add(items2);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Looks at the accumulated list, so an empty later page keeps the existing posts and
            // hides noDataLayout.
            if (activity.items.size() == 0) {
                activity.binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.binding.noDataLayout.setVisibility(View.GONE);
                // firstLoad flips only when items is non-empty. After an empty first page, the
                // next request is still treated as a first load.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    activity.adapter = new VideoListAdapter(activity, 1, activity.items);
                    activity.binding.recyclerView.setAdapter(activity.adapter);
                } else {
                    // Later pages notify the existing adapter instead of building a new one.
                    activity.adapter.notifyDataSetChanged();
                }
                // Unlike the movie and show screens, a new ActionDispatcher is passed after every
                // non-empty page, not only on the first.
                activity.adapter.setClickListener(new ActionDispatcher(activity, 15));
            }
        }
    }

    /**
     * Parses one page of shows into ItemShow objects for AdultShowActivity. It stores load_more,
     * appends each non-status element and shows noDataLayout while the accumulated list is empty.
     * The first non-empty response builds the adapter with a TaskDispatcher listener; later pages
     * only notify it.
     */
    private void handleShows(byte[] responseString) {

        AdultShowActivity activity = ((AdultShowActivity)target);
        if (!activity.isFinishing()) {
            // Progress is hidden only on first load, mirroring onStart for kind 2.
            if (activity.firstLoad) {
                activity.showProgress(false);
            }
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                ((AdultShowActivity)target).loadMore = mainJson.getBoolean("load_more");
                // VIDEO_STREAMING_APP is required. A missing array throws after loadMore has
                // already been stored.
                JSONArray jsonArray = mainJson.getJSONArray("VIDEO_STREAMING_APP");
                JSONObject objJson;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        if (objJson.has("status")) {
                            ((AdultShowActivity)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            ItemShow items2 = new ItemShow();
                            items2.setShowId(objJson.getString("show_id"));
                            items2.setShowName(objJson.getString("show_title"));
                            items2.setShowImage(objJson.getString("show_poster"));
                            items2.setPremium(objJson.getString("show_access").equals("Paid"));
                            items2.setReleasedYear(objJson.getString("release_year"));
                            // total_episodes is read last, so a show missing only this key has all
                            // its other fields read but is never added.
                            items2.setTotalEp(objJson.getString("total_episodes"));
                            ((AdultShowActivity) target).items.add(items2);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The decision uses every page received so far, not just this one.
            if (activity.items.size() == 0) {
                activity.binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.binding.noDataLayout.setVisibility(View.GONE);
                // The adapter and listener are created once, on the first response that yields
                // shows. firstLoad is cleared before the isFinishing recheck.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    if (!activity.isFinishing()) {
                        activity.adapter = new VideoListAdapter(activity,7,activity.items);
                        activity.binding.recyclerView.setAdapter(activity.adapter);
                        activity.adapter.setClickListener(new TaskDispatcher(activity, 19));
                    }
                } else {
                    // Later pages only notify the adapter built on the first load.
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Parses one page of movies into ItemMovie objects for AdultMoviesActivity. It stores
     * load_more and appends each non-status element. It then shows noDataLayout if the accumulated
     * list is still empty. Otherwise, the first non-empty response builds the adapter and an
     * ActionDispatcher listener, and later responses only notify it.
     */
    private void handleMovies(byte[] responseString) {

        AdultMoviesActivity activity = ((AdultMoviesActivity)target);
        if (!activity.isFinishing()) {
            // Progress is hidden only on first load, mirroring onStart for kind 1.
            if (activity.firstLoad) {
                activity.showProgress(false);
            }
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                ((AdultMoviesActivity)target).loadMore = mainJson.getBoolean("load_more");
                JSONArray jsonArray = mainJson.getJSONArray("VIDEO_STREAMING_APP");
                JSONObject objJson;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        if (objJson.has("status")) {
                            ((AdultMoviesActivity)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Only id, title, poster and access are read for list entries; a
                            // missing one stops parsing at that element.
                            ItemMovie items2 = new ItemMovie();
                            items2.setMovieId(objJson.getString("movie_id"));
                            items2.setMovieName(objJson.getString("movie_title"));
                            items2.setMovieImage(objJson.getString("movie_poster"));
                            // Premium only when movie_access is exactly "Paid".
                            items2.setPremium(objJson.getString("movie_access").equals("Paid"));
                            ((AdultMoviesActivity) target).items.add(items2);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Checks the accumulated list, so an empty page after earlier ones leaves the existing
            // movies shown.
            if (activity.items.size() == 0) {
                activity.binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.binding.noDataLayout.setVisibility(View.GONE);
                // firstLoad flips only here, when items is non-empty. An empty first response
                // keeps the first-load behaviour for the next request.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    if (!activity.isFinishing()) {
                        activity.adapter = new VideoListAdapter(activity, 4, activity.items);
                        activity.binding.recyclerView.setAdapter(activity.adapter);
                        activity.adapter.setClickListener(new ActionDispatcher(activity, 14));
                    }
                } else {
                    // Later pages only notify the adapter built on the first load.
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Fills the detail activity's movieItem, its isUpcoming flag and its relatedMovies list from a
     * single VIDEO_STREAMING_APP object, then calls displayData. Content is made visible before
     * parsing. An empty object or any JSONException hides progress and content again and shows
     * noDataLayout.
     */
    private void handleMovieDetails(byte[] responseString) {

        AdultMovieDetailsActivity activity = ((AdultMovieDetailsActivity)target);
        if (!activity.isFinishing()) {
            // contentLayout is shown here, before any parsing, so the failure branches below have
            // to hide it again.
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            String response = new String(responseString);
            try {
                JSONObject mainJson = new JSONObject(response);
                // getBoolean for upcoming, download_enable, video_quality and subtitle_on_off
                // accepts a JSON boolean, or the strings "true" and "false" in any letter case. A
                // value such as 1 or "yes" throws, which skips the remaining fields and lands in
                // the catch.
                JSONObject jsonObject = mainJson.getJSONObject("VIDEO_STREAMING_APP");
                // An object with no keys is treated as no data, without calling displayData.
                if (jsonObject.length() > 0) {
                    // With a status key, noDataLayout is shown over the visible content, and
                    // displayData still runs with movieItem unchanged.
                    if (jsonObject.has("status")) {
                        ((AdultMovieDetailsActivity)target).binding.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((AdultMovieDetailsActivity)target).isUpcoming = jsonObject.getBoolean("upcoming");
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieId(jsonObject.getString("movie_id"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieName(jsonObject.getString("movie_title"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieDescription(jsonObject.getString("description"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieImage(jsonObject.getString("movie_image"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieLanguage(jsonObject.getString("language_name"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieUrl(jsonObject.getString("video_url"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieType(jsonObject.getString("video_type"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieDuration(jsonObject.getString("movie_duration"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieDate(jsonObject.getString("release_date"));
                        ((AdultMovieDetailsActivity)target).movieItem.setPremium(jsonObject.getString("movie_access").equals("Paid"));
                        ((AdultMovieDetailsActivity)target).movieItem.setDownload(jsonObject.getBoolean("download_enable"));
                        ((AdultMovieDetailsActivity)target).movieItem.setDownloadUrl(jsonObject.getString("download_url"));
                        ((AdultMovieDetailsActivity)target).movieItem.setDownloadUrl720p(jsonObject.getString("download_url_720p"));
                        ((AdultMovieDetailsActivity)target).movieItem.setDownloadUrl1080p(jsonObject.getString("download_url_1080p"));
                        ((AdultMovieDetailsActivity)target).movieItem.setDownloadUrl4k(jsonObject.getString("download_url_4k"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieRating(jsonObject.getString("imdb_rating"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieShareLink(jsonObject.getString("share_url"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieTrailer(jsonObject.getString("movies_trailer_url"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieContentRating(jsonObject.getString("content_rating"));
                        ((AdultMovieDetailsActivity)target).movieItem.setMovieView(jsonObject.getString("views"));
                        ((AdultMovieDetailsActivity)target).movieItem.setQuality(jsonObject.getBoolean("video_quality"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitle(jsonObject.getBoolean("subtitle_on_off"));
                        ((AdultMovieDetailsActivity)target).movieItem.setQuality480(jsonObject.getString("video_url_480"));
                        ((AdultMovieDetailsActivity)target).movieItem.setQuality720(jsonObject.getString("video_url_720"));
                        ((AdultMovieDetailsActivity)target).movieItem.setQuality1080(jsonObject.getString("video_url_1080"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitleLanguage1(jsonObject.getString("subtitle_language1"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitleUrl1(jsonObject.getString("subtitle_url1"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitleLanguage2(jsonObject.getString("subtitle_language2"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitleUrl2(jsonObject.getString("subtitle_url2"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitleLanguage3(jsonObject.getString("subtitle_language3"));
                        ((AdultMovieDetailsActivity)target).movieItem.setSubTitleUrl3(jsonObject.getString("subtitle_url3"));
                        // related_movies is read last and is required, even as an empty array.
                        // Each entry needs movie_duration in addition to id, title, poster and
                        // access.
                        JSONArray relateMoviesArray = jsonObject.getJSONArray("related_movies");
                        if (relateMoviesArray.length() != 0) {
                            for (int j = 0; j < relateMoviesArray.length(); j++) {
                                JSONObject obj = relateMoviesArray.getJSONObject(j);
                                ItemMovie items1 = new ItemMovie();
                                items1.setMovieId(obj.getString("movie_id"));
                                items1.setMovieName(obj.getString("movie_title"));
                                items1.setMovieImage(obj.getString("movie_poster"));
                                items1.setMovieDuration(obj.getString("movie_duration"));
                                items1.setPremium(obj.getString("movie_access").equals("Paid"));
                                // relatedMovies is only added to in this method, never cleared.
                                activity.relatedMovies.add(items1);
                            }
                        }
                    }
                    // displayData runs after a complete parse or in the status case. Any
                    // JSONException above skips it.
                    activity.displayData();
                } else {
                    // An empty details object hides the content that was shown at the start,
                    // together with the progress bar.
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.contentLayout.setVisibility(View.GONE);
                    activity.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // Any missing key or wrong type above ends here. movieItem keeps the fields
                // assigned before the failing line, but they are not shown, because displayData is
                // skipped and contentLayout is hidden.
                e.printStackTrace();
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.GONE);
                activity.binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
