package app.client.api;

import android.edu.business.domain.AdvEvent;
import android.edu.business.domain.PortalConfig;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.ResultEntity;
import retrofit2.Call;
import okhttp3.CacheControl;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 配置接口
 */
interface ConfigApi {

    /**
     * 门户配置
     */
    @GET("portal/config")
    Call<ResultEntity<PortalConfig>> getPortalConfig(
            @Header("Cache-Control") CacheControl cacheControl);

    /**
     * 活动广告
     */
    @GET("config/activity")
    Call<ListEntity<AdvEvent>> getAdvEvents(
            @Header("Cache-Control") CacheControl cacheControl);
}
