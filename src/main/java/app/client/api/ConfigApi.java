package app.client.api;

import android.edu.business.domain.AdvEvent;
import android.edu.business.domain.PortalConfig;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.ResultEntity;

/**
 * 配置接口
 */
interface ConfigApi {

    /**
     * 门户配置
     */
    @g.c.e_2("portal/config")
    g.b_2<ResultEntity<PortalConfig>> getPortalConfig(
            @g.c.h_2("Cache-Control") d.h_2 cacheControl);

    /**
     * 活动广告
     */
    @g.c.e_2("config/activity")
    g.b_2<ListEntity<AdvEvent>> getAdvEvents(
            @g.c.h_2("Cache-Control") d.h_2 cacheControl);
}
