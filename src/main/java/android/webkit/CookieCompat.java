/*
 * Picks a cookie strategy once, in the static initializer, by API level: level 12 and up gets
 * ModernCookieImpl, lower levels get LegacyCookieImpl. The static methods forward to that choice.
 * Both strategies share initCookies and differ only in setAcceptFileSchemeCookies, which does
 * nothing below level 12.
 */
package android.webkit;

import android.content.Context;
import android.os.Build;

class CookieCompat {
    static CookieApi implementation;

    interface CookieApi {
        void initCookies(Context context, boolean z);

        void setAcceptFileSchemeCookies(boolean z);
    }

    static class LegacyCookieImpl implements CookieApi {
        LegacyCookieImpl() {
        }

        public void initCookies(Context context, boolean acceptSessionCookie) {
            // createInstance must come before getInstance, which otherwise throws; the returned
            // instance itself is not kept.
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance();
            CookieManager.getInstance().setAcceptCookie(acceptSessionCookie);
        }

        /**
         * Left empty because the static CookieManager setter it would need exists only from level
         * 12.
         */
        public void setAcceptFileSchemeCookies(boolean accept) {
        }
    }

    static class ModernCookieImpl extends LegacyCookieImpl {
        ModernCookieImpl() {
        }

        public void setAcceptFileSchemeCookies(boolean accept) {
            CookieManagerCompat.setAcceptFileSchemeCookies(accept);
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= 12) {
            implementation = new ModernCookieImpl();
        } else {
            implementation = new LegacyCookieImpl();
        }
    }

    public static void initCookies(Context context, boolean acceptSessionCookie) {
        implementation.initCookies(context, acceptSessionCookie);
    }

    public static void setAcceptFileSchemeCookies(boolean accept) {
        implementation.setAcceptFileSchemeCookies(accept);
    }
}
