/*
 * Picks the analytics implementation by probing the classpath for each SDK's entry class in a
 * fixed order and returning the first match. Analytics.get calls it once, lazily, through its
 * holder class.
 */
package app.stats;

import app.stats.man.ManAnalytics;

import analytics.TCAnalytics;

class AnalyticsFactory {

    public static Analytics createInstance() {
        // 优先使用 TalkingData
        try {
            Class.forName("com.tendcloud.tenddata.TCAgent");
            return new TCAnalytics();
        } catch (ClassNotFoundException ignore) {
        }

        // 再使用阿里统计
        try {
            Class.forName("com.alibaba.sdk.android.man.MANServiceProvider");
            return new ManAnalytics();
        } catch (ClassNotFoundException ignore) {
        }

        throw new UnsupportedOperationException("请先在工程中导入 com.example.analytics:android-analytics-xxx:${exampleAnalyticsVersion}");
    }

}
