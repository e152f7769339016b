// Stand-in for Aliyun MAN's page timing hit (com.alibaba.sdk.android.man.MANPageHitBuilder).
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANPageHitBuilder {
    private final Map<String, String> hit = new HashMap<>();

    public MANPageHitBuilder(String pageName) {
        hit.put("page", pageName);
    }

    public MANPageHitBuilder setDurationOnPage(long duration) {
        hit.put("duration", String.valueOf(duration));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
