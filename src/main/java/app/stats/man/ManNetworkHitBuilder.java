/*
 * Records one network request's timing and outcome through the MAN SDK network performance
 * builder, then sends it on the default tracker. Callers mark stages with start,
 * hitConnectFinished, hitFirstByte and hitRequestEnd or hitError, and finish with send. A failure
 * can arrive as an HTTP status or as a Throwable. Either way it is mapped to an SDK error record
 * that carries the URL and the caller's properties.
 */
package app.stats.man;

import android.text.TextUtils;

import app.stats.NetworkHitBuilder;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alibaba.sdk.android.man.network.MANNetworkErrorCodeBuilder;
import com.alibaba.sdk.android.man.network.MANNetworkErrorInfo;
import com.alibaba.sdk.android.man.network.MANNetworkPerformanceHitBuilder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Map;

class ManNetworkHitBuilder extends NetworkHitBuilder {
    private final MANNetworkPerformanceHitBuilder hitBuilder;

    public ManNetworkHitBuilder(String url, String serviceName) {
        super(url, serviceName);
        // With a null or empty url no SDK builder exists, and every method, send included, does
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            hitBuilder = new MANNetworkPerformanceHitBuilder(url, serviceName);
        } else {
            hitBuilder = null;
        }
    }

    @Override
    public NetworkHitBuilder start(String serviceName) {
        if (hitBuilder != null) {
            hitBuilder.hitRequestStart();
            // The service name passed here is stored as the "Action" extra, separately from the
            // one given to the constructor.
            hitBuilder.withExtraInfo("Action", serviceName);
        }

        return this;
    }

    @Override
    public NetworkHitBuilder hitFirstByte() {
        if (hitBuilder != null) {
            hitBuilder.hitRecievedFirstByte();
        }

        return this;
    }

    @Override
    public NetworkHitBuilder hitError(String url, Throwable throwable, Map<String, String> property) {
        if (throwable != null) {
            MANNetworkErrorInfo errorInfo = null;
            // subclasses are checked before IOException
            if (throwable instanceof SocketTimeoutException) {
                errorInfo = MANNetworkErrorCodeBuilder.buildSocketTimeoutException();
            } else if (throwable instanceof InterruptedIOException) {
                errorInfo = MANNetworkErrorCodeBuilder.buildInterruptedIOException();
            } else if (throwable instanceof MalformedURLException) {
                errorInfo = MANNetworkErrorCodeBuilder.buildMalformedURLException();
            } else if (throwable instanceof IOException) {
                errorInfo = MANNetworkErrorCodeBuilder.buildIOException();
            }

            hitError(url, errorInfo, property);
        }

        return this;
    }
    @Override
    public NetworkHitBuilder hitError(String url, int errorCode, Map<String, String> property) {
        // Codes below 400 record nothing; for example 404 maps to the 4XX client error and 503 to
        // the 5XX server error.
        hitError(url, errorCode < 400 ? null :
                        400 <= errorCode && errorCode < 500 ? MANNetworkErrorCodeBuilder.buildHttpCodeClientError4XX() :
                                500 <= errorCode ? MANNetworkErrorCodeBuilder.buildHttpCodeServerError5XX() :
                                        MANNetworkErrorCodeBuilder.buildCustomErrorCode(errorCode),
                property);
        return this;
    }

    private void hitError(String url, MANNetworkErrorInfo errorInfo, Map<String, String> property) {
        // Nothing is recorded without both an error record and an SDK builder.
        if (errorInfo != null && hitBuilder != null) {
            // 出错的链接
            errorInfo.withExtraInfo("error_url", url);

            // 用户自定义的错误信息参数
            if (property != null && !property.isEmpty()) {
                for (Map.Entry<String, String> entry : property.entrySet()) {
                    if (entry != null) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Entries with a null or empty key or value are skipped rather than sent.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            errorInfo.withExtraInfo(key, value);
                        }
                    }
                }
            }

            hitBuilder.hitRequestEndWithError(errorInfo);
        }
    }

    @Override
    public NetworkHitBuilder hitConnectFinished() {
        if (hitBuilder != null) {
            hitBuilder.hitConnectFinished();
        }

        return this;
    }

    @Override
    public NetworkHitBuilder hitRequestEnd(long load) {
        if (hitBuilder != null) {
            hitBuilder.hitRequestEndWithLoadBytes(load);
        }

        return this;
    }

    @Override
    public void send() {
        if (hitBuilder != null) {
            // Nothing reaches the tracker until this call builds the recorded stages into one hit.
            MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(hitBuilder.build());
        }
    }

}
