/*
 * Keeps the active Config in a volatile static field. load fills it by parsing the saved JSON from
 * private preferences, and currentConfig calls load lazily on first use. saveConfig only writes
 * the preferences and leaves the cached value as it was.
 */
package com.pridano.edu.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.client.JsonHelper;

import com.pridano.edu.config.domain.Config;

/**
 * The server config in use: the one saved by the developer screen (prefs "app_config"), else
 * PRODUCTION. load reads it at start-up; a saved config takes effect at the next load.
 */
public final class ConfigStore {
    private static final String PREFS = "app_config";
    private static final String KEY_CONFIG = "config";

    private static volatile Config current;

    private ConfigStore() {
    }

    public static Config load(Context context) {
        String json = prefs(context).getString(KEY_CONFIG, null);
        // If there is no saved string, or parsing yields null, the app falls back to PRODUCTION.
        Config saved = json != null ? JsonHelper.fromJson(json, Config.class) : null;
        current = saved != null ? saved : AppConfigs.PRODUCTION;
        return current;
    }

    public static Config currentConfig(Context context) {
        Config config = current;
        // Only the first call reads the preferences; later calls return the cached object.
        return config != null ? config : load(context);
    }

    public static void saveConfig(Context context, Config config) {
        // commit writes synchronously, so the next load sees the new value.
        prefs(context).edit().putString(KEY_CONFIG, JsonHelper.toJson(config)).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
