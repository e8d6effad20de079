/*
 * Intro data with id, action type, slug, title and image link, filled only by Gson.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Intro {

    /**
     * There are no setters, so Gson is the only writer. A field whose key is absent stays null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("action_type")
    @Expose
    private String action_type;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_link")
    @Expose
    private String image_link;

    public String getId() {
        return id;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_link() {
        return image_link;
    }
}
