/*
 * Runs the NetPrime screens under Robolectric against StandInServer, whose catalogue sets the
 * counts and ids these tests expect. readConfig starts the server and copies its config into
 * AdManager statics before each test, and the KeepAdSettings rule puts those statics back
 * afterward. The helpers click, use await to wait for the asynchronous loads, and take the intent
 * that a click started. Failure paths point netPrimeBaseUrl at loopback port 1, so the calls fail
 * and the error views show.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import static com.prilavel.castlevideos.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;
import com.prilavel.castlevideos.NetPrime.Model.Root;
import com.prilavel.castlevideos.NetPrime.Model.RootMovie;
import com.prilavel.castlevideos.NetPrime.Player.Player;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ads.AdManager;
import ads.KeepAdSettings;
import app.listeners.MovieDetailsCallback;
import app.ui.adapter.HomeContentAdapter;
import app.ui.adapter.MovieClickListener;
import retrofit2.Response;
import standin.StandInServer;

/**
 * The NetPrime screens against the stand-in server: home, the paged grids, search, details with
 * seasons, and the play path to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class NetPrimeScreensTest {
    /**
     * Restores what the tests change here: the base URL, the video gate and launchCount.
     */
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();

    @Before
    public void readConfig() throws Exception {
        // start returns the server's base URL, and the config is read from its "config" path.
        String base = StandInServer.start();
        // As the config parser does: each setting from the key of the field's name.
        JSONObject config = new JSONObject(new String(new URL(base + "config").openStream().readAllBytes(), StandardCharsets.UTF_8));
        AdManager.netPrimeBaseUrl = config.getString("netPrimeBaseUrl");
        AdManager.searchApiKey = config.getString("searchApiKey");
        AdManager.videoWatchLimit = config.getInt("videoWatchLimit");
        // The gate is off by default; the tests that check the free-videos dialog or the
        // subscription gate turn it on.
        AdManager.videoGateEnabled = 0;
        // a user who is not VIP and has watched nothing yet
        AdManager.adsSuspended = false;
        // launchCount is what the gate compares with videoWatchLimit, as the last test shows by
        // setting it to that limit.
        SplashActivity.launchCount = 0;
    }

    private static int count(RecyclerView list) {
        // Returns -1 when no adapter is set, so a list that never loaded is not mistaken for an
        // empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent opened(Activity activity, Runnable click) {
        click.run();
        // Waits until a started activity has been recorded, then takes it off the queue so the
        // next call sees only the next start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks row position of the list and returns the screen that opens. */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        // A RecyclerView has a view holder only for laid-out positions, so the row is scrolled
        // into view and awaited before it is clicked.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return opened(activity, row::performClick);
    }

    private static MovieDetails details(String vType, String id) {
        // Passes the same vType and id extras that the home and grid screens put on their details
        // intents.
        Intent intent = new Intent().putExtra("vType", vType).putExtra("id", id);
        return Robolectric.buildActivity(MovieDetails.class, intent).setup().get();
    }

    @Test
    public void homeShowsSliderRowsAndOpensScreens() {
        // With the gate on, home shows the free-videos dialog that is checked below.
        AdManager.videoGateEnabled = 1;
        NetPrimeMainActivity home = Robolectric.buildActivity(NetPrimeMainActivity.class).setup().get();
        await(() -> home.isHomeLoaded);
        Dialog free = ShadowDialog.getLatestDialog();
        assertEquals("First 10 Videos Free", ((TextView) free.findViewById(R.id.txtFreeVideo)).getText().toString());
        // The dialog's update button dismisses it.
        free.findViewById(R.id.update).performClick();
        assertFalse(free.isShowing());
        // Three slider pages.
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
        // 8 movies, one of them with a "hide" slug; 3 series; a row per genre
        assertEquals(7, count(home.binding.rvFirst));
        assertEquals(3, count(home.binding.rvThird));
        assertEquals(3, count(home.binding.rvSecond));
        assertEquals(View.VISIBLE, home.binding.cardBanner.getVisibility());
        assertEquals(SearchActivity.class.getName(), opened(home, () -> home.findViewById(R.id.ivSearch).performClick()).getComponent().getClassName());
        assertEquals(SubscriptionActivity.class.getName(), opened(home, () -> home.findViewById(R.id.ivPremium).performClick()).getComponent().getClassName());
        assertEquals(NetPrimeSettingsActivity.class.getName(), opened(home, () -> home.findViewById(R.id.ivSettings).performClick()).getComponent().getClassName());
        // lytRow3 opens the full Movies grid, with its title passed as an extra.
        Intent more = opened(home, () -> home.binding.lytRow3.performClick());
        assertEquals(ItemMovieActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Movies", more.getStringExtra("title"));
        assertEquals(ItemSeriesActivity.class.getName(), opened(home, () -> home.binding.lytFooter.performClick()).getComponent().getClassName());
        Intent movie = clickRow(home, home.binding.rvFirst, 0);
        assertEquals(MovieDetails.class.getName(), movie.getComponent().getClassName());
        assertEquals("movie", movie.getStringExtra("vType"));
        assertEquals("m3", movie.getStringExtra("id"));
        // The first slider page opens m1.
        Intent slide = opened(home, () -> home.binding.viewPager.getChildAt(0).performClick());
        assertEquals("m1", slide.getStringExtra("id"));
        RecyclerView genres = home.binding.rvSecond;
        await(() -> genres.findViewHolderForAdapterPosition(0) != null);
        // Clicks the "more" button of the first genre row, which opens that genre's grid.
        Intent genre = opened(home, () -> genres.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.genreMore).performClick());
        assertEquals("Action", genre.getStringExtra("title"));
        // only that genre's movies: m3, m1 and m7, the hidden one left out
        ItemMovieActivity action = Robolectric.buildActivity(ItemMovieActivity.class, genre).setup().get();
        await(() -> count(action.binding.listView) == 3);
        // The third row of the Action grid is m7.
        assertEquals("m7", clickRow(action, action.binding.listView, 2).getStringExtra("id"));
        // The first series row opens s2 as a tvseries.
        Intent series = clickRow(home, home.binding.rvThird, 0);
        assertEquals("tvseries", series.getStringExtra("vType"));
        assertEquals("s2", series.getStringExtra("id"));
    }

    @Test
    public void aGenreCardWithoutASeriesFlagOpensAsAMovie() {
        NetPrimeMainActivity home = Robolectric.buildActivity(NetPrimeMainActivity.class).setup().get();
        MovieItem card = new Gson().fromJson("{\"videos_id\":\"m5\",\"title\":\"Quiet Harbour\"}", MovieItem.class);
        HomeContentAdapter row = new HomeContentAdapter(home, List.of(card), 5);
        // Clicks a card that has a videos_id but no series flag, built straight from Gson.
        Intent movie = opened(home, () -> new MovieClickListener(0, 6, row).onClick(null));
        assertEquals(MovieDetails.class.getName(), movie.getComponent().getClassName());
        assertEquals("movie", movie.getStringExtra("vType"));
        assertEquals("m5", movie.getStringExtra("id"));
    }

    @Test
    public void homeShowsTheErrorViewWhenTheCallFails() {
        // Home's call fails, so the error banner shows and the loading animation hides.
        AdManager.netPrimeBaseUrl = "http://127.0.0.1:1/api/";
        NetPrimeMainActivity home = Robolectric.buildActivity(NetPrimeMainActivity.class).setup().get();
        await(() -> home.binding.rlBanner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.animSecond.getVisibility());
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void gridsLoadPageAfterPageUntilTheLastAndOpenDetails() {
        Intent intent = new Intent().putExtra("title", "Movies");
        ItemMovieActivity movies = Robolectric.buildActivity(ItemMovieActivity.class, intent).setup().get();
        assertEquals("Movies", movies.binding.tvMessage.getText().toString());
        // pages of 6: the hidden movie leaves 5 on page 1, page 2 has 2, page 3 is empty
        await(() -> count(movies.binding.listView) == 5);
        movies.binding.listView.scrollBy(0, 2000);
        // After the scroll, page 2 adds two movies and loading is allowed again.
        await(() -> count(movies.binding.listView) == 7 && movies.canLoadMore);
        movies.binding.listView.scrollBy(0, 2000);
        // Page 3 arrives empty, so the count stays at seven.
        await(() -> movies.currentPage == 3 && movies.canLoadMore);
        assertEquals(7, count(movies.binding.listView));
        // The seventh row, the last, is m9.
        Intent item = clickRow(movies, movies.binding.listView, 6);
        assertEquals("m9", item.getStringExtra("id"));
        assertEquals("movie", item.getStringExtra("vType"));

        ItemSeriesActivity series = Robolectric.buildActivity(ItemSeriesActivity.class).setup().get();
        await(() -> count(series.binding.listView) == 3);
        // The series grid opens its rows as tvseries.
        assertEquals("tvseries", clickRow(series, series.binding.listView, 0).getStringExtra("vType"));

        AdManager.netPrimeBaseUrl = "http://127.0.0.1:1/api/";
        ItemSeriesActivity failed = Robolectric.buildActivity(ItemSeriesActivity.class).setup().get();
        // With the base URL failing, the series grid shows its error layout.
        await(() -> failed.binding.lytError.getVisibility() == View.VISIBLE);
    }

    private static SearchActivity search(String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.tvQuery.setText(text);
        // Fires the keyboard's done action, which is what starts the search.
        search.binding.tvQuery.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        return search;
    }

    @Test
    public void searchListsMoviesAndSeriesOrSaysNoResult() {
        SearchActivity found = search("harbour");
        await(() -> found.binding.progressBar.getVisibility() == View.GONE);
        // "harbour" gives two results and one suggestion, and rvSearch, which shows when nothing
        // is found, stays hidden.
        assertEquals(2, count(found.binding.rvResults));
        assertEquals(1, count(found.binding.rvSuggestions));
        assertEquals(View.GONE, found.binding.rvSearch.getVisibility());
        // The one suggestion is the series s2.
        assertEquals("s2", clickRow(found, found.binding.rvSuggestions, 0).getStringExtra("id"));

        SearchActivity none = search("nothing like this");
        // A query with no match shows rvSearch and hides the results title.
        await(() -> none.binding.rvSearch.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.binding.lytTitle.getVisibility());

        search("");
        // An empty query only shows a toast.
        assertEquals("Can't Search Empty Data.", ShadowToast.getTextOfLatestToast());

        AdManager.netPrimeBaseUrl = "http://127.0.0.1:1/api/";
        SearchActivity failed = search("harbour");
        // A failed call also shows rvSearch.
        await(() -> failed.binding.rvSearch.getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsShowAMovieOrASeriesWithItsSeasons() {
        MovieDetails movie = details("movie", "m1");
        await(() -> movie.binding.tvName.getText().length() > 0);
        // m1 loads with its name and banner.
        assertEquals("Harbour Lights", movie.binding.tvName.getText().toString());
        assertEquals(View.VISIBLE, movie.binding.ivBanner.getVisibility());
        // the other movies of Action or Drama, the hidden one included
        assertEquals(6, count((RecyclerView) movie.binding.lytTop));
        // The second related row is m3.
        assertEquals("m3", clickRow(movie, (RecyclerView) movie.binding.lytTop, 1).getStringExtra("id"));

        MovieDetails series = details("tvseries", "s1");
        await(() -> series.binding.viewEnd.getVisibility() == View.VISIBLE);
        // The seasons list is the ivPoster view here: the first season lists two episodes, and
        // clicking the second season switches to its three.
        RecyclerView seasons = (RecyclerView) series.binding.ivPoster;
        assertEquals(2, count(seasons));
        assertEquals(2, series.episodeAdapter.getItemCount());
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, series.episodeAdapter.getItemCount());

        AdManager.netPrimeBaseUrl = "http://127.0.0.1:1/api/";
        MovieDetails failed = details("movie", "m1");
        // A failed details call shows layoutLeft.
        await(() -> failed.binding.layoutLeft.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSeriesWithNoSeasonsShowsItsDetailsWithoutEpisodes() {
        MovieDetails details = details("movie", "m1");
        await(() -> details.binding.tvName.getText().length() > 0);
        // A reply with an empty season list and no related titles.
        String reply = "{\"title\":\"Empty Shelf\",\"description\":\"\",\"poster_url\":\"\",\"is_tvseries\":\"1\","
                + "\"season\":[],\"related_movie\":[],\"related_tvseries\":[]}";
        // a movie reply flagged as a series, then a series reply
        new MovieDetailsCallback(details, 0).onResponse(null, Response.success(new Gson().fromJson(reply, RootMovie.class)));
        // The movie path still sets the name and leaves the episode list empty.
        assertEquals("Empty Shelf", details.binding.tvName.getText().toString());
        assertEquals(0, details.episodeAdapter.getItemCount());
        new MovieDetailsCallback(details, 1).onResponse(null, Response.success(new Gson().fromJson(reply, Root.class)));
        // The series path shows its end view with zero seasons and zero episodes.
        assertEquals(View.VISIBLE, details.binding.viewEnd.getVisibility());
        assertEquals(0, count((RecyclerView) details.binding.ivPoster));
        assertEquals(0, details.episodeAdapter.getItemCount());
    }

    @Test
    public void playStartsThePlayerOrTheSubscriptionOnceTheFreeVideosAreUsed() {
        MovieDetails movie = details("movie", "m1");
        // cardInfo is the play control, and it shows once the movie has loaded.
        await(() -> movie.binding.cardInfo.getVisibility() == View.VISIBLE);
        Intent play = opened(movie, () -> movie.binding.cardInfo.performClick());
        assertEquals(Player.class.getName(), play.getComponent().getClassName());
        assertEquals("Harbour Lights", play.getStringExtra("name"));
        // The player gets the title, the source type "mp4" and a URL on the server ending in
        // media/m1.mp4.
        assertEquals("mp4", play.getStringExtra("source"));
        assertTrue(play.getStringExtra("url").endsWith("media/m1.mp4"));
        Player moviePlayer = Robolectric.buildActivity(Player.class, play).setup().get();
        // The player loads that URL, and contentLoaded turns true once it has.
        await(() -> moviePlayer.contentLoaded);

        MovieDetails series = details("tvseries", "s1");
        await(() -> series.episodeAdapter.getItemCount() == 2);
        // The episode list is lytExtra, and its first row opens the player with that episode's
        // name.
        Intent episode = clickRow(series, (RecyclerView) series.binding.lytExtra, 0);
        assertEquals("Episode1 arrival", episode.getStringExtra("name"));
        Player episodePlayer = Robolectric.buildActivity(Player.class, episode).setup().get();
        await(() -> episodePlayer.contentLoaded);

        // the free videos are used up: the video gate answers "Watched"
        AdManager.videoGateEnabled = 1;
        // A watch count equal to the limit counts as used up, so the second episode opens the
        // subscription screen instead of the player.
        SplashActivity.launchCount = AdManager.videoWatchLimit;
        Intent gated = clickRow(series, (RecyclerView) series.binding.lytExtra, 1);
        assertEquals(SubscriptionActivity.class.getName(), gated.getComponent().getClassName());
    }
}
