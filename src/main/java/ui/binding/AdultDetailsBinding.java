/*
 * View holder built by inflate: it inflates one of several details layouts and looks up every view
 * once by id, so callers read fields instead of calling findViewById. The same set of ids is
 * searched in every layout, and a view a layout lacks leaves its field null. Callers must check
 * for null any field that not all layouts share.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.R;

/**
 * Holds the views of the second catalogue's details screens (activity_adult_movie_details,
 * activity_show_details, activity_tv_details). The episode views exist only in the show layout
 * and are null elsewhere.
 */
public final class AdultDetailsBinding {

    public final View         rootView;
    public final ImageView    ivBack;
    public final View         progressBar;
    public final View         contentLayout;
    public final View         noDataLayout;
    public final ImageView    image;
    public final TextView     title;
    public final TextView     description;
    public final TextView     info;
    public final View         playButton;
    public final RecyclerView relatedRecyclerView;
    public final Spinner      seasonSpinner;
    public final View         episodeProgressBar;
    public final RecyclerView episodeRecyclerView;
    public final View         noEpisodeLayout;

    /**
     * Private, so inflate is the only way to create one.
     */
    private AdultDetailsBinding(View root) {
        this.rootView            = root;
        this.ivBack              = root.findViewById(R.id.ivBack);
        this.progressBar         = root.findViewById(R.id.progressBar);
        this.contentLayout       = root.findViewById(R.id.contentLayout);
        this.noDataLayout        = root.findViewById(R.id.lyt_not_found);
        this.image               = root.findViewById(R.id.image);
        // The title field holds the view whose id is text.
        this.title               = root.findViewById(R.id.text);
        this.description         = root.findViewById(R.id.description);
        this.info                = root.findViewById(R.id.info);
        this.playButton          = root.findViewById(R.id.playButton);
        this.relatedRecyclerView = root.findViewById(R.id.rv_related);
        this.seasonSpinner       = root.findViewById(R.id.seasonSpinner);
        this.episodeProgressBar  = root.findViewById(R.id.episodeProgressBar);
        this.episodeRecyclerView = root.findViewById(R.id.rv_episode);
        this.noEpisodeLayout     = root.findViewById(R.id.lyt_no_episode);
    }

    public static AdultDetailsBinding inflate(LayoutInflater inflater, int layout) {
        // With a null parent and attachToRoot false the root is returned detached, and the caller
        // must place rootView itself.
        return new AdultDetailsBinding(inflater.inflate(layout, null, false));
    }
}
