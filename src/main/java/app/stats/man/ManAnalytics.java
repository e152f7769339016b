/*
 * Implements Analytics on the MAN SDK: every method fetches the SDK service from
 * MANServiceProvider on each call, forwards its arguments and returns this so calls can chain. The
 * two builder factories return wrappers that record network requests and page durations through
 * the same service.
 */
package app.stats.man;

import android.app.Activity;
import android.app.Application;

import app.stats.Analytics;
import app.stats.NetworkHitBuilder;
import app.stats.PageHitBuilder;

import com.alibaba.sdk.android.man.MANAnalytics;
import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.Map;

/**
 * 阿里埋点
 */
public class ManAnalytics extends Analytics {

    @Override
    public Analytics init(Application context, String appKey, String channel) {
        initSdk(context, appKey, channel);
        return this;
    }

    @Override
    public Analytics pageAppear2(Activity page) {
        MANServiceProvider.getService().getMANPageHitHelper().pageAppear(page);
        return this;
    }

    @Override
    public Analytics pageDisappear(Activity page) {
        MANServiceProvider.getService().getMANPageHitHelper().pageDisAppear(page);
        return this;
    }

    @Override
    public Analytics logout() {
        // Logout sets the account to two empty strings, replacing whatever account was set before.
        MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
        return this;
    }

    @Override
    public NetworkHitBuilder newNetworkBuilder(String url, String serviceName) {
        // The returned builder does nothing if url is null or empty.
        return new ManNetworkHitBuilder(url, serviceName);
    }

    @Override
    public Analytics updateUserAccount2(String accountId, String nick) {
        MANServiceProvider.getService().getMANAnalytics().updateUserAccount(nick, accountId);
        return this;
    }

    @Override
    public Analytics registerUser(String accountId, String nick) {
        MANServiceProvider.getService().getMANAnalytics().userRegister(nick);
        return this;
    }

    @Override
    public Analytics setChannel2(String channel) {
        MANServiceProvider.getService().getMANAnalytics().setChannel(channel);
        return this;
    }

    @Override
    public PageHitBuilder newPageBuilder(String pageName) {
        return new ManPageHitBuilder(pageName);
    }

    public ManAnalytics initSdk(Application context, String appKey, String channel) {
        MANAnalytics manAnalytics = MANServiceProvider.getService().getMANAnalytics();
        manAnalytics.init(context, context.getApplicationContext(), appKey, channel);
        // Automatic page tracking is switched off, so page hits come from pageAppear2,
        // pageDisappear and page builders instead.
        manAnalytics.turnOffAutoPageTrack();
        return this;
    }

    @Override
    public Analytics trackEvent(String eventId, String page, Map<String, String> arguments) {
        // One custom hit is built per call, carrying the event ID, the argument map as properties
        // and the page, and it is sent at once on the default tracker.
        MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder(eventId);
        builder.setProperties(arguments);
        builder.setEventPage(page);

        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(builder.build());
        return this;
    }

}
