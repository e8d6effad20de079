/*
 * Wraps one private SharedPreferences file chosen by kind, exposes it under two field names and
 * keeps a single editor for all writes. put picks the typed setter from the value's runtime class
 * and applies each write at once.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences wrapper. Kind 0 is the app's settings file, kind 1 the status
 * saver's file. Callers read the file as preferences or as settings.
 */
public final class PrefsHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences settings;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context, int kind) {
        // Any kind other than 1 selects app_pref.
        preferences = context.getSharedPreferences(kind == 1 ? "status_pref" : "app_pref", Context.MODE_PRIVATE);
        settings = preferences;
        editor = preferences.edit();
    }

    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Every other type, null included, is stored as its String.valueOf text, so null
            // becomes the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk asynchronously, but readers of this file see the new value
        // immediately.
        editor.apply();
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    /**
     * An unset flag counts as true, so first-time checks pass until the flag is cleared.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }
}
