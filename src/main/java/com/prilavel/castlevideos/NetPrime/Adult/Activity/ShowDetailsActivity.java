/*
 * Drives a show's details screen in two request stages through the post helper. Mode 0 asks for
 * the show by show_id, and ShowDetailsResponseHandler is given this activity. displayDetails reads
 * showDetails, genres, categories, relatedShows and seasons, so they must be filled first. Setting
 * the spinner adapter makes the spinner select position 0, which reaches onItemSelected and posts
 * mode 1 for that season's episodes. Each later season choice clears episodes and asks again.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.NetPrime.Model.ItemSeason;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import app.clicks.NavigationClickListener;
import app.dispatch.TaskDispatcher;
import app.listeners2.ShowDetailsResponseHandler;
import app.video.browse.VideoListAdapter;
import network.ApiUrls;
import network.SignGenerator;
import ui.binding.AdultDetailsBinding;

/**
 * One show (extra "Id"): details, genres, categories, related shows and seasons. Choosing a
 * season loads its episodes; an episode plays through EpisodeSelectListener.
 */
public class ShowDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public AdultDetailsBinding binding;
    /**
     * Starts as a new ItemShow rather than null.
     */
    public ItemShow showDetails = new ItemShow();
    public ArrayList relatedShows = new ArrayList<>();
    public ArrayList<String> genres = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();
    /**
     * The order of this list is the spinner order, so position i is seasons.get(i).
     */
    public ArrayList<ItemSeason> seasons = new ArrayList<>();
    /**
     * Cleared in place on each season change rather than replaced.
     */
    public ArrayList episodes = new ArrayList<>();
    /**
     * Never assigned in this class; onItemSelected skips the notify while it is null.
     */
    public VideoListAdapter episodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultDetailsBinding.inflate(getLayoutInflater(), R.layout.activity_show_details);
        setContentView(binding.rootView);
        binding.ivBack.setOnClickListener(new NavigationClickListener(this, 4));
        // A vertical list for episodes, set once here and reused for every season.
        binding.episodeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        post(ApiUrls.showDetailsUrl, "show_id", getIntent().getStringExtra("Id"), 0);
    }

    /**
     * mode tells ShowDetailsResponseHandler what the answer is: 0 for the show and 1 for a
     * season's episodes. key names the id field, such as show_id or season_id, which is added next
     * to the empty user_id.
     */
    private void post(String url, String key, String id, int mode) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        jsonObject.addProperty("user_id", "");
        jsonObject.addProperty(key, id);
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        // Each call makes a new client, and nothing here cancels a request already posted.
        client.post(url, params, new ShowDetailsResponseHandler(this, mode));
    }

    /**
     * Shows showDetails and fills the related list and the season picker, whose first season is
     * then chosen.
     */
    public final void displayDetails() {
        binding.title.setText(showDetails.getShowName());
        binding.description.setText(showDetails.getShowDescription());
        // String.join turns genres [Drama, Crime] into "Drama, Crime". An empty list gives "",
        // which leaves only the separating spaces.
        binding.info.setText(showDetails.getShowLanguage() + "  " + showDetails.getShowRating()
                + "  " + String.join(", ", genres) + "  " + String.join(", ", categories));
        // An empty image URL skips Glide; getShowImage must not return null.
        if (!showDetails.getShowImage().isEmpty()) {
            Glide.with(this).load(showDetails.getShowImage()).placeholder(R.drawable.poster_placeholder).into(binding.image);
        }
        if (!relatedShows.isEmpty()) {
            binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            VideoListAdapter adapter = new VideoListAdapter(this, 6, relatedShows);
            binding.relatedRecyclerView.setAdapter(adapter);
            // Taps on related shows go to TaskDispatcher kind 21.
            adapter.setClickListener(new TaskDispatcher(this, 21));
        }
        // With no seasons the listener is never set, so no episode request is ever made.
        if (seasons.isEmpty()) {
            binding.seasonSpinner.setVisibility(View.GONE);
            binding.noEpisodeLayout.setVisibility(View.VISIBLE);
        } else {
            ArrayList<String> names = new ArrayList<>();
            for (ItemSeason season : seasons) {
                names.add(season.getSeasonName());
            }
            // Names are added in seasons order, so spinner position i maps to seasons.get(i) in
            // onItemSelected.
            binding.seasonSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
            // The listener is set after the adapter, and the spinner's first selection of position
            // 0 then triggers the first episode load.
            binding.seasonSpinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * A chosen season replaces the episode list with its own.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Emptied before the request so the previous season's episodes do not stay on screen while
        // the new ones load.
        episodes.clear();
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
        // Hidden on every choice, which undoes the empty state shown only when there are no
        // seasons.
        binding.noEpisodeLayout.setVisibility(View.GONE);
        // position indexes seasons directly, which holds because the adapter was built from the
        // same list.
        post(ApiUrls.episodesUrl, "season_id", seasons.get(position).getSeasonId(), 1);
    }

    /**
     * Nothing changes, and the current episodes stay.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
