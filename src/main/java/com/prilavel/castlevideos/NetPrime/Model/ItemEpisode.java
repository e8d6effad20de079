/*
 * Mutable holder that a list builder fills through setters, one per field. Only the name, image
 * and URL can be read back through this class.
 */
package com.prilavel.castlevideos.NetPrime.Model;

/**
 * One episode of a season, from the episodes list. Text fields start empty.
 */
public class ItemEpisode {

    /**
     * Every text field defaults to "", so an unset field reads as empty rather than null. A setter
     * given null stores null.
     */
    private String episodeId = "";
    private String episodeName = "";
    private String episodeImage = "";
    private String episodeUrl = "";
    private String episodeType = "";
    private String episodeDate = "";
    private String episodeDuration = "";
    private String episodeDescription = "";
    private String episodeShareLink = "";
    private String episodeView = "";
    private String episodeRating = "";
    /**
     * premium, download, quality, subTitle and watchList all default to false until set.
     */
    private boolean premium;
    private boolean download;
    /**
     * The download links per quality: a default, 720p, 1080p and 4k.
     */
    private String downloadUrl = "";
    private String downloadUrl720p = "";
    private String downloadUrl1080p = "";
    private String downloadUrl4k = "";
    private boolean quality;
    private boolean subTitle;
    /**
     * The stream links per quality: 480, 720 and 1080.
     */
    private String quality480 = "";
    private String quality720 = "";
    private String quality1080 = "";
    /**
     * Three subtitle slots, each a language paired with its URL; slot n pairs subTitleLanguageN
     * with subTitleUrlN.
     */
    private String subTitleLanguage1 = "";
    private String subTitleUrl1 = "";
    private String subTitleLanguage2 = "";
    private String subTitleUrl2 = "";
    private String subTitleLanguage3 = "";
    private String subTitleUrl3 = "";
    private boolean watchList;

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * Returns "" until setEpisodeName has run.
     */
    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    /**
     * Returns "" until setEpisodeImage has run.
     */
    public String getEpisodeImage() {
        return episodeImage;
    }

    public void setEpisodeImage(String episodeImage) {
        this.episodeImage = episodeImage;
    }

    /**
     * Returns "" until setEpisodeUrl has run.
     */
    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public void setEpisodeUrl(String episodeUrl) {
        this.episodeUrl = episodeUrl;
    }

    public void setEpisodeType(String episodeType) {
        this.episodeType = episodeType;
    }

    public void setEpisodeDate(String episodeDate) {
        this.episodeDate = episodeDate;
    }

    public void setEpisodeDuration(String episodeDuration) {
        this.episodeDuration = episodeDuration;
    }

    public void setEpisodeDescription(String episodeDescription) {
        this.episodeDescription = episodeDescription;
    }

    public void setEpisodeShareLink(String episodeShareLink) {
        this.episodeShareLink = episodeShareLink;
    }

    public void setEpisodeView(String episodeView) {
        this.episodeView = episodeView;
    }

    public void setEpisodeRating(String episodeRating) {
        this.episodeRating = episodeRating;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadUrl720p(String downloadUrl720p) {
        this.downloadUrl720p = downloadUrl720p;
    }

    public void setDownloadUrl1080p(String downloadUrl1080p) {
        this.downloadUrl1080p = downloadUrl1080p;
    }

    public void setDownloadUrl4k(String downloadUrl4k) {
        this.downloadUrl4k = downloadUrl4k;
    }

    /**
     * The flag is stored separately from the quality480, quality720 and quality1080 links.
     */
    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    /**
     * The flag is stored separately from the three subtitle slots.
     */
    public void setSubTitle(boolean subTitle) {
        this.subTitle = subTitle;
    }

    public void setQuality480(String quality480) {
        this.quality480 = quality480;
    }

    public void setQuality720(String quality720) {
        this.quality720 = quality720;
    }

    public void setQuality1080(String quality1080) {
        this.quality1080 = quality1080;
    }

    public void setSubTitleLanguage1(String subTitleLanguage1) {
        this.subTitleLanguage1 = subTitleLanguage1;
    }

    public void setSubTitleUrl1(String subTitleUrl1) {
        this.subTitleUrl1 = subTitleUrl1;
    }

    public void setSubTitleLanguage2(String subTitleLanguage2) {
        this.subTitleLanguage2 = subTitleLanguage2;
    }

    public void setSubTitleUrl2(String subTitleUrl2) {
        this.subTitleUrl2 = subTitleUrl2;
    }

    public void setSubTitleLanguage3(String subTitleLanguage3) {
        this.subTitleLanguage3 = subTitleLanguage3;
    }

    public void setSubTitleUrl3(String subTitleUrl3) {
        this.subTitleUrl3 = subTitleUrl3;
    }

    /**
     * Replaces the false default.
     */
    public void setWatchList(boolean watchList) {
        this.watchList = watchList;
    }
}
