/*
 * API callback that only logs the outcome of a chat-session creation request, and only when debug
 * is true. All three outcomes log at error level under one fixed tag, and the response and dates
 * are otherwise ignored.
 */
package im.webbridge;

import app.net.client.ApiClient;

import android.network.resty.domain.Entity;
import android.util.Log;

import java.util.Date;

final class LogCallback extends ApiClient.AuthCallback<Entity> {

    final boolean debug;

    LogCallback(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        if (debug) {
            Log.e("TAG", "createChatSeesion: onUnauthorized");
        }
    }

    @Override
    public void onSuccess(Date start, Date end, Entity response) {
        if (debug) {
            Log.e("TAG", "createChatSeesion: onResponse");
        }
    }

    @Override
    public void onError(Throwable t) {
        // The throwable's toString text follows a line break, and it is only built when debug is
        // true.
        if (debug) {
            Log.e("TAG", "createChatSeesion: onFailure. \n" + t.toString());
        }
    }
}
