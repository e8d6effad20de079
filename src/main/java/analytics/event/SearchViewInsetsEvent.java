/*
 * Acts either as a listener event or as a window-insets handler, depending on what is stored in
 * target. With an event time, invoke reports a surface size using the two ints. With margin layout
 * params, onApplyWindowInsets turns the same ints into left and right margins widened by the
 * system insets.
 */
package analytics.event;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Holds either an event time (listener events) or margin layout params (window insets).
 */
public final class SearchViewInsetsEvent implements ListenerSet.Event, OnApplyWindowInsetsListener {

    /**
     * Holds an AnalyticsListener.EventTime for invoke or ViewGroup.MarginLayoutParams for
     * onApplyWindowInsets; each method casts to its own type and throws ClassCastException on the
     * other.
     */
    public final Object target;

    /**
     * Used as the surface width in the listener role and as the base left margin in the insets
     * role.
     */
    public final int horizontalOffset;
    /**
     * Used as the surface height in the listener role and as the base right margin in the insets
     * role.
     */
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
        // The two offsets are passed as width and then height.
        listener.onSurfaceSizeChanged(target, horizontalOffset, verticalOffset);
    }

    /**
     * Margins are recomputed from the stored base offsets on every call, so repeated inset
     * dispatches do not add up. For example, offset 16 with a left inset of 24 gives leftMargin 40
     * each time.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The two offsets become the left and right margins, each widened by the system inset.
        ((ViewGroup.MarginLayoutParams) target).leftMargin = horizontalOffset + insets.getSystemWindowInsetLeft();
        ((ViewGroup.MarginLayoutParams) target).rightMargin = verticalOffset + insets.getSystemWindowInsetRight();
        // The insets are returned as received, so this handler does not consume them.
        return insets;
    }
}
