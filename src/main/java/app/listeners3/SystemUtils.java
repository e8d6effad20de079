/*
 * Static helpers that report a PowerManager's battery-saver state and format a Locale as a
 * language tag.
 */
package app.listeners3;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemUtils {
    public static boolean isPowerSaveEnabled(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String languageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
