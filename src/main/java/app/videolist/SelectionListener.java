/*
 * Single-method callback, so a lambda can serve as the listener.
 */
package app.videolist;

import java.util.List;

/**
 * Told the whole status list whenever a row's checkbox changes, so the screen can rebuild its
 * selection.
 */
public interface SelectionListener {
    void onSelectionChanged(List statuses);
}
