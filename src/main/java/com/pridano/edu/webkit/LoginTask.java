/*
 * Main-thread task that delivers the account and password to the bridge's LoginListener, doing
 * nothing when the listener is null.
 */
package com.pridano.edu.webkit;

class LoginTask implements Runnable {
    final LoginBridge bridge;
    final String account;
    final String password;

    LoginTask(LoginBridge b, String account, String password) {
        this.bridge = b;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        if (bridge.listener != null) {
            bridge.listener.onLogin(account, password);
        }
    }
}
