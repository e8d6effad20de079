/*
 * Handles HTTP replies for a show screen in two modes. Kind 0 parses one show object into the
 * activity's showDetails, relatedShows, genres, categories and seasons and then calls
 * displayDetails(). Any other kind parses an episode array and installs a VideoListAdapter.
 * onStart, onSuccess and onFailure each switch on kind and toggle the matching progress, content
 * and empty-state views in the activity binding. Parsed items are appended to the activity's
 * lists, which are not cleared here, so a repeated request adds to earlier results.
 */
package app.listeners2;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemEpisode;
import com.prilavel.castlevideos.NetPrime.Model.ItemSeason;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;

import app.video.browse.VideoListAdapter;
import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowDetailsResponseHandler extends AsyncHttpResponseHandler {

    /**
     * The mode: 0 loads the show details, any other value loads the episodes
     */
    public final int kind;

    /**
     * The target object
     */
    public final ShowDetailsActivity activity;

    /**
     * Constructor for ShowDetailsResponseHandler
     */
    public ShowDetailsResponseHandler(ShowDetailsActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
        final int bo = this.kind;
        final ShowDetailsActivity tou = this.activity;

        switch (bo) {

            case 0:
                // The isFinishing guard keeps a late reply from touching the views of an activity
                // that is already closing.
                if (!tou.isFinishing()) {
                    tou.binding.progressBar.setVisibility(View.GONE);
                    tou.binding.contentLayout.setVisibility(View.GONE);
                    tou.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            // The episode mode changes only the episode views, so show details already on screen
            // stay visible.
            default: {
                if (!tou.isFinishing()) {
                    tou.binding.episodeProgressBar.setVisibility(View.GONE);
                    tou.binding.episodeRecyclerView.setVisibility(View.GONE);
                    tou.binding.noEpisodeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        final int bo = this.kind;
        final ShowDetailsActivity tou = this.activity;

        switch (bo) {



            case 0:
            // super.onStart() runs first in both branches; the progress view then stays shown and
            // the content hidden until onSuccess or onFailure swaps them.
            super.onStart();
            tou.binding.progressBar.setVisibility(View.VISIBLE);
            tou.binding.contentLayout.setVisibility(View.GONE);
            return;
            default:
                super.onStart();
                tou.binding.episodeProgressBar.setVisibility(View.VISIBLE);
                tou.binding.episodeRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        final int x = this.kind;
        final ShowDetailsActivity fake = this.activity;

        switch (x) {

            case 0: {
                // Progress is hidden and content shown before parsing starts, so every failure
                // path below must hide contentLayout again.
                if (fake.isFinishing()) return;
                fake.binding.progressBar.setVisibility(View.GONE);
                fake.binding.contentLayout.setVisibility(View.VISIBLE);
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String result = new String(responseBody);
                try {
                    JSONObject s = new JSONObject(result);
                    // The payload sits under "VIDEO_STREAMING_APP", as an object in this mode and
                    // an array in the episode mode; a missing key or wrong type throws
                    // JSONException, which the catch below handles.
                    JSONObject jsonObjectAppDetails = s.getJSONObject("VIDEO_STREAMING_APP");
                    // An empty object, length 0, goes to the else branch and shows noDataLayout.
                    if (jsonObjectAppDetails.length() > 0) {
                        // A reply carrying "status" is not parsed. noDataLayout is shown while
                        // contentLayout is hidden, and displayDetails() does not run.
                        if (!jsonObjectAppDetails.has("status")) {
                            jsonObjectAppDetails.getBoolean("upcoming");
                            // getString turns numbers into text but throws on a missing key; the
                            // catch then shows noDataLayout, while fields already set on
                            // showDetails keep their values.
                            fake.showDetails.setShowId(jsonObjectAppDetails.getString("show_id"));
                            fake.showDetails.setShowName(jsonObjectAppDetails.getString("show_name"));
                            fake.showDetails.setShowDescription(jsonObjectAppDetails.getString("show_info"));
                            fake.showDetails.setShowImage(jsonObjectAppDetails.getString("show_poster"));
                            fake.showDetails.setShowLanguage(jsonObjectAppDetails.getString("show_lang"));
                            fake.showDetails.setShowRating(jsonObjectAppDetails.getString("imdb_rating"));
                            fake.showDetails.setShowContentRating(jsonObjectAppDetails.getString("content_rating"));
                            JSONArray jsonArraySimilarMovies = jsonObjectAppDetails.getJSONArray("related_shows");
                            int btl = jsonArraySimilarMovies.length();
                            // The length check before the do-while means an empty array adds
                            // nothing, so the loop acts like a for loop. For example, two related
                            // shows run with i = 0 and i = 1 and add two ItemShow entries in array
                            // order.
                            if (btl != 0) {
                                int i = 0;
                                do {
                                    JSONObject jsonObjectSimilarMovies = jsonArraySimilarMovies.getJSONObject(i);
                                    ItemShow itemSimilarMovies = new ItemShow();
                                    itemSimilarMovies.setShowId(jsonObjectSimilarMovies.getString("show_id"));
                                    itemSimilarMovies.setShowName(jsonObjectSimilarMovies.getString("show_title"));
                                    itemSimilarMovies.setShowImage(jsonObjectSimilarMovies.getString("show_poster"));
                                    // A show counts as premium only when show_access equals "Paid"
                                    // exactly; the check is case-sensitive.
                                    itemSimilarMovies.setPremium(jsonObjectSimilarMovies.getString("show_access").equals("Paid"));
                                    itemSimilarMovies.setReleasedYear(jsonObjectSimilarMovies.getString("release_year"));
                                    itemSimilarMovies.setTotalEp(jsonObjectSimilarMovies.getString("total_episodes"));
                                    fake.relatedShows.add(itemSimilarMovies);
                                    i++;
                                } while (i < jsonArraySimilarMovies.length());
                            }
                            JSONArray jsonArrayGenre = jsonObjectAppDetails.getJSONArray("genre_list");
                            int sd = jsonArrayGenre.length();
                            if (sd != 0) {
                                int x0 = 0;
                                do {
                                    JSONObject jsonObjectGenre = jsonArrayGenre.getJSONObject(x0);
                                    String tipsy = jsonObjectGenre.getString("genre_name");
                                    // Only the name string is kept from each genre entry, here and
                                    // for categories below; duplicate names are added again.
                                    fake.genres.add(tipsy);
                                    x0++;
                                } while (x0 < jsonArrayGenre.length());
                            }
                            JSONArray jsonArrayCategory = jsonObjectAppDetails.getJSONArray("category_list");
                            int aasm = jsonArrayCategory.length();
                            if (aasm != 0) {
                                int numberOfImages = 0;
                                do {
                                    JSONObject jsonObjectCategory = jsonArrayCategory.getJSONObject(numberOfImages);
                                    String categoryName = jsonObjectCategory.getString("category_name");
                                    fake.categories.add(categoryName);
                                    numberOfImages++;
                                } while (numberOfImages < jsonArrayCategory.length());
                            }
                            JSONArray jsonArraySeason = jsonObjectAppDetails.getJSONArray("season_list");
                            int kotlin = jsonArraySeason.length();
                            if (kotlin != 0) {
                                int todo = 0;
                                do {
                                    JSONObject jsonObjectSeason = jsonArraySeason.getJSONObject(todo);
                                    ItemSeason itemSeason = new ItemSeason();

                                    itemSeason.setSeasonId(jsonObjectSeason.getString("season_id"));
                                    itemSeason.setSeasonName(jsonObjectSeason.getString("season_name"));
                                    itemSeason.setSeasonPoster(jsonObjectSeason.getString("season_poster"));

                                    // The server sends the text "null" when no trailer exists
                                    if (jsonObjectSeason.getString("trailer_url").equals("null")) {
                                        // The season then holds an empty trailer instead of the
                                        // literal text "null".
                                        itemSeason.setSeasonTrailer("");
                                    } else {
                                        itemSeason.setSeasonTrailer(jsonObjectSeason.getString("trailer_url"));
                                    }
                                    fake.seasons.add(itemSeason);
                                    todo++;
                                } while (todo < jsonArraySeason.length());
                            }
                        } else {
                            // The progress bar needs no change here because it was hidden before
                            // parsing.
                            fake.binding.noDataLayout.setVisibility(View.VISIBLE);
                            fake.binding.contentLayout.setVisibility(View.GONE);
                            return;
                        }
                        // displayDetails() runs only after all four arrays parse without error, so
                        // a failure partway leaves the lists partly filled but never displayed.
                        fake.displayDetails();
                    }else{
                        fake.binding.progressBar.setVisibility(View.GONE);
                        fake.binding.contentLayout.setVisibility(View.GONE);
                        fake.binding.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ignored) {
                    // Any JSONException, including one in the middle of a list, lands here, and
                    // the lists keep every item added before it.
                    ignored.printStackTrace();
                    fake.binding.progressBar.setVisibility(View.GONE);
                    fake.binding.contentLayout.setVisibility(View.GONE);
                    fake.binding.noDataLayout.setVisibility(View.VISIBLE);
                }
            } return;



            default: {
                // The episode mode follows the same order: bail out when finishing, then hide
                // progress and show the list before parsing.
                if (fake.isFinishing()) return;
                fake.binding.episodeProgressBar.setVisibility(View.GONE);
                fake.binding.episodeRecyclerView.setVisibility(View.VISIBLE);
                String zoo = new String(responseBody);
                try {

                    JSONObject json = new JSONObject(zoo);
                    // Episode replies must carry an array under this key; an object there throws
                    // and goes to the catch.
                    JSONArray menu = json.getJSONArray("VIDEO_STREAMING_APP");

                    if (menu.length() > 0) {
                        // noEpisodeLayout is hidden only when at least one episode arrived.
                        fake.binding.noEpisodeLayout.setVisibility(View.GONE);
                        // Each array element becomes one ItemEpisode. A missing key aborts the
                        // loop, leaving earlier episodes in the list with no adapter installed,
                        // because the adapter is built only after the loop ends.
                        for(int p = 0; p < menu.length(); ++p) {
                            JSONObject jsonObjLive = menu.getJSONObject(p);
                            ItemEpisode itemEpisode = new ItemEpisode();
                            itemEpisode.setEpisodeId(jsonObjLive.getString("episode_id"));
                            itemEpisode.setEpisodeName(jsonObjLive.getString("episode_title"));
                            itemEpisode.setEpisodeImage(jsonObjLive.getString("episode_image"));
                            itemEpisode.setEpisodeUrl(jsonObjLive.getString("video_url"));
                            itemEpisode.setEpisodeType(jsonObjLive.getString("video_type"));
                            itemEpisode.setEpisodeDate(jsonObjLive.getString("release_date"));
                            itemEpisode.setEpisodeDuration(jsonObjLive.getString("duration"));
                            // As with shows, only the exact text "Paid" marks an episode as
                            // premium.
                            itemEpisode.setPremium(jsonObjLive.getString("video_access").equals("Paid"));
                            itemEpisode.setDownload(jsonObjLive.getBoolean("download_enable"));
                            itemEpisode.setDownloadUrl(jsonObjLive.getString("download_url"));
                            itemEpisode.setDownloadUrl720p(jsonObjLive.getString("download_url_720p"));
                            itemEpisode.setDownloadUrl1080p(jsonObjLive.getString("download_url_1080p"));
                            itemEpisode.setDownloadUrl4k(jsonObjLive.getString("download_url_4k"));

                            itemEpisode.setEpisodeDescription(jsonObjLive.getString("description"));
                            itemEpisode.setEpisodeShareLink(jsonObjLive.getString("share_url"));
                            itemEpisode.setEpisodeView(jsonObjLive.getString("views"));
                            itemEpisode.setEpisodeRating(jsonObjLive.getString("imdb_rating"));
                            itemEpisode.setQuality(jsonObjLive.getBoolean("video_quality"));
                            itemEpisode.setSubTitle(jsonObjLive.getBoolean("subtitle_on_off"));
                            itemEpisode.setQuality480(jsonObjLive.getString("video_url_480"));
                            itemEpisode.setQuality720(jsonObjLive.getString("video_url_720"));
                            itemEpisode.setQuality1080(jsonObjLive.getString("video_url_1080"));
                            itemEpisode.setSubTitleLanguage1(jsonObjLive.getString("subtitle_language1"));
                            itemEpisode.setSubTitleUrl1(jsonObjLive.getString("subtitle_url1"));
                            itemEpisode.setSubTitleLanguage2(jsonObjLive.getString("subtitle_language2"));
                            itemEpisode.setSubTitleUrl2(jsonObjLive.getString("subtitle_url2"));
                            itemEpisode.setSubTitleLanguage3(jsonObjLive.getString("subtitle_language3"));
                            itemEpisode.setSubTitleUrl3(jsonObjLive.getString("subtitle_url3"));
                            itemEpisode.setWatchList(jsonObjLive.getBoolean("in_watchlist"));

                            fake.episodes.add(itemEpisode);
                        }
                        // Rechecked after parsing; if the activity is finishing, the episodes stay
                        // in the list but no adapter is attached.
                        if (!fake.isFinishing()) {
                            // Each successful reply builds a new adapter over the activity's
                            // episodes list with view mode 2, and clicks go to
                            // EpisodeSelectListener mode 1.
                            fake.episodeAdapter = new VideoListAdapter(fake,2,fake.episodes);
                            fake.binding.episodeRecyclerView.setAdapter(fake.episodeAdapter);
                            fake.episodeAdapter.setClickListener(new EpisodeSelectListener(fake,1));
                        }
                    }else{
                        fake.binding.episodeProgressBar.setVisibility(View.GONE);
                        fake.binding.episodeRecyclerView.setVisibility(View.GONE);
                        fake.binding.noEpisodeLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ignored) {
                    // In this mode a JSON error hides the list and shows noEpisodeLayout.
                    ignored.printStackTrace();
                    fake.binding.episodeRecyclerView.setVisibility(View.GONE);
                    fake.binding.noEpisodeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
