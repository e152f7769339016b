/*
 * Listens for the system's once-a-minute time tick, clock changes and time zone changes, and calls
 * onTimeChanged on every added listener for each one. The receiver is registered with the context
 * in the constructor, so the notifier is active from creation. The listener list is created lazily
 * on the first add and dropped by clearListeners. destroy clears the listeners and unregisters the
 * receiver, and it must be called to release the receiver from the context. The inner receiver
 * reads the notifier's list at delivery time, so listeners added or removed later take effect on
 * the next broadcast.
 */
package app.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeChangeNotifier {

    private Context context;
    private BroadcastReceiver receiver;
    private List<TimeListener> listeners;

    /**
     * Registration happens here; there is no separate start call.
     */
    public TimeChangeNotifier(Context context) {
        this.context = context;
        registerReceiver();
    }

    public void addListener(TimeListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            // The same listener can be added twice and is then notified twice. removeListener
            // removes only one occurrence per call.
            listeners.add(listener);
        }
    }

    public void destroy() {
        clearListeners();
        unregisterReceiver();
    }

    public void removeListener(TimeListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
            // Setting the list to null lets the next addListener create a fresh list.
            listeners = null;
        }
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Setting the receiver to null makes a second destroy do nothing; Android throws
            // IllegalArgumentException when a receiver that is not registered is unregistered.
            receiver = null;
        }
    }

    private void registerReceiver() {
        // The guard prevents registering a second receiver for the same notifier.
        if (receiver == null) {
            receiver = new TimeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.setPriority(1000);
            context.registerReceiver(receiver, filter);
        }
    }

    public interface TimeListener {
        void onTimeChanged();
    }

    class TimeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null or empty action, or any action outside the three filtered ones, is ignored.
            if (!TextUtils.isEmpty(action) && (action
                    .equals(Intent.ACTION_TIME_TICK)
                    || action.equals(Intent.ACTION_TIME_CHANGED) || action
                    .equals(Intent.ACTION_TIMEZONE_CHANGED))) {

                if (listeners != null && !listeners.isEmpty()) {
                    // Listeners are called in the order they were added, on the thread that
                    // delivers the broadcast.
                    for (TimeListener listener : listeners) {
                        if (listener != null) {
                            listener.onTimeChanged();
                        }
                    }
                }
            }
        }
    }
}
