/*
 * Forwards a url chosen in the tip switcher to the holder's callback through openUrl. A null or
 * empty url is ignored, and so is a missing callback.
 */
package com.pridano.edu.ui.counseling.main.tip;

import android.text.TextUtils;

import com.pridano.edu.widget.TimeTextSwitcher;

class TipLinkListener implements TimeTextSwitcher.OnTextSelectedListener {
    final TipHolder holder;

    TipLinkListener(TipHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onTextSelected(String url) {
        if (this.holder.callback != null && !TextUtils.isEmpty(url)) {
            this.holder.callback.openUrl(url);
        }
    }
}
