/*
 * Holds one live TV stream entry as Gson maps it, with each field bound to the JSON key in its
 * SerializedName and marked Expose for Gson builds that drop unannotated fields. Its keys include
 * every key of TVChannels plus is_paid and slug, so the same JSON object can fill either class.
 * All values are raw Strings with plain accessors, and keys missing from the JSON leave their
 * fields null.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TvStreamItem {
    @SerializedName("live_tv_id")
    @Expose
    private String live_tv_id;
    @SerializedName("tv_name")
    @Expose
    private String tv_name;
    /**
     * is_paid is text, not a boolean, so checks must compare strings and handle null.
     */
    @SerializedName("is_paid")
    @Expose
    private String is_paid;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("stream_label")
    @Expose
    private String stream_label;
    /**
     * The stream URL is kept exactly as received; nothing here validates it or checks it against
     * stream_from.
     */
    @SerializedName("stream_url")
    @Expose
    private String stream_url;
    @SerializedName("stream_from")
    @Expose
    private String stream_from;
    /**
     * Thumbnail and poster URLs are independent, and a null one is not replaced by the other.
     */
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;
    @SerializedName("poster_url")
    @Expose
    private String poster_url;

    public String getDescription() {
        return description;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getLive_tv_id() {
        return live_tv_id;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getSlug() {
        return slug;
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

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public void setLive_tv_id(String live_tv_id) {
        this.live_tv_id = live_tv_id;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setSlug(String slug) {
        this.slug = slug;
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
