// Stand-in for Aliyun MAN's network timing hit (com.alibaba.sdk.android.man.network.MANNetworkPerformanceHitBuilder).
package com.alibaba.sdk.android.man.network;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class MANNetworkPerformanceHitBuilder {
    private final Map<String, String> hit = new HashMap<>();
    private long start;

    public MANNetworkPerformanceHitBuilder(String host, String method) {
        hit.put("host", host);
        hit.put("method", method);
    }

    public void hitRequestStart() {
        start = SystemClock.elapsedRealtime();
    }

    public void hitConnectFinished() {
        hit.put("connect", String.valueOf(SystemClock.elapsedRealtime() - start));
    }

    public void hitRecievedFirstByte() {
        hit.put("firstByte", String.valueOf(SystemClock.elapsedRealtime() - start));
    }

    public void hitRequestEndWithLoadBytes(long bytes) {
        hit.put("end", String.valueOf(SystemClock.elapsedRealtime() - start));
        hit.put("bytes", String.valueOf(bytes));
    }

    public void hitRequestEndWithError(MANNetworkErrorInfo errorInfo) {
        hit.put("end", String.valueOf(SystemClock.elapsedRealtime() - start));
        hit.put("error", errorInfo.errorCode);
        hit.putAll(errorInfo.extraInfo);
    }

    public MANNetworkPerformanceHitBuilder withExtraInfo(String key, String value) {
        hit.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
