/*
 * Defines a tab bar API that keeps its own list of TabListeners and fans tab events out to them.
 * Subclasses, such as the TabLayoutAdapter that createForTabLayout returns, add, select and read
 * tabs on a real widget. They call the protected dispatch methods when that widget reports a
 * change. Tab holds a context plus either a custom view or an icon and text.
 */
package android.ui.design.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TabController {

    /**
     * Created by the first addTabListener call, so it stays null while no listener is registered.
     */
    private List<TabListener> listeners;

    public static int INVALID_POSITION = -1;

    public void addTabListener(TabListener listener) {

        // A null listener is ignored, and a listener added twice is kept twice and so gets each
        // event twice.
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<TabListener>();
            }
            listeners.add(listener);
        }
    }

    public abstract void addTab(Tab tab);

    public abstract int getSelectedTabPosition();

    public abstract View getTabView(int position);

    protected final void dispatchTabSelected(int position, Object data) {

        // Each dispatch method returns early when no listener is registered, skips null entries
        // and calls listeners in the order they were added.
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TabListener listener : listeners) {
            if (listener != null) {
                listener.onTabSelected(position, data);
            }
        }
    }

    protected final void dispatchTabUnselected(int position, Object data) {

        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TabListener listener : listeners) {
            if (listener != null) {
                listener.onTabUnselected(position, data);
            }
        }
    }

    protected final void dispatchTabReselected(int position) {

        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TabListener listener : listeners) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
        }
    }

    protected final void dispatchTabChanged(int position, View view, Object data) {

        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TabListener listener : listeners) {
            if (listener != null) {
                listener.onTabChanged(position, view, data);
            }
        }
    }

    public static class Tab {

        /**
         * When customView is set, TabLayoutAdapter.addTab uses it and ignores icon and text.
         */
        View customView;
        Drawable icon;
        CharSequence text;
        Context context;

        public Tab(Context context) {

            super();
            this.context = context;
        }

        public Tab setCustomView(View view) {

            customView = view;
            return this;
        }

    }

    public static interface TabListener {

        void onTabChanged(int position, View view, Object data);

        void onTabSelected(int position, Object data);

        void onTabUnselected(int position, Object data);

        void onTabReselected(int position);

    }

    public static TabController createForTabLayout(TabLayout layout) {

        return new TabLayoutAdapter(layout);
    }

    public abstract Tab newTab();

    /**
     * TabLayoutAdapter passes this on to each listener's onTabChanged along with the tab's view.
     */
    public abstract void notifyTabChanged(int position, Object state);

    public abstract void selectTab(int position, boolean animate);
}
