/*
 * Forwards a click to the details activity's static handleClick with the stored activity. The mode
 * field is kept, but both branches make the same call, so every mode behaves alike.
 */
package app.listeners2;

import android.view.View;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;

public final class MovieDetailsClickListener implements View.OnClickListener {

    /**
     * The mode
     */
    public final int mode;

    /**
     * The activity instance
     */
    public final AdultMovieDetailsActivity activity;

    /**
     * Constructor for MovieDetailsClickListener
     */
    public MovieDetailsClickListener(AdultMovieDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and any other value run identical code.
        switch (mode) {
            case 0:
                AdultMovieDetailsActivity.handleClick(activity);
                return;
            default:
                AdultMovieDetailsActivity.handleClick(activity);
        }
    }
}
