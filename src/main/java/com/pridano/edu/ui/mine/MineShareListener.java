/*
 * Opens a share dialog for the platform chosen in the share sheet, handing it the share info that
 * comes with the choice.
 */
package com.pridano.edu.ui.mine;

import android.social.domain.ShareInfo;

import com.pridano.edu.widget.share.ShareDialog;
import com.pridano.edu.widget.share.ShareListener;

class MineShareListener implements ShareListener {
    final MineFragment fragment;

    MineShareListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(int which, ShareInfo shareInfo) {
        ShareDialog shareDialog = new ShareDialog(fragment.getContext());
        shareDialog.setPlatform(which);
        shareDialog.setShareInfo(shareInfo);
        shareDialog.show();
    }
}
