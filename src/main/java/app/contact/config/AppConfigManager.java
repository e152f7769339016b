/*
 * Lazily created process-wide holder of the pinyin configuration, built once from PinyinUtils
 * defaults.
 */
package app.contact.config;

import android.content.Context;

import app.pinyin.PinyinUtils;

public class AppConfigManager {
    private static AppConfigManager instance;
    private PinyinUtils.PinyinConfig config;

    private AppConfigManager(Context context) {
        config = PinyinUtils.defaultConfig();
    }

    /**
     * Context is dereferenced only on the first call, when it must be non-null; later calls return
     * the same instance and config.
     */
    public static synchronized AppConfigManager getInstance(Context context) {
        if (instance == null)
            synchronized (AppConfigManager.class) {
                if (instance == null)
                    instance = new AppConfigManager(context.getApplicationContext());
            }
        return instance;
    }

    public PinyinUtils.PinyinConfig getConfig() {
        return config;
    }
}
