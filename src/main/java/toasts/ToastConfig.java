/*
 * Static, mutable settings shared by all custom toasts: font, text size, icon tint, queueing, the
 * current toast and placement.
 */
package toasts;

import android.graphics.Typeface;
import android.widget.Toast;

/**
 * Shared look of the app's custom toasts (PlayerActionClickListener builds them from
 * toast_layout). A gravity or offset of -1 keeps the toast's own default.
 */
public final class ToastConfig {
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static int textSize = 16;
    public static boolean tintIcon = true;
    // true lets toasts queue; false cancels the current one before the next is shown
    public static boolean singleToast = true;
    public static Toast currentToast;
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
}
