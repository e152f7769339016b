/*
 * Click handler for the update dialog. When the dialog has a latest-version URL and a downloader,
 * it starts a download titled with the app name and the latest version.
 */
package com.pridano.edu.widget;

import android.text.TextUtils;
import android.view.View;

import app.system.VersionUtil;

class UpdateVersionClickListener implements View.OnClickListener {
    final UpdateVersionDialog dialog;

    UpdateVersionClickListener(UpdateVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(dialog.version.latestVerUrl)) {
            if (dialog.downloader != null) {
                dialog.downloader.download(VersionUtil.getAppName(dialog.getContext()) + " " + dialog.version.latestVer, dialog.version.latestVerUrl);
            }
        }
    }
}
