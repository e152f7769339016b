/*
 * One-method callback passed to RationaleHandler.onRequestResult and run through execute().
 */
package app.permissions.core.request;

/**
 * 当权限请求被拒绝或者取消，将执行该回调
 *
 */

public interface ResultCallback {

    void execute();

}
