package app.permissions.core.factory;

import app.permissions.core.request.PermissionRequest;
import app.permissions.core.starter.Starter;

/**
 * 将Fluent API与Android框架集成。
 *
 */

public interface RequestFactory {

    /**
     * 通过调用permissions（...）来配置延迟权限请求
     *
     * @return PermissionRequest
     */
    PermissionRequest newRequest();

    /**
     * 执行请求并获得授权。
     * 要初始化由标准Android调度机制完成{@link PermissionRequest}。
     *
     * @return Starter去启动PermissionRequest
     */
    Starter newStarter();

}
