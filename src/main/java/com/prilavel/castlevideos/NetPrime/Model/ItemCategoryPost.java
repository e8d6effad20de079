package com.prilavel.castlevideos.NetPrime.Model;

/**
 * One video of a category's paged list. Text fields start empty.
 */
public class ItemCategoryPost {

    private String videoId = "";
    private String videoTitle = "";
    private String videoImage = "";
    private String videoType = "";
    private boolean premium;
    private String releasedYear = "";
    private String totalEp = "";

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
