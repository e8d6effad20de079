/*
 * Holds one live channel record as mutable fields. Text fields begin as "" and premium as false.
 * Setters store their argument unchanged, so getters return exactly what was last set, null
 * included.
 */
package com.prilavel.castlevideos.NetPrime.Model;

/**
 * One live TV channel of the second catalogue, from the live TV details. Text fields start empty.
 */
public class ItemTV {

    /**
     * The id is text, so ids match by equals, not by numeric value.
     */
    private String tvId = "";
    private String tvName = "";
    private String tvDescription = "";
    private String tvImage = "";
    private String tvCategory = "";
    /**
     * Three stream address slots, each set on its own. Setting one leaves the other two as they
     * were.
     */
    private String tvURL = "";
    private String tvURL2 = "";
    private String tvURL3 = "";
    private String tvType = "";
    private boolean premium;
    private String tvShareLink = "";
    /**
     * The view figure is a string like the rest, so any count in it has to be parsed by whoever
     * uses it.
     */
    private String tvView = "";

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvDescription() {
        return tvDescription;
    }

    public void setTvDescription(String tvDescription) {
        this.tvDescription = tvDescription;
    }

    public String getTvImage() {
        return tvImage;
    }

    public void setTvImage(String tvImage) {
        this.tvImage = tvImage;
    }

    public String getTvCategory() {
        return tvCategory;
    }

    public void setTvCategory(String tvCategory) {
        this.tvCategory = tvCategory;
    }

    public String getTvURL() {
        return tvURL;
    }

    public void setTvURL(String tvURL) {
        this.tvURL = tvURL;
    }

    public void setTvURL2(String tvURL2) {
        this.tvURL2 = tvURL2;
    }

    public void setTvURL3(String tvURL3) {
        this.tvURL3 = tvURL3;
    }

    public void setTvType(String tvType) {
        this.tvType = tvType;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setTvShareLink(String tvShareLink) {
        this.tvShareLink = tvShareLink;
    }

    public void setTvView(String tvView) {
        this.tvView = tvView;
    }
}
