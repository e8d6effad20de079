/*
 * Listener of the episode list. A tap stores the position and asks AdManager to handle a video
 * click, passing itself as the callback. When the answer comes, the stored position picks the
 * episode and its URL picks the player screen.
 */
package app.listeners2;

import android.content.Intent;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.EmbeddedPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.VimeoPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.YtPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Interface.RvOnClickListener;
import com.prilavel.castlevideos.NetPrime.Model.ItemEpisode;

import ads.AdManager;
import ads.ConfigStringCallback;
import app.urls.UrlUtils;

/**
 * Kind 1: a tapped episode of ShowDetailsActivity plays once the video gate has answered, in the
 * player its link calls for, as a movie does (TaskDispatcher kind 18). "Watched" opens
 * SubscriptionActivity instead.
 */
public final class EpisodeSelectListener implements RvOnClickListener, ConfigStringCallback {
    public final ShowDetailsActivity activity;
    public final int kind;
    /**
     * Set by onItemClick and read later in onConfigReceived. A second tap before the answer
     * overwrites it, so the answer then plays the newer episode.
     */
    public int position;

    public EpisodeSelectListener(ShowDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        this.position = position;
        // The answer arrives later through onConfigReceived on this same object.
        AdManager.getInstance(activity).handleVideoClick(activity, "video", this, AdManager.fallbackEnabled);
    }

    @Override
    public final void onConfigReceived(String result) {
        Intent intent;
        // The comparison ignores case, so any casing of watched opens the subscription screen.
        // result must not be null here.
        if (result.equalsIgnoreCase("watched")) {
            intent = new Intent(activity, SubscriptionActivity.class);
        } else {
            String url = ((ItemEpisode) activity.episodes.get(position)).getEpisodeUrl();
            if (UrlUtils.isYoutubeUrl(url)) {
                intent = new Intent(activity, YtPlayerActivity.class);
                intent.putExtra("videoId", UrlUtils.extractYoutubeId(url));
            } else if (UrlUtils.isVimeoUrl(url)) {
                intent = new Intent(activity, VimeoPlayerActivity.class);
                // The Vimeo id is everything after the last slash: a link ending in /video/12345
                // yields 12345, and a link ending in a slash yields an empty id.
                intent.putExtra("videoId", url.substring(url.lastIndexOf("/") + 1));
            } else {
                intent = new Intent(activity, EmbeddedPlayerActivity.class);
                // Links that are neither YouTube nor Vimeo go to the embedded player as the full
                // URL.
                intent.putExtra("streamUrl", url);
            }
        }
        activity.startActivity(intent);
    }
}
