/*
 * Describes a related title in public mutable String fields with no accessors; flags such as
 * is_tvseries and is_paid are text too.
 */
package com.prilavel.castlevideos.NetPrime.Model;

public class RelatedMovie {
    public String videos_id;
    public String title;
    public String thumbnail_url;
    public String poster_url;
    public String slug;
    public String description;
    public String video_quality;
    public String runtime;
    public String is_tvseries;
    public String genre;
    public String release;
    public String is_paid;
}
