/*
 * Applies the chosen config when the user confirms saving. It dispatches a clear-app action
 * through PortalActions, clears TokenStore, logs out of Analytics, detaches and clears push
 * notifications, stores the config through ConfigStore, and then moves the app's task to the
 * background.
 */
package com.pridano.edu.ui.developer;

import android.app.Activity;
import android.content.DialogInterface;

import app.network.TokenStore;
import push.PushService;
import app.stats.Analytics;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.portal.PortalActions;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener menuListener;

    ConfirmClickListener(MenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no adapter, or a selection out of range, nothing runs at all. Session data is
        // therefore only cleared when there is a config to save.
        if (menuListener.fragment.adapter == null) return;
        final Config config = menuListener.fragment.adapter.getConfig();
        if (config == null) return;
        PortalActions.dispatchClearApp(menuListener.fragment.getContext());
        // 安全退出
        TokenStore.clear(menuListener.fragment.getContext());
        Analytics.get().logout();
        PushService.get().setCallback(null);
        PushService.get().clearNotifications();
        // 保存配置并退出
        ConfigStore.saveConfig(menuListener.fragment.getContext(), config);
        final Activity activity = menuListener.fragment.getActivity();
        if (activity != null) activity.moveTaskToBack(true);
    }
}
