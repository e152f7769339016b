/*
 * Adapts the app's Analytics interface to the TCAgent SDK and hands out page and network hit
 * builders. init only stores the application context and app ID, and setChannel2 starts TCAgent
 * with both, so init must run first. The other calls go straight to TCAgent, and logout does
 * nothing.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.stats.Analytics;
import app.stats.NetworkHitBuilder;
import app.stats.PageHitBuilder;

import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import java.util.Map;

public class TCAnalytics extends Analytics {

    private Context context;

    private String appID;

    @Override
    public Analytics init(Application app, String appID, String channel) {
        this.context = app.getApplicationContext();
        this.appID = appID;
        return this;
    }

    @Override
    public Analytics updateUserAccount2(String userAccountId, String AccountName) {
        TCAgent.onLogin(userAccountId, TDAccount.AccountType.REGISTERED, AccountName);
        return this;
    }

    @Override
    public Analytics setChannel2(String channelId) {
        // The channel given to init is ignored; the SDK starts here with this channel.
        TCAgent.init(context, appID, channelId);
        TCAgent.setReportUncaughtExceptions(true);
        return this;
    }

    @Override
    public PageHitBuilder newPageBuilder(String pageName) {
        return new TCPageEvent(context, pageName);
    }

    @Override
    public NetworkHitBuilder newNetworkBuilder(String host, String path) {
        return new TCEventBuilder(host, path);
    }

    @Override
    public Analytics registerUser(String userAccountId, String accountName) {
        TCAgent.onRegister(userAccountId, TDAccount.AccountType.REGISTERED, accountName);
        return this;
    }

    @Override
    public Analytics logout() {
        return this;
    }

    @Override
    public Analytics trackEvent(String eventId, String label, Map<String, String> params) {
        TCAgent.onEvent(context, eventId, label, params);
        return this;
    }

    @Override
    public Analytics pageAppear2(Activity activity) {
        // The page name is the activity's simple class name, and pageDisappear derives it the same
        // way, so the start and end calls for one activity match.
        TCAgent.onPageStart(activity, activity.getClass().getSimpleName());
        return this;
    }

    @Override
    public Analytics pageDisappear(Activity activity) {
        TCAgent.onPageEnd(activity, activity.getClass().getSimpleName());
        return this;
    }
}
