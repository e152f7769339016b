/*
 * Holds one server environment's settings and builds the service URLs the app calls from them. The
 * environment is identified only by comparing hostHttp with the production and RAP configurations
 * in AppConfigs. Every URL method starts from hostHttp. When the host matches the RAP
 * configuration, they switch to mock-data paths and protocol version 1.
 */
package com.pridano.edu.config.domain;

import android.text.TextUtils;

import com.pridano.edu.config.AppConfigs;

import java.util.Locale;

public class Config {

    private static final int RAP_PROTOCOL_VER = 1;// RAP 模拟数据使用的协议版本
    public static final int SERVER_PROTOCOL_VER = 10801;// 服务端支持的协议版本

    public String alias;
    public String rtlPath;
    /**
     * App版本号
     */
    public String appVer;
    public String appID;
    public String appSecret;

    /**
     * 服务端地址
     */
    public String hostHttp;

    public Aliyun aliyun;

    /**
     * 阿里HttpDNS服务
     */
    public AliyunHttpDNS aliyunHttpDNS;
    public String hostHttpDNS;

    public Talkingdata talkingdata;
    public Xiaomi xiaomi;
    public Huawei huawei;

    /**
     * Makes a shallow copy under a new alias: strings are immutable, and the nested vendor objects
     * are shared by reference, so changing a field inside one of them affects both configs.
     */
    public Config copy(String alias) {
        Config config = new Config();
        config.alias = alias;
        config.rtlPath = rtlPath;
        config.appVer = appVer;
        config.appID = appID;
        config.appSecret = appSecret;
        config.hostHttp = hostHttp;
        config.talkingdata = talkingdata;
        config.aliyun = aliyun;
        config.aliyunHttpDNS = aliyunHttpDNS;
        config.hostHttpDNS = hostHttpDNS;
        config.xiaomi = xiaomi;
        config.huawei = huawei;
        return config;
    }

    /**
     * 拼接聊天地址，路径不以 / 开头时自动补上。
     */
    public String imChatUrl(String chatUrl) {
        // With hostHttp H, "chat" and "/chat" both yield H + "/chat", so no doubled or missing
        // slash; a null chatUrl throws NullPointerException.
        return String.format(chatUrl.startsWith("/") ? "%1$s%2$s" : "%1$s/%2$s", hostHttp, chatUrl);
    }

    /**
     * 用来获取IM服务地址
     */
    public String imServerUrl() {
        // The RAP host maps to mock project 13; any other host uses the /xrj-edu-web context path.
        return (isRAP()
                ? hostHttp + "/mockjsdata/13"
                : hostHttp + "/xrj-edu-web");
    }

    public boolean isProd() {
        // TextUtils.equals treats two null hosts as equal, so a config with no host matches if the
        // production host is also null.
        return TextUtils.equals(hostHttp, AppConfigs.PRODUCTION.hostHttp);
    }

    public boolean isRAP() {
        return TextUtils.equals(hostHttp, AppConfigs.RAP_CONFIG.hostHttp);
    }

    public int serverVer() {
        return isRAP() ? RAP_PROTOCOL_VER : SERVER_PROTOCOL_VER;
    }

    /**
     * 用来获取单点登录服务地址
     *
     * @return 拼接好的地址，路径结束包含: /。包含协议、版本。
     */
    public String ssoServerUrl() {
        // For a non-RAP host H this gives H + "/xrj-edu-web/api/app/v10801/"; Locale.US keeps the
        // version digits ASCII whatever the device locale.
        return String.format(Locale.US, "%1$s/api/app/v%2$d/", (isRAP()
                ? hostHttp + "/mockjsdata/9"
                : hostHttp + "/xrj-edu-web"), serverVer());
    }

    /**
     * Same layout as ssoServerUrl, but the RAP branch uses mock project 10 instead of 9.
     */
    public String businessServerUrl() {
        return String.format(Locale.US, "%1$s/api/app/v%2$d/", (isRAP()
                ? hostHttp + "/mockjsdata/10"
                : hostHttp + "/xrj-edu-web"), serverVer());
    }
}
