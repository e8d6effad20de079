/*
 * Holds one live TV channel as Gson maps it. Each field reads and writes the JSON key named in its
 * SerializedName, and Expose keeps the field when Gson is built to exclude fields without that
 * annotation. All eight values, ids included, are strings with plain getters and setters, and any
 * key missing from the JSON leaves its field null.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVChannels {
    /**
     * The id is a String, so compare it with equals rather than as a number.
     */
    @SerializedName("live_tv_id")
    @Expose
    private String live_tv_id;
    @SerializedName("tv_name")
    @Expose
    private String tv_name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("stream_label")
    @Expose
    private String stream_label;
    /**
     * stream_url, stream_label and stream_from are stored as given; nothing here checks or parses
     * them.
     */
    @SerializedName("stream_url")
    @Expose
    private String stream_url;
    @SerializedName("stream_from")
    @Expose
    private String stream_from;

    /**
     * Two separate image URLs are kept, and neither falls back to the other when null.
     */
    @SerializedName("poster_url")
    @Expose
    private String poster_url;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;

    public String getDescription() {
        return description;
    }

    public String getLive_tv_id() {
        return live_tv_id;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getStream_from() {
        return stream_from;
    }

    public String getStream_label() {
        return stream_label;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getTv_name() {
        return tv_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLive_tv_id(String live_tv_id) {
        this.live_tv_id = live_tv_id;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setStream_from(String stream_from) {
        this.stream_from = stream_from;
    }

    public void setStream_label(String stream_label) {
        this.stream_label = stream_label;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
    }

}
