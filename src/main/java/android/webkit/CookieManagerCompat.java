/*
 * Isolates the level-12 static CookieManager call; in this code it is reached only through
 * ModernCookieImpl.
 */
package android.webkit;

import android.annotation.TargetApi;

@TargetApi(12)
class CookieManagerCompat {
    CookieManagerCompat() {
    }

    public static void setAcceptFileSchemeCookies(boolean accept) {
        CookieManager.setAcceptFileSchemeCookies(accept);
    }
}
