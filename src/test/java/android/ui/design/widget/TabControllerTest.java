/*
 * Checks that TabController, wrapped around a TabLayout, reports tab moves to its listener. One
 * listener writes every callback as text into one list, so the whole sequence of a selection
 * change, a repeated selection and a data change can be compared in the order it arrived.
 */
package android.ui.design.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabControllerTest {

    @Test
    public void selectingATabReportsTheSelectionTheOneLeftAndAReselection() {
        // A fully set-up Activity supplies the context that the TabLayout is built with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabController tabs = TabController.createForTabLayout(new TabLayout(activity));
        final List<String> events = new ArrayList<>();
        tabs.addTabListener(new TabController.TabListener() {
            @Override public void onTabChanged(int position, View view, Object data) { events.add("changed " + position + " " + data); }
            @Override public void onTabSelected(int position, Object data) { events.add("selected " + position); }
            @Override public void onTabUnselected(int position, Object data) { events.add("unselected " + position); }
            @Override public void onTabReselected(int position) { events.add("reselected " + position); }
        });
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        // Adding tabs selects none of them, so the selected position is still -1 before the first
        // selectTab.
        assertEquals(-1, tabs.getSelectedTabPosition());
        tabs.selectTab(0, false);
        // Clearing here drops whatever the first selection reported, so the expected list starts
        // with the move from tab 0 to tab 1.
        events.clear();

        tabs.selectTab(1, false);
        tabs.selectTab(1, false);
        tabs.notifyTabChanged(1, "badge");
        // The old tab is reported unselected before the new one is reported selected. Selecting
        // the current tab again yields only a reselection. notifyTabChanged passes its data object
        // straight through to onTabChanged, along with the position and the tab's view.
        assertEquals("[unselected 0, selected 1, reselected 1, changed 1 badge]", events.toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertNotNull(tabs.getTabView(1));
    }
}
