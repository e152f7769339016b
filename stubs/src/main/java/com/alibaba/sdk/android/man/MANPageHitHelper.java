// Stand-in for Aliyun MAN's page helper: records page appear and disappear as hits.
package com.alibaba.sdk.android.man;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class MANPageHitHelper {

    private final MANAnalytics analytics;

    MANPageHitHelper(MANAnalytics analytics) {
        this.analytics = analytics;
    }

    public void pageAppear(Activity page) {
        hit("appear", page);
    }

    public void pageDisAppear(Activity page) {
        hit("disappear", page);
    }

    private void hit(String what, Activity page) {
        Map<String, String> hit = new HashMap<>();
        hit.put("page", page.getClass().getSimpleName());
        hit.put("event", what);
        analytics.getDefaultTracker().send(hit);
    }
}
