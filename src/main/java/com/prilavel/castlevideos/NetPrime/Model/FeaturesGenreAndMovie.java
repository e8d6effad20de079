/*
 * One home section: a name and its videos, both filled by Gson from the keys shown.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeaturesGenreAndMovie {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null when "videos" is missing from the JSON.
     */
    @SerializedName("videos")
    @Expose
    private ArrayList<MovieItem> videos;

    public String getName() {
        return name;
    }

    public ArrayList<MovieItem> getVideos() {
        return videos;
    }
}
