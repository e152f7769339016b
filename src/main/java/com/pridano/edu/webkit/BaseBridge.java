/*
 * Base for JavaScript bridges that moves work onto the main thread and stops it once destroyed.
 */
package com.pridano.edu.webkit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseBridge {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    public final void destroy() {
        // compareAndSet makes destroy run only once; pending posts are purged, and later
        // runOnUiThread calls are dropped.
        if (destroyed.compareAndSet(false, true)) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    protected final void runOnUiThread(Runnable runnable) {
        if (destroyed.get()) {
            return;
        }
        mainHandler.post(runnable);
    }
}
