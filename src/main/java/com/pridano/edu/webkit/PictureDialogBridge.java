/*
 * Standalone JavaScript interface whose showPictureDialog call is posted to the main thread, where
 * it asks the ShowDialogListener to show a dialog. It follows BaseBridge's pattern: a main-looper
 * handler plus a destroyed flag that, once destroy() sets it, purges queued tasks and drops new
 * ones.
 */
package com.pridano.edu.webkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pridano.edu.ui.webkit.BaseWebkitFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class PictureDialogBridge {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private final WebView webkit;
    private final Context context;
    private final BaseWebkitFragment.ShowDialogListener listener;


    public PictureDialogBridge(Context context, BaseWebkitFragment.ShowDialogListener b, WebView webkit) {
        this.context = context;
        this.listener = b;
        this.webkit = webkit;
    }

    final void showDialog() {
        // A null listener makes the call a no-op.
        if (listener != null)
            listener.showDialog();
    }

    private void runOnUiThread(Runnable runnable) {
        if (destroyed.get()) {
            return;
        }
        mainHandler.post(runnable);
    }

    public void destroy() {
        // compareAndSet means only the first destroy() clears the queue.
        if (destroyed.compareAndSet(false, true)) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @JavascriptInterface
    public void showPictureDialog() {
        runOnUiThread(new PictureDialogTask(this));
    }
}
