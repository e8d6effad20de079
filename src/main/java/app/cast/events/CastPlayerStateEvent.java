/*
 * Adapts one player-state change into ExoPlayer ListenerSet callbacks. invoke(Object) is called
 * once per listener; it reads the current value from the held Player at that moment and picks the
 * callback by eventType. The flag-set invoke reports the batched Player.Events through onEvents.
 */
package app.cast.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * One event object per callback kind; eventType picks which player state the listener receives.
 */
public final class CastPlayerStateEvent
        implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    public final int eventType;
    public final Player player;


    public CastPlayerStateEvent(Player player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object obj) {
        // Values come from the player when the event is delivered, not when it was built, so a
        // listener sees the state at delivery time.
        int i = eventType;
        Player.Listener listener = (Player.Listener) obj;
        Player player = this.player;
        switch (i) {
            case 1:
                listener.onMediaItemTransition(player.getCurrentMediaItem(), Player.MEDIA_ITEM_TRANSITION_REASON_AUTO);
                return;
            case 2:
                listener.onMediaItemTransition(player.getCurrentMediaItem(), Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
                return;
            case 3:
                listener.onTracksChanged(player.getCurrentTracks());
                return;
            case 4:
                listener.onAvailableCommandsChanged(player.getAvailableCommands());
                return;
            case 5:
                listener.onMediaMetadataChanged(player.getMediaMetadata());
                return;
            // Any eventType outside 1 to 5, including 0, lands here and reports playlist metadata.
            default:
                listener.onPlaylistMetadataChanged(player.getPlaylistMetadata());
        }
    }

    /**
     * Called by ListenerSet after a round of events; it wraps the collected flags so onEvents can
     * test which changes happened.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        ((Player.Listener) listener).onEvents(this.player, new Player.Events(flags));
    }
}
