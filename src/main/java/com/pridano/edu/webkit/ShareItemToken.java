package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.ShareItem;

/**
 * Supplies the ShareItem type for the parse in ShareTask.
 */
class ShareItemToken extends b.f.a.c.a_2<ShareItem> {
    final ShareTask shareTask;

    ShareItemToken(ShareTask t) {
        this.shareTask = t;
    }
}
