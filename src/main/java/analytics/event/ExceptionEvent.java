/*
 * Carries an event time and an Exception to each AnalyticsListener. The stored kind routes the
 * same exception to the DRM session manager, video codec, audio codec or audio sink error
 * callback.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ExceptionEvent implements ListenerSet.Event {

    /**
     * 0 is DRM session manager error, 1 video codec error and 2 audio codec error; every other
     * value is reported as an audio sink error.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public ExceptionEvent(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onDrmSessionManagerError(eventTime, exception);
                break;
            case 1:
                listener.onVideoCodecError(eventTime, exception);
                break;
            case 2:
                listener.onAudioCodecError(eventTime, exception);
                break;
            default:
                listener.onAudioSinkError(eventTime, exception);
                break;
        }
    }
}
