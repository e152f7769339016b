package com.pridano.edu.util;

import android.text.TextUtils;

public class StareduLinkChecker {
    /**
     * Same prefix test AppRouter applies inline; null or empty input gives false.
     */
    public static boolean isStareduUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("staredu://app");
    }
}
