package app.ui.adapter;

/**
 * The listener type of SeasonAdapter. Choosing a season reads the dispatcher's kind and target
 * (MovieClickListener kind 4), so it declares no method of its own.
 */
public interface EpisodeCallback {
}
