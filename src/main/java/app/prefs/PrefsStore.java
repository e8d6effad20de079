/*
 * Static holder with no accessors. Callers read and write prefs directly, so every use must come
 * after the Application sets it.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * The app-wide preferences that the status screens write to ("Loaded"). The Application sets
 * prefs in onCreate; it is null before that.
 */
public final class PrefsStore {
    public static SharedPreferences prefs;
}
