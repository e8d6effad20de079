package network;

import java.io.Serializable;

import util.PathUtils;

import ads.AdManager;

public abstract class ApiUrls implements Serializable {

    public static final String homeUrl;
    public static final String moviesDetailsUrl;
    public static final String liveTvDetailsUrl;
    public static final String showDetailsUrl;
    public static final String episodesUrl;
    public static final String homeCollectionsUrl;
    public static final String moviesFilterUrl;
    public static final String showsFilterUrl;
    public static final String categoryListUrl;
    public static final String categoryPostListUrl;

    static {
        // Every endpoint below is apiBase plus one path segment, built from AdManager.adultBaseUrl
        // with "api/v1/" appended. These are static finals computed once at class initialization,
        // so adultBaseUrl must already hold its final value by then.
        String apiBase = PathUtils.join(new StringBuilder(), AdManager.adultBaseUrl, "api/v1/");
        homeUrl = PathUtils.concat(apiBase, "home");
        moviesDetailsUrl = PathUtils.concat(apiBase, "movies_details");
        liveTvDetailsUrl = PathUtils.concat(apiBase, "livetv_details");
        showDetailsUrl = PathUtils.concat(apiBase, "show_details");
        episodesUrl = PathUtils.concat(apiBase, "episodes");
        homeCollectionsUrl = PathUtils.concat(apiBase, "home_collections");
        moviesFilterUrl = PathUtils.concat(apiBase, "movies_filter");
        showsFilterUrl = PathUtils.concat(apiBase, "shows_filter");
        categoryListUrl = PathUtils.concat(apiBase, "category_list");
        categoryPostListUrl = PathUtils.concat(apiBase, "category_post_list");
    }
}
