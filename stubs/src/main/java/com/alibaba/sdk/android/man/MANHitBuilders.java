// Stand-in for Aliyun MAN's custom event builder (com.alibaba.sdk.android.man.MANHitBuilders).
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {

    public static class MANCustomHitBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public MANCustomHitBuilder(String eventLabel) {
            hit.put("event", eventLabel);
        }

        public MANCustomHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                hit.putAll(properties);
            }
            return this;
        }

        public MANCustomHitBuilder setEventPage(String page) {
            hit.put("page", page);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
