/*
 * Wraps either a named private preferences file or the default one. Each put opens its own editor
 * and applies it, so several puts are separate writes. Reads see a new value at once, while the
 * disk write happens later. Puts return this for chaining.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 一个 SharedPreferences 文件的读写；写入即时提交（apply）。
 */
public class Prefs {

    private final SharedPreferences preferences;

    private Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Prefs getNamed(Context context, String name) {
        // MODE_PRIVATE limits the file to this app.
        return new Prefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static Prefs getDefault(Context context) {
        return new Prefs(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public boolean get(String key, boolean defaultValue) {
        // A key stored with another type makes getBoolean throw ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }

    public Prefs put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Prefs put(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }
}
