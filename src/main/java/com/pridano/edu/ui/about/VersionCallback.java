/*
 * Receives the result of the offline-cache export started by clickLogo. It toasts the returned
 * string on success and ignores errors.
 */
package com.pridano.edu.ui.about;

import app.net.client.JsonHelper;

class VersionCallback extends JsonHelper.Callback<String> {
    final AboutFragment fragment;

    VersionCallback(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable cause) {
    }

    @Override
    public void onSuccess(String open) {
        fragment.showToast(open);
    }
}
