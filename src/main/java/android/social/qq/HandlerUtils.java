/*
 * Returns a new Handler bound to the main thread's looper on each call.
 */
package android.social.qq;

import android.os.Handler;
import android.os.Looper;

final class HandlerUtils {

    private HandlerUtils() {
    }

    static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
