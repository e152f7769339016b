// Stand-in for the TalkingData analytics agent: keeps what it is given, sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCAgent {

    static String appId;
    static String channel;
    static String account;
    static boolean reportUncaughtExceptions;
    /** events and page starts/ends in the order given, e.g. "event:login", "pageStart:MainActivity" */
    static final List<String> LOG = new ArrayList<>();

    public static void init(Context context, String appId, String channelId) {
        TCAgent.appId = appId;
        TCAgent.channel = channelId;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }

    public static void onLogin(String accountId, TDAccount.AccountType type, String name) {
        account = accountId;
    }

    public static void onRegister(String accountId, TDAccount.AccountType type, String name) {
        account = accountId;
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> params) {
        // Only the event id is logged; the label and params are dropped, whereas TalkingData
        // reports them with the event.
        LOG.add("event:" + eventId);
    }

    public static void onPageStart(Context context, String pageName) {
        LOG.add("pageStart:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LOG.add("pageEnd:" + pageName);
    }
}
