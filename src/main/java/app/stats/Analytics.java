package app.stats;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

/**
 * All methods except the builder factories return the instance for chaining.
 */
public abstract class Analytics {

    /**
     * 初始化方法
     *
     * @param context application
     * @param appKey  appKey
     * @param channel 应用分发渠道
     * @return Analytics instance
     */
    public abstract Analytics init(Application context, String appKey, String channel);

    /**
     * 埋点方法
     *
     * @param id       事件ID
     * @param action   事件所在页面
     * @param argument 参数
     * @return analytics instance
     */
    public abstract Analytics trackEvent(String id, String action, Map<String, String> argument);

    /**
     * Activity 出现
     */
    public abstract Analytics pageAppear2(Activity page);

    /**
     * Activity 消失
     */
    public abstract Analytics pageDisappear(Activity page);

    /**
     * 用户登出
     */
    public abstract Analytics logout();

    /**
     * 开始网络请求埋点 builder
     * @param url 网络请求 url
     * @param serviceName 服务名字
     * @return builder instance
     */
    public abstract NetworkHitBuilder newNetworkBuilder(String url, String serviceName);

    /**
     * 更新用户账号信息
     * @param accountId 账号id
     * @param nick 账号昵称
     */
    public abstract Analytics updateUserAccount2(String accountId, String nick);

    /**
     * 账号注册调用
     * @param accountId 账号id
     * @param nick 账号昵称
     */
    public abstract Analytics registerUser(String accountId, String nick);

    /**
     * 渠道号
     */
    public abstract Analytics setChannel2(String channel);

    /**
     * 页面埋点builder
     * @param pageName 页面名字
     * @return builder instance
     */
    public abstract PageHitBuilder newPageBuilder(String pageName);

    /**
     * Created lazily and once, thread-safe through class initialisation. If no analytics SDK is
     * present, the first call fails with ExceptionInInitializerError and later calls with
     * NoClassDefFoundError.
     */
    public static Analytics get() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final Analytics INSTANCE = AnalyticsFactory.createInstance();
    }

}
