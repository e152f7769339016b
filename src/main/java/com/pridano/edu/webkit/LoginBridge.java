/*
 * JavaScript interface that receives an account and a password from the page and forwards them, on
 * the main thread, to the LoginListener through LoginTask.
 */
package com.pridano.edu.webkit;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class LoginBridge extends BaseBridge {

    private final Context context;
    final LoginListener listener;

    public LoginBridge(Context context, LoginListener l) {
        this.context = context;
        this.listener = l;
    }

    public interface LoginListener {
        void onLogin(String account, String password);
    }

    @JavascriptInterface
    public void onLogin(final String account, final String password) {
        runOnUiThread(new LoginTask(this, account, password));
    }
}
