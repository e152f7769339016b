// Stand-in for Aliyun MAN's analytics object: keeps the settings and every hit it is given, sends nothing.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MANAnalytics {

    String appKey;
    String channel;
    String userNick;
    String userId;
    boolean autoPageTrack = true;
    final List<Map<String, String>> hits = new ArrayList<>();
    private final Tracker tracker = new Tracker();

    public void init(Application application, Context context, String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public void turnOffAutoPageTrack() {
        autoPageTrack = false;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void updateUserAccount(String nick, String userId) {
        this.userNick = nick;
        this.userId = userId;
    }

    public void userRegister(String nick) {
        this.userNick = nick;
    }

    public Tracker getDefaultTracker() {
        return tracker;
    }

    public class Tracker {
        public void send(Map<String, String> hit) {
            // Hits stay in this list and are never uploaded, unlike MAN's tracker, which reports
            // them to the Aliyun service.
            hits.add(hit);
        }
    }
}
