/*
 * Holds one show record in mutable fields with getters and setters. Every text field starts as ""
 * and premium as false. Setters store their argument unchanged, so getters return exactly what was
 * last set, null included.
 */
package com.prilavel.castlevideos.NetPrime.Model;

/**
 * One show of the second catalogue, from the show lists and the show details. Text fields start empty.
 */
public class ItemShow {

    /**
     * The id is text, so ids match by equals, not by numeric value.
     */
    private String showId = "";
    private String showName = "";
    private String showImage = "";
    private String showDescription = "";
    private String showLanguage = "";
    /**
     * Rating and content rating are separate strings, each set on its own.
     */
    private String showRating = "";
    private String showContentRating = "";
    private boolean premium;
    /**
     * Released year and episode total stay strings. A caller turning totalEp into a number has to
     * handle "" and any non-digit text.
     */
    private String releasedYear = "";
    private String totalEp = "";

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getShowDescription() {
        return showDescription;
    }

    public void setShowDescription(String showDescription) {
        this.showDescription = showDescription;
    }

    public String getShowLanguage() {
        return showLanguage;
    }

    public void setShowLanguage(String showLanguage) {
        this.showLanguage = showLanguage;
    }

    public String getShowRating() {
        return showRating;
    }

    public void setShowRating(String showRating) {
        this.showRating = showRating;
    }

    public void setShowContentRating(String showContentRating) {
        this.showContentRating = showContentRating;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setReleasedYear(String releasedYear) {
        this.releasedYear = releasedYear;
    }

    public String getTotalEp() {
        return totalEp;
    }

    public void setTotalEp(String totalEp) {
        this.totalEp = totalEp;
    }
}
