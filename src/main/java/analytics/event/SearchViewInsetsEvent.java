package analytics.event;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

import t0.a0_2;
import t0.s2_2;

/**
 * Holds either an event time (listener events) or margin layout params (window insets).
 */
public final class SearchViewInsetsEvent implements ListenerSet.Event, a0_2 {

    /**
     * Holds an EventTime when used as a listener event and MarginLayoutParams when used for window
     * insets. Each method casts it, so an instance serves only one role.
     */
    public final Object target;

    public final int horizontalOffset;
    public final int verticalOffset;

    public SearchViewInsetsEvent(int horizontalOffset, int verticalOffset, Object target) {
        this.target = target;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener.EventTime target = (AnalyticsListener.EventTime) this.target;
        int verticalOffset = this.verticalOffset;
        AnalyticsListener listener = (AnalyticsListener) _listener;
        DefaultAnalyticsCollector.z(target, horizontalOffset, verticalOffset, listener);
    }

    @Override
    public final s2_2 onApplyWindowInsets(View view, s2_2 insets) {
        // Both offsets are passed on unchanged, together with the view and the insets.
        return SearchView.j((ViewGroup.MarginLayoutParams) target, horizontalOffset, verticalOffset, view, insets);
    }
}
