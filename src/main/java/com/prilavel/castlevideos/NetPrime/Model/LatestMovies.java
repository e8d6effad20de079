/*
 * Binds one movie object to JSON through Gson: each @SerializedName gives the JSON key for its
 * field, so the Java names can change without breaking parsing as long as the annotation strings
 * stay the same. Every value, numeric-looking ones included, is kept as a String, and the
 * accessors return or store it unchanged.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestMovies {

    @SerializedName("videos_id")
    @Expose
    private String videos_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;
    @SerializedName("poster_url")
    @Expose
    private String poster_url;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("video_quality")
    @Expose
    private String video_quality;
    @SerializedName("runtime")
    @Expose
    private String runtime;
    @SerializedName("release")
    @Expose
    private String release;
    /**
     * is_paid stays text, so a caller tests paid status by comparing strings rather than reading a
     * boolean; a missing key leaves it null.
     */
    @SerializedName("is_paid")
    @Expose
    private String is_paid;
    /**
     * imdb_rating is also a String, so sorting or comparing ratings needs a numeric parse first,
     * which fails on empty or non-numeric text.
     */
    @SerializedName("imdb_rating")
    @Expose
    private String imdb_rating;

    public String getVideos_id() {
        return videos_id;
    }

    public void setVideos_id(String videos_id) {
        this.videos_id = videos_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo_quality() {
        return video_quality;
    }

    public void setVideo_quality(String video_quality) {
        this.video_quality = video_quality;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getImdb_rating() {
        return imdb_rating;
    }

    public void setImdb_rating(String imdb_rating) {
        this.imdb_rating = imdb_rating;
    }
}
