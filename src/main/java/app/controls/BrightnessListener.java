/*
 * Three callbacks: a changed value with its bar, and the start and end of a drag.
 */
package app.controls;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

/**
 * Listens to the player's vertical brightness bar.
 */
public interface BrightnessListener {
    void onValueChanged(BoxedVertical boxedVertical);

    void onStartTracking();

    void onStopTracking();
}
