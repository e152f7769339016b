/*
 * Abstract recorder for one network request: each hit method marks a stage or a failure and
 * returns the builder for chaining, and send delivers the result. The constructor keeps neither
 * argument.
 */
package app.stats;

import java.util.Map;

public abstract class NetworkHitBuilder {

    public NetworkHitBuilder(String url, String serviceName) {

    }

    public abstract NetworkHitBuilder start(String serviceName);
    public abstract NetworkHitBuilder hitFirstByte();
    public abstract NetworkHitBuilder hitError(String url, int errorCode, Map<String, String> property);
    public abstract NetworkHitBuilder hitError(String url, Throwable throwable, Map<String, String> property);
    public abstract NetworkHitBuilder hitConnectFinished();
    public abstract NetworkHitBuilder hitRequestEnd(long load);
    public abstract void send();

}
