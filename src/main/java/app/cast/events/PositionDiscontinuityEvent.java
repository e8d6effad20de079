/*
 * Reports one position jump to each Player.Listener through both the single-argument and the
 * three-argument onPositionDiscontinuity, so listeners overriding either form are notified.
 */
package app.cast.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    /**
     * Holds a case selector rather than an ExoPlayer reason constant: 0 maps to auto transition, 1
     * to seek, and any other value to remove.
     */
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;


    public PositionDiscontinuityEvent(
            Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        int i = reason;
        Player.PositionInfo oldPosition = this.oldPosition;
        Player.PositionInfo newPosition = this.newPosition;
        switch (i) {
            // Within each case the single-argument callback runs first, then the one carrying the
            // old and new positions, both with the same reason.
            case 0:
                ((Player.Listener) obj).onPositionDiscontinuity(Player.DISCONTINUITY_REASON_AUTO_TRANSITION);
                ((Player.Listener) obj).onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_AUTO_TRANSITION);
                return;
            case 1:
                ((Player.Listener) obj).onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK);
                ((Player.Listener) obj).onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_SEEK);
                return;
            default:
                ((Player.Listener) obj).onPositionDiscontinuity(Player.DISCONTINUITY_REASON_REMOVE);
                ((Player.Listener) obj).onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_REMOVE);
        }
    }
}
