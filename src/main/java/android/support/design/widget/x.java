/*
 * Sits in TabLayout's package so it can read a tab's view field and call selectTab, which code in
 * other packages cannot reach. Both methods are one-line forwards.
 */
package android.support.design.widget;

import android.view.View;

/**
 * Reaches the package-private parts of {@link TabLayout} that the tab controller needs.
 */
public final class x {

    private x() {
    }

    /**
     * The view that draws the tab, or null for a null tab.
     */
    public static View d(TabLayout.Tab tab) {
        return tab != null ? tab.view : null;
    }

    /**
     * Selects the tab, scrolling the strip to it smoothly when smoothScroll is true.
     */
    public static void a(TabLayout layout, TabLayout.Tab tab, boolean smoothScroll) {
        layout.selectTab(tab, smoothScroll);
    }
}
