/*
 * Receives the outcome of one navigate call; onFound also gets the destination class and the
 * query-derived Bundle.
 */
package app.route;

import android.os.Bundle;

public interface RouteListener {

    /**
     * Lost
     */
    void onLost();

    /**
     * Arrival
     */
    void onArrival();

    /**
     * Found
     */
    void onFound(Class<?> activityClass, Bundle bundle);

    /**
     * Interrupted
     */
    void onInterrupt();

}
