/*
 * Carries the data for one entry: video id, title, image and type, episode and season ids, a
 * premium flag, release year, episode count and its own home type. Every field is read and written
 * only through getters and setters that store values unchanged.
 */
package com.prilavel.castlevideos.NetPrime.Model;

public class ItemHomeContent {

    private String videoId;
    private String videoTitle;
    private String videoImage;
    private String videoType;

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }



    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    private String episodeId;
    private String seasonId;
    /**
     * Defaults to false, so an entry counts as non-premium unless setPremium(true) is called.
     */
    private boolean isPremium = false;
    /**
     * releasedYear and totalEp start as empty strings, while the other String fields start null,
     * so these two can be shown or concatenated without a null check unless a setter stores null.
     */
    private String releasedYear = "";
    private String totalEp = "";
    private String homeType;

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getTotalEp() {
        return totalEp;
    }

    public void setTotalEp(String totalEp) {
        this.totalEp = totalEp;
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * The setPremium and isPremium pair follows the JavaBean pattern for a boolean property called
     * premium.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public String getReleasedYear() {
        return releasedYear;
    }

    public void setReleasedYear(String releasedYear) {
        this.releasedYear = releasedYear;
    }
}
