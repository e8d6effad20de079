/*
 * Runs the second catalogue's screens against StandInServer, whose base is set, together with the
 * ad and gate switches, before every test. Small helpers open an activity with an Id and Name
 * extra, scroll a list until a condition holds, find a fragment by type, click a row and return
 * the started intent, and count adapter items. The tests cover the four-tab main screen, paging in
 * the movie, show and category lists, the recommend sections, details with related items and
 * seasons, the choice of player by link type, the free-video gate, empty and failed answers, and
 * the players themselves.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import static com.prilavel.castlevideos.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemMovie;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import ads.KeepAdSettings;
import app.browse.CategoryFragment;
import app.browse.MovieFragment;
import app.browse.RecommendFragment;
import app.browse.TvShowFragment;
import app.listeners2.ApiResponseHandler;
import app.video.browse.LoadingViewHolder;
import standin.StandInServer;

/**
 * The second catalogue against the stand-in server: tabs, lists with paging, details, episodes and
 * the player chosen by the link.
 */
@RunWith(RobolectricTestRunner.class)
public class AdultCatalogueTest {
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();

    @Before
    public void pointAtServer() {
        // As the config does: the catalogue's API lives under {base}adult/.
        AdManager.adultBaseUrl = StandInServer.start() + "adult/";
        // Other tests may leave ads or the free-video gate on.
        AdManager.adsEnabled = 0;
        AdManager.videoGateEnabled = 0;
    }

    private static <T extends Activity> T open(Class<T> type, String id) {
        // Name is always "Drama". Id may be null for list screens that take no id.
        Intent intent = new Intent().putExtra("Id", id).putExtra("Name", "Drama");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Scrolls to the end of the list, as a user would, until done. */
    private static void scrollUntil(RecyclerView list, BooleanSupplier done) {
        // Polls until done holds. Each poll scrolls to the last item so the list asks for the next
        // page, then checks the condition.
        await(() -> {
            // The adapter is set only after the first answer arrives, so there is nothing to
            // scroll until then.
            if (list.getAdapter() != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return done.getAsBoolean();
        });
    }

    /**
     * Returns the first fragment of the given type. If none is attached, it fails the test with an
     * AssertionError naming the type.
     */
    private static <T> T fragment(AdultMainActivity main, Class<T> type) {
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** Clicks row position of the list and returns the screen that opens. */
    private static Intent clickRow(Activity activity, RecyclerView list, int position, int viewId) {
        // A row far down may not be bound yet, so the test scrolls first and waits for its view
        // holder.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Lets click handlers that post to the main looper run before the started activity is
        // read. Returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int count(RecyclerView list) {
        // Returns -1 when there is no adapter yet, which keeps "not loaded" apart from a loaded
        // empty list of 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void mainScreenShowsFourTabsAndFollowsTheChosenOne() {
        AdultMainActivity main = Robolectric.buildActivity(AdultMainActivity.class).setup().get();
        assertEquals(4, main.binding.tabLayout.getTabCount());
        // Tab index 3 must move the pager to page 3, the category page used in a later test.
        main.binding.tabLayout.getTabAt(3).select();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        main.findViewById(R.id.ivBack).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recommendTabShowsRowsAndOpensViewAllAndItems() {
        AdultMainActivity main = Robolectric.buildActivity(AdultMainActivity.class).setup().get();
        RecommendFragment fragment = fragment(main, RecommendFragment.class);
        // The adapter is assigned once the sections have been parsed, so items is complete by the
        // time it is non-null.
        await(() -> fragment.adapter != null);
        // recommended, latest movies, latest shows, popular movies, "Staff Picks"; the empty
        // section is dropped
        assertEquals(5, fragment.items.size());
        // Row 1 is latest movies: its view-all opens the full movie list. Row 4, "Staff Picks",
        // instead opens the more screen with that section's Id, 8.
        Intent viewAll = clickRow(main, fragment.binding.recyclerView, 1, R.id.tvHomeTitleViewAll);
        assertEquals(AdultMoviesActivity.class.getName(), viewAll.getComponent().getClassName());
        Intent more = clickRow(main, fragment.binding.recyclerView, 4, R.id.tvHomeTitleViewAll);
        assertEquals(HomeContentMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("8", more.getStringExtra("Id"));
        // The nested list of section 4 holds mixed items. Its second entry is a show, so it opens
        // show details with Id 1.
        RecyclerView row = fragment.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rv_content);
        Intent item = clickRow(main, row, 1, 0);
        assertEquals(ShowDetailsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("1", item.getStringExtra("Id"));
    }

    @Test
    public void movieAndShowTabsPageToTheEndAndOpenDetails() {
        AdultMainActivity main = Robolectric.buildActivity(AdultMainActivity.class).setup().get();
        MovieFragment movies = fragment(main, MovieFragment.class);
        TvShowFragment shows = fragment(main, TvShowFragment.class);
        main.binding.viewPager.setCurrentItem(1);
        // 7 movies in pages of 4, then the loading row goes once no page follows
        scrollUntil(movies.binding.recyclerView, () -> movies.items.size() == 7 && !movies.loadMore);
        // Gives the loading row time to be hidden after the last page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // movieProgress is a static field on LoadingViewHolder, so it reflects the most recently
        // bound loading row.
        assertEquals(View.GONE, LoadingViewHolder.movieProgress.getVisibility());
        Intent details = clickRow(main, movies.binding.recyclerView, 0, 0);
        assertEquals(AdultMovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("Id"));
        main.binding.viewPager.setCurrentItem(2);
        // The five shows load in one page. Row 0 opens the show details screen.
        scrollUntil(shows.binding.recyclerView, () -> shows.items.size() == 5);
        Intent show = clickRow(main, shows.binding.recyclerView, 0, 0);
        assertEquals(ShowDetailsActivity.class.getName(), show.getComponent().getClassName());
    }

    @Test
    public void movieAndShowTabsStartAgainFromTheFirstPageWhenTheirViewsAreRecreated() {
        AdultMainActivity main = Robolectric.buildActivity(AdultMainActivity.class).setup().get();
        MovieFragment movies = fragment(main, MovieFragment.class);
        TvShowFragment shows = fragment(main, TvShowFragment.class);
        main.binding.viewPager.setCurrentItem(1);
        scrollUntil(movies.binding.recyclerView, () -> movies.items.size() == 7 && !movies.loadMore);
        main.binding.viewPager.setCurrentItem(2);
        scrollUntil(shows.binding.recyclerView, () -> shows.items.size() == 5 && !shows.loadMore);
        // the stand-in's five shows fit one page: as if a second one had been scrolled to
        shows.page = 2;
        // away and back, as a pager does: the views go, the fragments stay
        main.getSupportFragmentManager().beginTransaction().detach(movies).detach(shows).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(movies).attach(shows).commitNow();
        // firstLoad going false marks the first page as loaded again after re-attachment.
        scrollUntil(movies.binding.recyclerView, () -> !movies.firstLoad && !movies.loadMore);
        scrollUntil(shows.binding.recyclerView, () -> !shows.firstLoad && !shows.loadMore);
        // Still 7 and 5 items, each starting with id 1: the old contents and the page counter set
        // above were both reset, with nothing duplicated.
        assertEquals(7, movies.items.size());
        assertEquals("1", ((ItemMovie) movies.items.get(0)).getMovieId());
        assertEquals(5, shows.items.size());
        assertEquals("1", ((ItemShow) shows.items.get(0)).getShowId());
    }

    @Test
    public void recommendSectionWithAnEntryLackingAFieldIsLeftOutAndTheRestShown() {
        AdultMainActivity main = Robolectric.buildActivity(AdultMainActivity.class).setup().get();
        RecommendFragment fragment = fragment(main, RecommendFragment.class);
        await(() -> fragment.adapter != null);
        int shown = fragment.items.size();
        // One entry without total_episodes. It is valid for latest_movies but incomplete for
        // popular_series.
        String entry = "{\"video_id\":\"1\",\"video_title\":\"Harbour Lights\",\"video_image\":\"\","
                + "\"video_type\":\"Movie\",\"video_access\":\"Free\",\"release_year\":\"2024\"";
        // the popular series entry has no total_episodes
        String reply = "{\"VIDEO_STREAMING_APP\":{\"latest_movies\":[" + entry + "}],\"popular_series\":[" + entry + "}]}}";
        // The handler is fed directly with a 200 reply for request 8. Only the latest_movies
        // section is added, so the count grows by exactly one and the adapter matches items.
        new ApiResponseHandler(fragment, 8).onSuccess(200, null, reply.getBytes());
        assertEquals(shown + 1, fragment.items.size());
        assertEquals(shown + 1, count(fragment.binding.recyclerView));
        // The content stays visible even though one section in the reply was dropped.
        assertEquals(View.VISIBLE, fragment.binding.contentLayout.getVisibility());
    }

    @Test
    public void categoryTabOpensThePostsOfTheCategory() {
        AdultMainActivity main = Robolectric.buildActivity(AdultMainActivity.class).setup().get();
        main.binding.viewPager.setCurrentItem(3);
        CategoryFragment fragment = fragment(main, CategoryFragment.class);
        await(() -> fragment.adapter != null);
        // Row 0 of the categories is category 1. Its Id is passed on to the posts screen.
        Intent posts = clickRow(main, fragment.binding.recyclerView, 0, 0);
        assertEquals(CategoryPostActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("1", posts.getStringExtra("Id"));

        CategoryPostActivity category = open(CategoryPostActivity.class, "1");
        // movies 1, 3, 6 and shows 1, 4 of "Drama", in two pages; a show opens the show screen
        scrollUntil(category.binding.recyclerView, () -> category.items.size() == 5 && !category.loadMore);
        // Movies come before shows, so the positions are movies 1, 3, 6 at 0 to 2 and shows 1, 4
        // at 3 to 4. Position 3 is therefore show 1.
        Intent show = clickRow(category, category.binding.recyclerView, 3, 0);
        assertEquals(ShowDetailsActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("1", show.getStringExtra("Id"));
    }

    @Test
    public void fullListsPageAndOpenDetails() {
        AdultMoviesActivity movies = open(AdultMoviesActivity.class, null);
        // Positions 6 and 4 are the last rows of the 7 movies and 5 shows, which proves the second
        // page was loaded and can be opened.
        scrollUntil(movies.binding.recyclerView, () -> movies.items.size() == 7 && !movies.loadMore);
        assertEquals(AdultMovieDetailsActivity.class.getName(),
                clickRow(movies, movies.binding.recyclerView, 6, 0).getComponent().getClassName());
        AdultShowActivity shows = open(AdultShowActivity.class, null);
        scrollUntil(shows.binding.recyclerView, () -> shows.items.size() == 5 && !shows.loadMore);
        assertEquals(ShowDetailsActivity.class.getName(),
                clickRow(shows, shows.binding.recyclerView, 4, 0).getComponent().getClassName());
        HomeContentMoreActivity more = open(HomeContentMoreActivity.class, "8");
        // Section 8 has three items. Its first item is movie 3.
        await(() -> count(more.binding.recyclerView) == 3);
        Intent item = clickRow(more, more.binding.recyclerView, 0, 0);
        assertEquals(AdultMovieDetailsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("3", item.getStringExtra("Id"));
        more.binding.ivBack.performClick();
        assertTrue(more.isFinishing());
    }

    /** Plays movie id and returns the player screen that opens. */
    private static Intent play(String id) {
        AdultMovieDetailsActivity details = open(AdultMovieDetailsActivity.class, id);
        await(() -> !details.movieItem.getMovieName().isEmpty());
        details.binding.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void movieDetailsPlayEachLinkKindInItsPlayer() {
        AdultMovieDetailsActivity details = open(AdultMovieDetailsActivity.class, "1");
        // Two related items are shown for movie 1, and the first one leads to movie 3.
        await(() -> count(details.binding.relatedRecyclerView) == 2);
        assertEquals("Harbour Lights", details.binding.title.getText().toString());
        // The info line starts with the language followed by two spaces. The same separator
        // appears between every field in the show info below.
        assertTrue(details.binding.info.getText().toString().startsWith("English  "));
        Intent related = clickRow(details, details.binding.relatedRecyclerView, 0, 0);
        assertEquals("3", related.getStringExtra("Id"));

        // The link type decides the player: movie 1 goes to YtPlayerActivity with its video id,
        // movie 2 to VimeoPlayerActivity with its numeric id, and movie 3 to
        // EmbeddedPlayerActivity with a stream URL under the server's media path.
        Intent youtube = play("1");
        assertEquals(YtPlayerActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("aBcDeFgHiJ0", youtube.getStringExtra("videoId"));
        Intent vimeo = play("2");
        assertEquals(VimeoPlayerActivity.class.getName(), vimeo.getComponent().getClassName());
        assertEquals("76979871", vimeo.getStringExtra("videoId"));
        Intent stream = play("3");
        assertEquals(EmbeddedPlayerActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(StandInServer.start() + "media/paper-kites.mp4", stream.getStringExtra("streamUrl"));
    }

    @Test
    public void usedUpFreeVideosLeadToSubscription() {
        // With the gate on and the launch count equal to the limit, play has to lead to
        // subscription instead of a player.
        AdManager.videoGateEnabled = 1;
        SplashActivity.launchCount = AdManager.videoWatchLimit;
        assertEquals(SubscriptionActivity.class.getName(), play("3").getComponent().getClassName());
    }

    @Test
    public void showDetailsLoadTheChosenSeasonAndPlayAnEpisode() {
        ShowDetailsActivity show = open(ShowDetailsActivity.class, "1");
        // Show 1 has two seasons. The first, loaded by default, has three episodes.
        await(() -> count(show.binding.episodeRecyclerView) == 3);
        assertEquals(2, show.seasons.size());
        assertEquals(1, count(show.binding.relatedRecyclerView));
        assertEquals("English  8.0  Mystery  Drama", show.binding.info.getText().toString());
        // Episode row 1 of season one holds a Vimeo link.
        Intent episode = clickRow(show, show.binding.episodeRecyclerView, 1, 0);
        assertEquals(VimeoPlayerActivity.class.getName(), episode.getComponent().getClassName());
        // Selecting position 1 of the spinner loads the second season, which has a single episode
        // with a stream link.
        show.onItemSelected(show.binding.seasonSpinner, null, 1, 1);
        await(() -> count(show.binding.episodeRecyclerView) == 1);
        Intent next = clickRow(show, show.binding.episodeRecyclerView, 0, 0);
        assertEquals(EmbeddedPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyAnswersShowTheNoDataViews() {
        // Ids 99, 4, 3 and category 4 are answered empty in different ways: an unknown movie, a
        // show with no seasons, a season with no episodes, and a category with no posts. Each one
        // must switch to its own no-data view.
        AdultMovieDetailsActivity unknown = open(AdultMovieDetailsActivity.class, "99");
        await(() -> unknown.binding.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.binding.contentLayout.getVisibility());
        ShowDetailsActivity noSeasons = open(ShowDetailsActivity.class, "4");
        await(() -> noSeasons.binding.noEpisodeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noSeasons.binding.seasonSpinner.getVisibility());
        ShowDetailsActivity emptySeason = open(ShowDetailsActivity.class, "3");
        await(() -> emptySeason.binding.noEpisodeLayout.getVisibility() == View.VISIBLE);
        CategoryPostActivity emptyCategory = open(CategoryPostActivity.class, "4");
        await(() -> emptyCategory.binding.lytNotFound.getVisibility() == View.VISIBLE);
        assertEquals(0, emptyCategory.items.size());
    }

    @Test
    @Config(instrumentedPackages = "network") // a sandbox of its own: the API base is set anew
    public void failedRequestsShowTheEmptyView() {
        // The gone/ path has no catalogue behind it, so every request fails.
        AdManager.adultBaseUrl = StandInServer.start() + "gone/";
        AdultMoviesActivity movies = open(AdultMoviesActivity.class, null);
        // A failure must both show the not-found view and hide the progress bar.
        await(() -> movies.binding.lytNotFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, movies.binding.progressBar.getVisibility());
        TVDetailsActivity tv = open(TVDetailsActivity.class, "1");
        await(() -> tv.binding.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void exoPlayerPlaysTheStreamAndOpensItsSettingsSheet() {
        AdultExoPlayerActivity player = Robolectric.buildActivity(AdultExoPlayerActivity.class,
                new Intent().putExtra("streamUrl", StandInServer.start() + "media/paper-kites.mp4")).setup().get();
        // readyHandled becomes true once the player has handled its ready state. Only then is the
        // settings button expected to work.
        await(() -> player.readyHandled);
        player.findViewById(R.id.btnSetting).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnCancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void webPlayersLoadTheirPage() {
        EmbeddedPlayerActivity player = Robolectric.buildActivity(EmbeddedPlayerActivity.class,
                new Intent().putExtra("streamUrl", StandInServer.start() + "media/x.mp4")).setup().get();
        assertEquals(StandInServer.start() + "media/x.mp4", shadowOf(player.contentView).getLastLoadedUrl());
        // Reporting progress 100 must swap the loading view for the web view.
        shadowOf(player.contentView).getWebChromeClient().onProgressChanged(player.contentView, 100);
        assertEquals(View.GONE, player.loadingView.getVisibility());
        assertEquals(View.VISIBLE, player.contentView.getVisibility());
        VimeoPlayerActivity vimeo = Robolectric.buildActivity(VimeoPlayerActivity.class,
                new Intent().putExtra("videoId", "76979871")).setup().get();
        // The Vimeo player builds its page URL from the videoId extra.
        assertEquals("https://player.vimeo.com/video/76979871", shadowOf(vimeo.contentView).getLastLoadedUrl());
        YtPlayerActivity youtube = Robolectric.buildActivity(YtPlayerActivity.class,
                new Intent().putExtra("videoId", "aBcDeFgHiJ0")).setup().get();
        // The YouTube player is checked only for being attached to the window.
        assertTrue(youtube.playerView.isAttachedToWindow());
    }
}
