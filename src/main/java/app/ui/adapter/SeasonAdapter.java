/*
 * Shows a series' seasons as a row of text chips and passes taps to MovieClickListener kind 4,
 * together with the tapped position and this adapter. onBindViewHolder colours each chip by
 * comparing its position with selectedPosition. After selectedPosition changes, the chips must be
 * rebound for the highlight to move.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.NetPrime.Model.Season;
import com.prilavel.castlevideos.R;

import java.util.List;

/**
 * The season chips of a series on MovieDetails. The selected chip is drawn in the main colour;
 * a tap selects the season through MovieClickListener kind 4.
 */
public class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Raw list of Season objects. Each element is cast to Season on bind, so any other element
     * type fails with a ClassCastException.
     */
    public final List seasons;
    public final EpisodeCallback listener;
    /**
     * Index of the highlighted chip. It starts at 0, so the first season is drawn as selected
     * before any tap.
     */
    public int selectedPosition = 0;

    public SeasonAdapter(Activity activity, List<Season> seasons, EpisodeCallback listener) {
        this.activity = activity;
        this.seasons = seasons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row serves as the holder itself. onBindViewHolder casts itemView to
        // TextView, so the root of row_season_item must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_season_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(((Season) seasons.get(position)).seasons_name);
        name.setBackgroundColor(ContextCompat.getColor(activity, position == selectedPosition ? R.color.appMainColor : R.color.appMainGray));
        name.setOnClickListener(new MovieClickListener(position, 4, this));
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }
}
