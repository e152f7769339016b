/*
 * Builds three Config objects once, when the class loads. They differ only in alias and HTTP host,
 * and are exposed one by one and as a fixed list in PRODUCTION, TEST, RAP_CONFIG order.
 */
package com.pridano.edu.config;

import com.pridano.edu.config.domain.Aliyun;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.domain.Talkingdata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The built-in server presets the developer screen offers. Their hosts are placeholders: the
 * config saved through ConfigStore is what points the app at a server.
 */
public final class AppConfigs {
    public static final Config PRODUCTION = create("正式环境", "https://api.example.invalid");
    public static final Config TEST = create("测试环境", "https://test.example.invalid");
    public static final Config RAP_CONFIG = create("RAP模拟数据", "https://rap.example.invalid");
    /**
     * The list itself cannot be changed, but it holds the same Config instances as the constants,
     * so a field changed on one is seen through both.
     */
    public static final List<Config> ALL = Collections.unmodifiableList(Arrays.asList(PRODUCTION, TEST, RAP_CONFIG));

    private AppConfigs() {
    }

    // initSdks reads the talkingdata and aliyun sections without a check, so every preset has them
    private static Config create(String alias, String hostHttp) {
        Config config = new Config();
        config.alias = alias;
        // Every preset shares rtlPath, the app credentials and the SDK keys, so only alias and
        // hostHttp tell them apart.
        config.rtlPath = "edu";
        config.appID = "app-id";
        config.appSecret = "app-secret";
        config.hostHttp = hostHttp;
        config.talkingdata = new Talkingdata();
        config.talkingdata.appID = "talkingdata-app-id";
        config.aliyun = new Aliyun();
        config.aliyun.appID = "aliyun-app-id";
        config.aliyun.appSecret = "aliyun-app-secret";
        return config;
    }
}
