/*
 * Has the same layout as Root, but related titles sit under related_movie instead of
 * related_tvseries, so code reading related titles must use the type whose list name it expects.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import java.util.ArrayList;

public class RootMovie {
    /**
     * The element type is Object, so cast entries come untyped and callers must cast or inspect
     * them before use.
     */
    public ArrayList<Object> cast;
    public String description;
    public String thumbnail_url;
    public String runtime;
    public String is_tvseries;
    public String title;
    public ArrayList<Season> season;
    public String enable_download;
    public ArrayList<Object> director;
    public ArrayList<Object> writer;
    public String poster_url;
    public String trailler_youtube_source;
    public String video_quality;
    public ArrayList<RelatedMovie> related_movie;
    public String is_paid;
    public String slug;
    public String release;
    public ArrayList<Object> cast_and_crew;
    public ArrayList<Genre> genre;
    public ArrayList<Country> country;
    public ArrayList<Object> download_links;
    public String videos_id;
    public ArrayList<Video> videos;
}
