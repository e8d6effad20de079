/*
 * Holds one movie record as plain mutable fields, with a getter and a setter per value for most of
 * them. Values go in only through the setters, and the getters hand back exactly the reference
 * last stored. The empty-string start values mean a getter returns "" rather than null until a
 * setter runs. Booleans begin false. Nothing here trims, parses or checks a value.
 */
package com.prilavel.castlevideos.NetPrime.Model;

/**
 * One movie of the second catalogue, as its list, details and related entries send it. Text fields start empty.
 */
public class ItemMovie {

    /**
     * The id is text, so two ids match by equals on their characters, not by numeric value, and
     * any leading zeros are kept.
     */
    private String movieId = "";
    private String movieName = "";
    private String movieImage = "";
    private String movieDescription = "";
    private String movieLanguage = "";
    private String movieUrl = "";
    private String movieType = "";
    /**
     * Duration and date are free text; nothing here parses them, so their format is whatever the
     * setter received.
     */
    private String movieDuration = "";
    private String movieDate = "";
    /**
     * A movie whose setters for premium and download are never called counts as neither, since
     * both fields start false.
     */
    private boolean premium;
    private boolean download;
    /**
     * A general download address plus one per named resolution. Each is set on its own, so any of
     * them may stay empty while the others are filled.
     */
    private String downloadUrl = "";
    private String downloadUrl720p = "";
    private String downloadUrl1080p = "";
    private String downloadUrl4k = "";
    /**
     * Rating, content rating and view count are strings. A caller that sorts or adds them must
     * parse them and handle "".
     */
    private String movieRating = "";
    private String movieShareLink = "";
    private String movieTrailer = "";
    private String movieContentRating = "";
    private String movieView = "";
    /**
     * The quality flag is kept apart from the three quality strings below. Setting one leaves the
     * others untouched, so the flag and the strings can disagree.
     */
    private boolean quality;
    private boolean subTitle;
    private String quality480 = "";
    private String quality720 = "";
    private String quality1080 = "";
    /**
     * Three subtitle slots, each a language paired with the url of the same number. There is no
     * count of filled slots, so a reader has to test each slot's text.
     */
    private String subTitleLanguage1 = "";
    private String subTitleUrl1 = "";
    private String subTitleLanguage2 = "";
    private String subTitleUrl2 = "";
    private String subTitleLanguage3 = "";
    private String subTitleUrl3 = "";

    public String getMovieId() {
        return movieId;
    }

    /**
     * Accepts null; getMovieId then returns null instead of the initial empty string, and the same
     * holds for every setter here.
     */
    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getMovieDescription() {
        return movieDescription;
    }

    public void setMovieDescription(String movieDescription) {
        this.movieDescription = movieDescription;
    }

    public String getMovieLanguage() {
        return movieLanguage;
    }

    public void setMovieLanguage(String movieLanguage) {
        this.movieLanguage = movieLanguage;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public String getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(String movieDuration) {
        this.movieDuration = movieDuration;
    }

    public String getMovieDate() {
        return movieDate;
    }

    public void setMovieDate(String movieDate) {
        this.movieDate = movieDate;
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

    public String getMovieRating() {
        return movieRating;
    }

    public void setMovieRating(String movieRating) {
        this.movieRating = movieRating;
    }

    public void setMovieShareLink(String movieShareLink) {
        this.movieShareLink = movieShareLink;
    }

    public void setMovieTrailer(String movieTrailer) {
        this.movieTrailer = movieTrailer;
    }

    public void setMovieContentRating(String movieContentRating) {
        this.movieContentRating = movieContentRating;
    }

    public void setMovieView(String movieView) {
        this.movieView = movieView;
    }

    /**
     * Returns false until setQuality(true) is called, whatever the quality strings hold.
     */
    public boolean isQuality() {
        return quality;
    }

    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    public void setSubTitle(boolean subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns the 480 text as stored; "" means no setter has given one.
     */
    public String getQuality480() {
        return quality480;
    }

    public void setQuality480(String quality480) {
        this.quality480 = quality480;
    }

    public String getQuality720() {
        return quality720;
    }

    public void setQuality720(String quality720) {
        this.quality720 = quality720;
    }

    public String getQuality1080() {
        return quality1080;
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
}
