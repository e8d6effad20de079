/*
 * Adds a series marker to the LatestMovies card, read from JSON by Gson.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A card of the movie and series grids and of the genre rows: a LatestMovies card that also says
 * whether it is a series.
 */
public class MovieItem extends LatestMovies {

    /**
     * Stays null when the JSON lacks this key, and it is text, so callers compare strings.
     */
    @SerializedName("is_tvseries")
    @Expose
    private String is_tvseries;

    public String getIs_tvseries() {
        return is_tvseries;
    }
}
