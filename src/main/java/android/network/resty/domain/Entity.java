/*
 * Top-level envelope for network responses, where status decides the outcome: 0 is success, any
 * positive value is a server error and any negative value, e.g. -1, is a special error.
 */
package android.network.resty.domain;

/**
 *网络请求返回的顶级对象
 */
public class Entity {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FAIL = 1;

    /**
     * 返回状态码。0成功，1失败
     */
    public int status;
    /**
     * 状态信息。
     */
    public String msg;

    /**
     * 是否正常返回
     */
    public boolean isOK() {
        return status == STATUS_OK;
    }

    public boolean isServerError() {
        return status > STATUS_OK;
    }

    public boolean isSpecialError() {
        return status < STATUS_OK;
    }
}
