/*
 * Wraps one SharedPreferences file opened through the application context. Its string reads never
 * return null, and its writes commit each change synchronously. The four-argument constructor
 * takes the file name and mode from a defaults bitmask, and the one-argument form supplies both
 * defaults.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    public final SharedPreferences prefs;

    // The default file name and mode.
    public Preferences(Context context) {
        // 6 sets bits 2 and 4, so the null name and mode 0 passed here are both replaced by the
        // defaults.
        this(context, null, 0, 6);
    }

    // Bit 2 of defaultsMask selects the default file name, bit 4 the default mode.
    public Preferences(Context context, String prefName, int prefMode, int defaultsMask) {
        String name;
        if ((defaultsMask & 2) != 0) {
            name = "com.almevik.trainnr.member";
        } else {
            name = prefName;
        }
        int mode = (defaultsMask & 4) != 0 ? 0 : prefMode;
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(name, mode);
        this.prefs = sharedPreferences;
    }

    public final SharedPreferences.Editor edit() {
        SharedPreferences.Editor edit = this.prefs.edit();
        return edit;
    }

    public final String getString(String key, String defaultValue) {
        String string = this.prefs.getString(key, defaultValue);
        // A stored or default null comes back as an empty string, so callers need no null check.
        return string != null ? string : "";
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final void putString(String key, String value) {
        // commit() writes the change before returning, and its success flag is ignored.
        edit().putString(key, value).commit();
    }

    public final void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).commit();
    }
}
