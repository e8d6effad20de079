package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieItem {

    @SerializedName("videos_id")
    @Expose
    private String videos_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("is_tvseries")
    @Expose
    private String is_tvseries;

    public String getVideos_id() {
        return videos_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_tvseries() {
        return is_tvseries;
    }
}
