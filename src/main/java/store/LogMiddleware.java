/*
 * Logs each action at the given priority and tag, then passes it on unchanged.
 */
package store;

import android.util.Log;

final class LogMiddleware implements Middleware {

    final int priority;
    final String tag;

    LogMiddleware(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public void handle(Store store, Object action, Sink chain) {
        // Calls toString on the action, so a null action fails here.
        Log.println(priority, tag, "Middleware: " + action.toString());

        chain.accept(action);
    }
}
