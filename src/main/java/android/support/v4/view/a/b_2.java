/*
 * Adds and removes touch-exploration state listeners on an AccessibilityManager, returning false
 * below API 19 or for a null listener, and otherwise the manager's own result. Each call wraps the
 * listener in b_3, whose equality and hash delegate to the wrapped listener, so removal can pass a
 * new wrapper instead of the one that was added.
 */
package android.support.v4.view.a;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class b_2 {

    public static boolean a(AccessibilityManager accessibilityManager, a_2 listener) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        return accessibilityManager.addTouchExplorationStateChangeListener(new b_3(listener));
    }

    public static boolean b(AccessibilityManager accessibilityManager, a_2 listener) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        return accessibilityManager.removeTouchExplorationStateChangeListener(new b_3(listener));
    }

    public interface a_2 {
        void onTouchExplorationStateChanged(boolean z);
    }

    // Wrappers compare equal by their wrapped listener, so a new wrapper can remove an earlier one.
    private static class b_3 implements AccessibilityManager.TouchExplorationStateChangeListener {
        final a_2 mListener;

        b_3(a_2 listener) {
            this.mListener = listener;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requiring the exact class, rather than instanceof, keeps equality symmetric.
            if (obj == null || b_3.class != obj.getClass()) {
                return false;
            }
            return this.mListener.equals(((b_3) obj).mListener);
        }

        public int hashCode() {
            return this.mListener.hashCode();
        }

        /**
         * Forwards the platform callback to the wrapped listener.
         */
        public void onTouchExplorationStateChanged(boolean z) {
            this.mListener.onTouchExplorationStateChanged(z);
        }
    }
}
