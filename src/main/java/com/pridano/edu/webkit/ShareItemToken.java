/*
 * Gson TypeToken for ShareItem, which ShareTask uses to parse share JSON.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.ShareItem;

class ShareItemToken extends com.google.gson.reflect.TypeToken<ShareItem> {
    final ShareTask shareTask;

    ShareItemToken(ShareTask t) {
        this.shareTask = t;
    }
}
