/*
 * After the user picks a platform in the share sheet, opens a ShareDialog for that platform with
 * the same share data.
 */
package com.pridano.edu.ui.webkit;

import android.social.domain.ShareInfo;

import com.pridano.edu.widget.share.ShareDialog;
import com.pridano.edu.widget.share.ShareListener;

class WebkitShareCallback implements ShareListener {
    final WebkitFragment fragment;

    WebkitShareCallback(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(int platform, ShareInfo shareInfo) {
        // A new dialog is built for each share, so no state carries over between shares.
        final ShareDialog dialog = new ShareDialog(fragment.getContext());
        dialog.setPlatform(platform);
        dialog.setShareInfo(shareInfo);
        dialog.show();
    }
}
