package com.pridano.edu;

import android.framework.storage.StoragePaths;

import app.core.BaseApplication;
import app.client.CachedClientBuilder;
import app.client.ClientBuilder;
import app.network.CacheControlInterceptor;
import app.network.CacheKeyInterceptor;
import app.network.TokenInterceptor;
import app.net.client.DnsCache;
import app.net.httpdns.HttpDnsResolver;
import app.net.loader.StreamLoaderRegistry;
import app.tracking.http.TrackerFactory;
import app.platform.crash.CrashHandler;
import push.HuaweiPushRegister;
import push.MiPushRegister2;
import push.PushService;
import app.route.Router;
import app.stats.Analytics;
import store.Store;
import lib.logging.LoggingInterceptor;

import com.pridano.edu.config.domain.Aliyun;
import com.pridano.edu.config.domain.AliyunHttpDNS;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.domain.Huawei;
import com.pridano.edu.config.domain.Talkingdata;
import com.pridano.edu.config.domain.Xiaomi;
import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.util.ChannelHelper;

/**
 * Application whose onCreate only builds the portal store and lifecycle callbacks. The SDKs and
 * network clients start later, in initSdks, which PermissionResultListener calls once permissions
 * are granted.
 */
public class AppConfig extends BaseApplication {
    private Store<PortalState, PortalAction> componentCache;
    /**
     * Set by PermissionResultListener. MainActivity reads it only when it is created, to decide
     * whether to build its discover presenter.
     */
    public static boolean permissionGranted = false;

    protected void initSdks() {
        // The storage root is set before anything else because the crash directory and every cache
        // directory below are derived from StoragePaths.
        Config cfg = ConfigStore.load(this);

        // Storage root
        StoragePaths.setRootPath(cfg.rtlPath);

        // The huawei, xiaomi and aliyunHttpDNS sections may be null and are skipped if so. The
        // talkingdata and aliyun sections are read without a check, so the config must always
        // supply them.
        final Talkingdata td = cfg.talkingdata;
        final Aliyun ay = cfg.aliyun;
        final Huawei hw = cfg.huawei;
        final Xiaomi xm = cfg.xiaomi;
        final AliyunHttpDNS ay_httpdns = cfg.aliyunHttpDNS;

        // crash
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the other SDKs start, and given the handler that was the default until
        // now.
        final Thread.UncaughtExceptionHandler tmr = new CrashHandler(handler, StoragePaths.getCrashDir(this));
        Thread.setDefaultUncaughtExceptionHandler(tmr);

        // Analytics
        Analytics.get().init(this, td.appID, null).setChannel2(ChannelHelper.getChannel(this));

        // push
        if (null != hw) {
            HuaweiPushRegister.get().register(getApplicationContext(), hw.appID, hw.appSecret);
        }
        if (null != xm) {
            MiPushRegister2.get().register(getApplicationContext(), xm.appID, xm.appSecret);
        }
        // DNS
        if (null != ay_httpdns) {
            // Hosts are pre-resolved before the resolver joins DnsCache, and all DNS setup happens
            // before the clients below are built.
            final HttpDnsResolver dnsResolver = new HttpDnsResolver(this, ay_httpdns.accountID, ay_httpdns.secretKey);
            dnsResolver.preResolveHosts(cfg.hostHttpDNS);
            DnsCache.get().addResolver(dnsResolver);
        }
        // SSO
        final app.network.ApiClient clientSSO = app.network.ApiClient.with(this);
        clientSSO.setBaseUrl(cfg.ssoServerUrl());
        clientSSO.setCredentials(cfg.appID, cfg.appSecret);
        clientSSO.addNetworkInterceptor(new TokenInterceptor(this));
        clientSSO.setLogger(LoggingInterceptor.Level.BASIC, new TrackerFactory());
        clientSSO.setCacheDir(StoragePaths.getSubCacheDir(this, "sso"));

        // All clients share the same app credentials and TokenInterceptor. Each one keeps a
        // separate cache directory, and this one uses the root cache directory.
        final ClientBuilder clientOpen = ClientBuilder.with(this);
        clientOpen.setBaseUrl(cfg.businessServerUrl());
        clientOpen.setCredentials(cfg.appID, cfg.appSecret);
        // CacheKeyInterceptor is added as an application interceptor; CacheControlInterceptor and
        // TokenInterceptor run at the network level.
        clientOpen.addInterceptor(new CacheKeyInterceptor(this));
        clientOpen.addNetworkInterceptor(new CacheControlInterceptor());
        clientOpen.addNetworkInterceptor(new TokenInterceptor(this));
        clientOpen.setLogger(LoggingInterceptor.Level.BASIC, new TrackerFactory());
        clientOpen.setCacheDir(StoragePaths.getCacheDir(this));

        final CachedClientBuilder clientBusiness = CachedClientBuilder.with(this);
        clientBusiness.setBaseUrl(cfg.businessServerUrl());
        clientBusiness.setCredentials(cfg.appID, cfg.appSecret);
        // Unlike clientOpen and clientIM, this builder adds no CacheControlInterceptor.
        clientBusiness.addInterceptor(new CacheKeyInterceptor(this));
        clientBusiness.addNetworkInterceptor(new TokenInterceptor(this));
        clientBusiness.setLogger(LoggingInterceptor.Level.BASIC, new TrackerFactory());
        clientBusiness.setCacheDir(StoragePaths.getSubCacheDir(this, "open"));

        // im
        final app.http.api.ApiClient clientIM = app.http.api.ApiClient.with(this);
        clientIM.setBaseUrl(cfg.imServerUrl());
        clientIM.setApiVersion(10801);
        clientIM.setCredentials(cfg.appID, cfg.appSecret);
        clientIM.addInterceptor(new CacheKeyInterceptor(this));
        clientIM.addNetworkInterceptor(new CacheControlInterceptor());
        clientIM.addNetworkInterceptor(new TokenInterceptor(this));
        clientIM.setLogger(LoggingInterceptor.Level.BASIC, new TrackerFactory());
        clientIM.setCacheDir(StoragePaths.getSubCacheDir(this, "im"));

        final PushService p = PushService.get();
        // init must run before register2.
        p.init(this);
        // 初始化cloudchannel
        p.register2(getApplicationContext(), ay.appID, ay.appSecret, new AliyunPushCallback(this));

        // router
        Router.init(this);

        // client
        final StreamLoaderRegistry ins = StreamLoaderRegistry.getInstance();
        // The object-storage endpoint is fixed here rather than taken from the config.
        ins.setEndpoint("oss-cn-hangzhou.aliyuncs.com");
    }

    /**
     * Null until onCreate has run.
     */
    public Store<PortalState, PortalAction> getComponentCache() {
        return componentCache;
    }

    /**
     * The store is created before the lifecycle callbacks are registered, so any activity created
     * afterwards sees a non-null getComponentCache().
     */
    @Override public void onCreate() {
        super.onCreate();

        // 初始化组件/状态分发
        componentCache = PortalActions.createStore(this);
        // 注册生命周期回调
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }
}
