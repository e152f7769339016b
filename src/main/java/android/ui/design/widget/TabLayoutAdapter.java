/*
 * Adapts a support-library TabLayout to TabController by adding and selecting tabs on the layout.
 * A TabLayoutListener registered in the constructor turns the layout's selection callbacks into
 * TabController dispatches. State given to setTabSelected is stored as the tab's tag, and the
 * listener passes it on to onTabSelected and onTabUnselected.
 */
package android.ui.design.widget;

import android.support.design.widget.TabLayout;
import android.support.design.widget.x;
import android.view.View;

class TabLayoutAdapter extends TabController {

    private final TabLayout layout;
    private TabLayout.OnTabSelectedListener tabListener = new TabLayoutListener(this);

    public TabLayoutAdapter(TabLayout layout) {

        this.layout = layout;
        this.layout.addOnTabSelectedListener(tabListener);
    }

    @Override
    public View getTabView(int position) {
        return x.d(layout.getTabAt(position));
    }

    @Override
    public void addTab(Tab tab) {

        TabLayout.Tab tlTab = layout.newTab();

        if (tab.customView != null) {
            tlTab.setCustomView(tab.customView);
        } else {
            tlTab.setIcon(tab.icon);
            tlTab.setText(tab.text);
        }

        // Passing false means adding a tab does not select it, so no selection event fires.
        layout.addTab(tlTab, false);
    }

    @Override
    public int getSelectedTabPosition() {
        return layout.getSelectedTabPosition();
    }

    @Override
    public void notifyTabChanged(int position, Object state) {

        TabLayout.Tab tab = layout.getTabAt(position);
        // A position with no tab sends no event.
        if(tab != null) {
            dispatchTabChanged(position, x.d(tab), state);
        }
    }

    @Override
    public void selectTab(int position, boolean animate) {
        setTabSelected(position, null, animate);
    }

    @Override
    public Tab newTab() {
        return new Tab(layout.getContext());
    }

    public void setTabSelected(int index, Object state, boolean smoothScroll) {

        TabLayout.Tab tab = layout.getTabAt(index);
        if(tab != null) {
            // The tag is set before selecting so that the listener reads this state in
            // onTabSelected, and selectTab passes null, which clears any earlier tag.
            tab.setTag(state);
        }

        x.a(layout, tab, smoothScroll);
    }
}
