/*
 * Gives the HTTP event tracker a new TrackerListener on each call, so each listener holds its own
 * analytics builder.
 */
package app.tracking.http;

import network.http.HttpEventTracker;

/**
 * TrackerListener 工厂
 *
 */
public class TrackerFactory implements HttpEventTracker.Factory {


    @Override
    public HttpEventTracker.Listener createListener() {
        return new TrackerListener();
    }
}
