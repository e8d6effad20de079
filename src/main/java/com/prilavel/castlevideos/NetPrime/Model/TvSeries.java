/*
 * Holds one TV series entry as Gson maps it, with each field tied to the JSON key in its
 * SerializedName. Expose marks each field so it is kept by a Gson built to exclude unannotated
 * fields. Every value, including rating, runtime, release and the paid flag, is kept as a raw
 * String with no parsing or checks, and keys missing from the JSON leave their fields null.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TvSeries {

    @SerializedName("videos_id")
    @Expose
    private String videos_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * release and runtime are stored as received, with no date or duration parsing.
     */
    @SerializedName("release")
    @Expose
    private String release;
    @SerializedName("runtime")
    @Expose
    private String runtime;
    /**
     * The rating is a String, so any numeric use needs parsing, and that throws
     * NumberFormatException on text that is not a number.
     */
    @SerializedName("imdb_rating")
    @Expose
    private String imdb_rating;
    @SerializedName("video_quality")
    @Expose
    private String video_quality;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * is_paid is a String rather than a boolean, so tests must compare its text and allow for
     * null.
     */
    @SerializedName("is_paid")
    @Expose
    private String is_paid;

    @SerializedName("poster_url")
    @Expose
    private String poster_url;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;

    public String getDescription() {
        return description;
    }

    public String getImdb_rating() {
        return imdb_rating;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getRelease() {
        return release;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_quality() {
        return video_quality;
    }

    public String getVideos_id() {
        return videos_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImdb_rating(String imdb_rating) {
        this.imdb_rating = imdb_rating;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_quality(String video_quality) {
        this.video_quality = video_quality;
    }

    public void setVideos_id(String videos_id) {
        this.videos_id = videos_id;
    }

}
