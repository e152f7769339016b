/*
 * Completes a login done inside the web page. It stores the token and account id, registers the
 * account with analytics and push, and then closes the activity with RESULT_OK.
 */
package com.pridano.edu.ui.webkit;

import android.app.Activity;
import android.text.TextUtils;

import app.network.TokenStore;
import push.PushService;
import app.stats.Analytics;
import com.pridano.edu.webkit.LoginBridge;

class WebkitLoginCallback implements LoginBridge.LoginListener {
    final WebkitFragment fragment;

    WebkitLoginCallback(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin(String token, String accountId) {
        // If either value is empty, nothing is saved and the activity stays open.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(accountId)) {
            TokenStore.saveToken(fragment.getContext(), token);
            TokenStore.saveUserId(fragment.getContext(), accountId);

            Analytics.get().registerUser(accountId, "");
            Analytics.get().updateUserAccount2(accountId, "");

            PushService.get().bindAccount2(accountId, null);

            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        }
    }
}
