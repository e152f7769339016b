/*
 * Headless fragment placed into an Activity to forward that Activity's lifecycle to its
 * LifecycleRegistry. Each callback runs the framework super first. For create, start and resume it
 * then calls an optional LifecycleCallbacks listener. Last it calls handleLifecycleEvent. Pause,
 * stop and destroy skip the listener, and destroy drops it after sending its event.
 */
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class ReportFragment extends Fragment {
    /**
     * Optional listener for create, start and resume; null means there is none, and each dispatch
     * method checks for that.
     */
    private LifecycleCallbacks callbacks;

    interface LifecycleCallbacks {
        void onCreate();

        void onResume();

        void onStart();
    }

    private void dispatchCreate(LifecycleCallbacks lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onCreate();
        }
    }

    private void dispatchResume(LifecycleCallbacks lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onResume();
        }
    }

    private void dispatchStart(LifecycleCallbacks lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onStart();
        }
    }

    /**
     * Adds at most one instance per Activity, found by its fixed tag, and executes the transaction
     * at once so the fragment is attached before this returns; a second call finds the tag and
     * does nothing.
     */
    public static void injectIfNeededIn(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * ON_CREATE is sent from onActivityCreated, once the host Activity has been created.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        dispatchCreate(this.callbacks);
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * The listener is cleared only after ON_DESTROY has been sent, so the fragment stops holding
     * it.
     */
    public void onDestroy() {
        super.onDestroy();
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.callbacks = null;
    }

    public void onPause() {
        super.onPause();
        handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void onResume() {
        super.onResume();
        dispatchResume(this.callbacks);
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void onStart() {
        super.onStart();
        dispatchStart(this.callbacks);
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onStop() {
        super.onStop();
        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * Activities that are neither owner type, or whose lifecycle is some other Lifecycle
     * implementation, receive no event.
     */
    private void handleLifecycleEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }
}
