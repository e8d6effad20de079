/*
 * Home response body: slider, latest movies, latest series and genre sections, each mapped from
 * its JSON name by Gson.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    /**
     * Any key missing from the JSON leaves its field null, not empty, and the getters return these
     * lists as they are.
     */
    @SerializedName("slider")
    @Expose
    private Slider slider;
    @SerializedName("latest_movies")
    @Expose
    private ArrayList<LatestMovies> latest_movies;
    @SerializedName("latest_tvseries")
    @Expose
    private ArrayList<TvSeries> latest_tvseries;
    @SerializedName("features_genre_and_movie")
    @Expose
    private ArrayList<FeaturesGenreAndMovie> features_genre_and_movie;

    public Slider getSlider() {
        return slider;
    }

    public ArrayList<LatestMovies> getLatest_movies() {
        return latest_movies;
    }

    public ArrayList<TvSeries> getLatest_tvseries() {
        return latest_tvseries;
    }

    public ArrayList<FeaturesGenreAndMovie> getFeatures_genre_and_movie() {
        return features_genre_and_movie;
    }
}
