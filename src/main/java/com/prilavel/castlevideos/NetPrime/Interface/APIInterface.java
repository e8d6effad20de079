/*
 * Declares the Retrofit endpoints: home content, paged movie and series lists, single details and
 * search. getSingleMovieDetails and getSingleSeriesDetails hit the same path and differ only in
 * the model Gson fills, so the caller picks the method that matches the type it passes.
 */
package com.prilavel.castlevideos.NetPrime.Interface;

import com.prilavel.castlevideos.NetPrime.Model.Data;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;
import com.prilavel.castlevideos.NetPrime.Model.Root;
import com.prilavel.castlevideos.NetPrime.Model.RootMovie;
import com.prilavel.castlevideos.NetPrime.Model.Search;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The streaming API, relative to APIClient's base URL.
 */
public interface APIInterface {

    @GET("home")
    Call<Data> getHomeContent();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null genre sends only page.
     */
    @GET("movies")
    Call<List<MovieItem>> getMovies(@Query("page") int page, @Query("genre") String genre);

    @GET("tvseries")
    Call<List<MovieItem>> getTvSeries(@Query("page") int page);

    @GET("single_details")
    Call<RootMovie> getSingleMovieDetails(@Query("type") String type, @Query("id") String id);

    /**
     * Same path as the method above; only the response model differs.
     */
    @GET("single_details")
    Call<Root> getSingleSeriesDetails(@Query("type") String type, @Query("id") String id);

    /**
     * Every int filter is always sent, even when it is 0.
     */
    @GET("search")
    Call<Search> getSearchList(@Query("api_key") String apiKey, @Query("q") String query, @Query("type") String type,
                               @Query("range_to") int rangeTo, @Query("range_from") int rangeFrom,
                               @Query("genre_id") int genreId, @Query("country_id") int countryId, @Query("limit") int limit);
}
