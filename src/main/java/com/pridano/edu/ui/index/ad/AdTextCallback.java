package com.pridano.edu.ui.index.ad;

import android.text.TextUtils;

import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.util.StareduLinkChecker;
import com.pridano.edu.widget.TimeTextSwitcher;

class AdTextCallback implements TimeTextSwitcher.OnTextSelectedListener {

    final AdHolder holder;
    final IndexCallback callback;

    AdTextCallback(AdHolder holder, IndexCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onTextSelected(String url) {
        // Does nothing when there is no callback or the url is null or empty.
        if (callback == null || TextUtils.isEmpty(url)) {
            return;
        }
        // App links go to onError (the app-link router); any other url goes to showDialog (web)
        // with an empty first argument.
        if (StareduLinkChecker.isStareduUrl(url)) {
            callback.onError(url);
        } else {
            callback.showDialog("", url);
        }
    }
}
