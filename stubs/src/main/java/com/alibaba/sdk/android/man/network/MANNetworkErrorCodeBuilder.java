// Stand-in for Aliyun MAN's network error codes (com.alibaba.sdk.android.man.network.MANNetworkErrorCodeBuilder).
package com.alibaba.sdk.android.man.network;

public class MANNetworkErrorCodeBuilder {

    public static MANNetworkErrorInfo buildSocketTimeoutException() {
        return new MANNetworkErrorInfo("SocketTimeoutException");
    }

    public static MANNetworkErrorInfo buildInterruptedIOException() {
        return new MANNetworkErrorInfo("InterruptedIOException");
    }

    public static MANNetworkErrorInfo buildMalformedURLException() {
        return new MANNetworkErrorInfo("MalformedURLException");
    }

    public static MANNetworkErrorInfo buildIOException() {
        return new MANNetworkErrorInfo("IOException");
    }

    public static MANNetworkErrorInfo buildHttpCodeClientError4XX() {
        return new MANNetworkErrorInfo("4XX");
    }

    public static MANNetworkErrorInfo buildHttpCodeServerError5XX() {
        return new MANNetworkErrorInfo("5XX");
    }

    public static MANNetworkErrorInfo buildCustomErrorCode(int code) {
        return new MANNetworkErrorInfo(String.valueOf(code));
    }
}
