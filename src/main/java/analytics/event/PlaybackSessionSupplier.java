/*
 * Supplies a new playback session id from
 * DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR on each get call.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

public final class PlaybackSessionSupplier implements Supplier {

    @Override
    public final Object get() {
        return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
    }
}
