/*
 * Forwards TabLayout selection callbacks to the owning TabLayoutAdapter's dispatch methods,
 * passing the tab's position and, on select and unselect, the tag set by setTabSelected.
 */
package android.ui.design.widget;

import android.support.design.widget.TabLayout;

class TabLayoutListener implements TabLayout.OnTabSelectedListener {

    final TabLayoutAdapter adapter;

    TabLayoutListener(TabLayoutAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        Object tag = tab.getTag();
        adapter.dispatchTabSelected(tab.getPosition(), tag);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        // Reselection carries no tag, to match dispatchTabReselected.
        adapter.dispatchTabReselected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        Object tag = tab.getTag();
        adapter.dispatchTabUnselected(tab.getPosition(), tag);
    }
}
