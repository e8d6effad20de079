package app.cast.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * One event object per callback kind; eventType picks which CastPlayer helper receives the
 * listener.
 */
public final class CastPlayerStateEvent
        implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    public final int eventType;
    public final CastPlayer player;


    public CastPlayerStateEvent(CastPlayer player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object obj) {
        int i = eventType;
        Player.Listener listener = (Player.Listener) obj;
        CastPlayer player = this.player;
        // Values 1 to 5 have their own branch; any other value, including 0, takes the default
        // branch.
        switch (i) {
            case 1:
                CastPlayer.e(player, listener);
                return;
            case 2:
                CastPlayer.g(player, listener);
                return;
            case 3:
                CastPlayer.d(player, listener);
                return;
            case 4:
                CastPlayer.f(player, listener);
                return;
            case 5:
                CastPlayer.i(player, listener);
                return;
            default:
                CastPlayer.o(player, listener);
        }
    }

    /**
     * Runs after an iteration of queued events, with the flags of every event raised in that
     * iteration.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        CastPlayer.p(this.player, (Player.Listener) listener, flags);
    }
}
