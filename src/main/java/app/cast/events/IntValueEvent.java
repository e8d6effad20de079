/*
 * Delivers one int to each Player.Listener: eventType 0 reports it as the repeat mode, and every
 * other eventType reports it as the playback state.
 */
package app.cast.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntValueEvent implements ListenerSet.Event {
    public final int eventType;
    public final int value;


    /**
     * Argument order is value, then selector, so new IntValueEvent(2, 0) reports repeat mode 2.
     */
    public IntValueEvent(int value, int eventType) {
        this.eventType = eventType;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        int i = eventType;
        int value = this.value;
        switch (i) {
            case 0:
                ((Player.Listener) obj).onRepeatModeChanged(value);
                return;
            default:
                ((Player.Listener) obj).onPlaybackStateChanged(value);
        }
    }
}
