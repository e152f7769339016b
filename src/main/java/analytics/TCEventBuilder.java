/*
 * Network hit builder whose every step returns this without recording anything. Callers can still
 * chain start, hit and send calls, and send() reports nothing to TCAgent.
 */
package analytics;

import app.stats.NetworkHitBuilder;

import java.util.Map;

class TCEventBuilder extends NetworkHitBuilder {

    public TCEventBuilder(String host, String path) {
        // host and path go only to the superclass; nothing in this class reads them.
        super(host, path);
    }

    @Override
    public NetworkHitBuilder start(String tag) {
        return this;
    }

    @Override
    public NetworkHitBuilder hitError(String message, int errorCode, Map<String, String> params) {
        return this;
    }

    @Override
    public NetworkHitBuilder hitError(String message, Throwable error, Map<String, String> params) {
        return this;
    }

    @Override
    public NetworkHitBuilder hitFirstByte() {
        return this;
    }

    @Override
    public NetworkHitBuilder hitConnectFinished() {
        return this;
    }

    @Override
    public NetworkHitBuilder hitRequestEnd(long requestQueuedTime) {
        return this;
    }

    @Override
    public void send() {

    }
}
