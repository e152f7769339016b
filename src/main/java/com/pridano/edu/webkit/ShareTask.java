/*
 * Main-thread task that parses the JSON from a JavaScript share call into a ShareItem and passes
 * it to the callback.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.ShareItem;

class ShareTask implements Runnable {
    final JsBridge bridge;
    final String json;

    ShareTask(JsBridge b, String json) {
        this.bridge = b;
        this.json = json;
    }

    @Override
    public void run() {
        ShareItemToken token = new ShareItemToken(this);
        // getType() returns the ShareItem type captured by the token subclass.
        ShareItem item = (ShareItem) app.net.client.JsonHelper.fromJsonType(json, token.getType());

        if (bridge.callback != null) {
            bridge.callback.share(item);
        }
    }
}
