/*
 * Callback a share sheet fires with the tapped platform code and that sheet's share info.
 */
package com.pridano.edu.widget.share;

import android.social.domain.ShareInfo;

/**
 * Told which platform was picked on a ShareSheet, with the sheet's share info.
 */
public interface ShareListener {
    void onShare(int platform, ShareInfo shareInfo);
}
