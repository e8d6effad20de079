/*
 * Click listener for a genre row. It reads the genre item at a fixed position from the adapter and
 * starts ItemMovieActivity with that genre's name.
 */
package app.genre;

import android.content.Intent;
import android.view.View;

import com.prilavel.castlevideos.NetPrime.Activitys.ItemMovieActivity;
import com.prilavel.castlevideos.NetPrime.Model.FeaturesGenreAndMovie;

import app.ui.adapter.HomeContentAdapter;

/**
 * "See all" of a genre row on the NetPrime home (HomeContentAdapter mode 1): opens the movie grid
 * of that genre, under its name.
 */
public final class GenreClickListener implements View.OnClickListener {
    /**
     * Fixed when the row was bound; if the adapter's items change later, the click opens whichever
     * genre is now at this index.
     */
    public final int position;
    public final int kind;
    public final HomeContentAdapter adapter;

    public GenreClickListener(int position, int kind, HomeContentAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ItemMovieActivity.class);
        // Both extras get the identical name string.
        intent.putExtra("title", ((FeaturesGenreAndMovie) adapter.items.get(position)).getName());
        intent.putExtra("genre", ((FeaturesGenreAndMovie) adapter.items.get(position)).getName());
        adapter.activity.startActivity(intent);
    }
}
