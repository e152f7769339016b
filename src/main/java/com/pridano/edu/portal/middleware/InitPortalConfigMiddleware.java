/*
 * Handles InitPortalConfigBeginAction by asking the offline cache manager to load the portal
 * config for the current state's uuid. The load uses the environment flags from the current Config
 * and the action's forceRefresh. The result arrives later through InitPortalConfigCallback, which
 * reads context from this object. Unlike LoadStudentsMiddleware, handle does not call sink.accept.
 */
package com.pridano.edu.portal.middleware;

import app.client.api.OfflineCacheManager;
import store.Middleware;
import store.Sink;
import store.Store;

import android.content.Context;
import android.framework.storage.StoragePaths;

import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.portal.PortalAction;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.portal.action.InitPortalConfigBeginAction;

public class InitPortalConfigMiddleware implements Middleware<PortalState, PortalAction, InitPortalConfigBeginAction> {

    final Context context;

    public InitPortalConfigMiddleware(Context context) {
        // Prefers the application context and falls back to the given one only when it is null, so
        // the store-held middleware does not pin an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void handle(Store<PortalState, PortalAction> store, InitPortalConfigBeginAction action, Sink<PortalAction> sink) {
        Config config = ConfigStore.currentConfig(context);
        OfflineCacheManager.with(context).loadPortalConfig(store.state().uuid, StoragePaths.getDir(context, "open"), config.isProd(), config.serverVer(), action.forceRefresh, new InitPortalConfigCallback(this));
    }
}
