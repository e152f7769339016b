/*
 * Logs each action and returns the state untouched, so it never changes the store.
 */
package store;

import android.util.Log;

final class LogReducer implements Reducer {

    final int priority;
    final String tag;

    LogReducer(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public Object reduce(Object state, Object action) {
        Log.println(priority, tag, "Reducer: " + action.toString());

        return state;
    }
}
