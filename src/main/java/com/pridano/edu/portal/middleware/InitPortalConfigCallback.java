/*
 * Turns the result of a portal config request into an InitPortalConfigFinishAction, dispatched
 * through the store reached from the middleware's context. A response whose entity is non-null and
 * OK yields INITIAL_SUCCESS with the entity's config. A thrown error, a null entity or a non-OK
 * entity each yield INITIAL_FAILURE with a null config.
 */
package com.pridano.edu.portal.middleware;

import app.logging.Logger;
import app.net.client.ApiClient;

import android.edu.business.domain.PortalConfig;
import android.network.resty.domain.ResultEntity;

import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;

import java.util.Date;

class InitPortalConfigCallback extends ApiClient.EntityCallback<ResultEntity<PortalConfig>> {

    final InitPortalConfigMiddleware middleware;

    InitPortalConfigCallback(InitPortalConfigMiddleware middleware) {
        this.middleware = middleware;
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);
        PortalActions.dispatchInitPortalConfigFinish(middleware.context, PortalState.PortalStatus.INITIAL_FAILURE, null);
    }

    @Override
    public void onSuccess(Date start, Date end, ResultEntity<PortalConfig> resultEntity) {
        if (null != resultEntity && resultEntity.isOK()) {
            PortalActions.dispatchInitPortalConfigFinish(middleware.context, PortalState.PortalStatus.INITIAL_SUCCESS, resultEntity.result);
        } else {
            PortalActions.dispatchInitPortalConfigFinish(middleware.context, PortalState.PortalStatus.INITIAL_FAILURE, null);
        }
    }
}
