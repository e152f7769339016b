package app.permissions.core.request;

import android.content.Context;

import java.util.List;

/**
 * 处理用户拒绝此次授权请求
 */

public interface RationaleHandler {

    /**
     * {@link ResultCallback}的权限执行请求。
     *
     * @param permissions 用户拒绝的权限
     * @param callback    callback
     */
    void onRequestResult(Context context, List<String> permissions, ResultCallback callback);

}
