/*
 * Wraps two result lists, tvseries and movie, each bound to its JSON key through Gson and read or
 * replaced through accessors.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search {

    @SerializedName("tvseries")
    @Expose
    private List<TvSeries> tvseries = null;
    @SerializedName("movie")
    @Expose
    private List<LatestMovies> movie = null;

    public List<LatestMovies> getMovie() {
        return movie;
    }

    public List<TvSeries> getTvseries() {
        return tvseries;
    }

    public void setMovie(List<LatestMovies> movie) {
        this.movie = movie;
    }

    public void setTvseries(List<TvSeries> tvseries) {
        this.tvseries = tvseries;
    }
}
