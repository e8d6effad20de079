/*
 * Holds four strings for a season: id, name, poster and trailer. Each has a plain getter and
 * setter with no validation, and each stays null until its setter runs.
 */
package com.prilavel.castlevideos.NetPrime.Model;

public class ItemSeason {

    private String seasonId;
    private String seasonName;
    private String seasonPoster;
    private String seasonTrailer;

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getSeasonPoster() {
        return seasonPoster;
    }

    public String getSeasonTrailer() {
        return seasonTrailer;
    }



    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonPoster(String seasonPoster) {
        this.seasonPoster = seasonPoster;
    }

    public void setSeasonTrailer(String seasonTrailer) {
        this.seasonTrailer = seasonTrailer;
    }
}
