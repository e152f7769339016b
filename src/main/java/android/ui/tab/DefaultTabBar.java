/*
 * Keeps the ordered tab list and the one selected tab, builds views through a TabRenderer and
 * places them through a TabContainer. A renderer must be set before newTab or inflateTabView, or
 * ensureRenderer throws. Adding a tab goes through three steps: the container prepares it,
 * insertTab stores it and renumbers the tabs, then the container adds its view. Selection goes
 * through selectTab, which updates the tabs' selected flags and views and reports select,
 * deselect, reselect or unselectable to the listener.
 */
package android.ui.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * TabBar 默认实现
 */
class DefaultTabBar<T extends TabBar.TabData, I extends Object> extends TabBar<T, I> {

    /**
     * List order is the tab order; insertTab keeps each tab's position equal to its index here.
     */
    private final ArrayList<TabBar.Tab<T, I>> tabs;
    private final ViewCache viewCache;
    /**
     * Null when nothing is selected, in which case getSelectedPosition returns -1.
     */
    private TabBar.Tab<T, I> selectedTab;
    private TabContainer tabContainer;
    private TabRenderer tabRenderer;
    private TabListener<T, I> tabListener;

    DefaultTabBar(TabContainer tabContainer) {
        super(tabContainer);
        this.tabs = new ArrayList<>();
        this.viewCache = new ViewCache();
        this.tabContainer = tabContainer;
    }

    /**
     * 插入一个Tab
     *
     * @param tab TabBar.Tab
     * @param i   Integer
     */
    private void insertTab(TabBar.Tab<T, I> tab, int i) {
        // Inserting X at 1 into [A,B,C] gives [A,X,B,C]; the loop then renumbers B to 2 and C to
        // 3. An index outside 0..size makes ArrayList.add throw IndexOutOfBoundsException.
        tab.setPosition(i);
        this.tabs.add(i, tab);
        int size = this.tabs.size();
        while (++i < size) {
            this.tabs.get(i).setPosition(i);
        }
    }

    private void ensureRenderer() {
        if (this.tabRenderer == null) {
            // Thrown whenever no renderer has been set, since newTab and inflateTabView both need
            // one.
            throw new IllegalArgumentException("TabBar#setTabAdapter(TabAdapter tabAdapter)");
        }
    }

    @Override
    public void setTabRenderer(TabRenderer tabRenderer) {
        this.tabRenderer = tabRenderer;
    }

    void onTabReselected(TabBar.Tab<T, I> tab, boolean userInteract, T tabData) {
        if (this.tabListener != null) {
            this.tabListener.onTabReselected(tab, userInteract, tabData);
        }
    }

    public void appendTab(TabBar.Tab<T, I> tab) {
        // Passing the current size places the tab after all existing ones.
        this.addTab(tab, this.tabs.size());
    }

    void refreshView(TabBar.Tab<T, I> tab) {
        // The container looks up the view by the tab's position, and the renderer binds it using
        // that view's own context.
        View tabView = this.getTabView(tab);
        this.tabRenderer.bindView(tabView.getContext(), tab, tabView);
    }

    @Override
    public int getSelectedPosition() {
        return selectedTab != null ? this.selectedTab.getPosition() : -1;
    }

    public TabBar.Tab<T, I> getTabAt(int i) {
        int size = this.tabs.size();
        // An out-of-range index yields null instead of throwing.
        return (i <= -1 || i >= size ? null : this.tabs.get(i));
    }

    public int getTabCount() {
        return this.tabs.size();
    }

    @Override
    public void selectTabAt(int i, boolean userInteract) {
        if (i >= 0 && i < this.getTabCount()) {
            this.getTabAt(i).select(userInteract);
        }
        else {
            // An invalid index clears the selection: the current tab is deselected and none is
            // selected.
            this.selectTab(null, userInteract, null);
        }
    }

    @Override
    TabBar.Tab<T, I> newTab() {
        this.ensureRenderer();
        TabRenderer tabRenderer = this.tabRenderer;
        DefaultTab<T, I> tab = new DefaultTab<>(this);
        // The value returned by resolveTab is not used, so the renderer must configure the passed
        // tab in place.
        tabRenderer.resolveTab(tab);
        return tab;
    }

    @Override
    public void setTabListener(TabListener<T, I> tabListener) {
        this.tabListener = tabListener;
    }

    void onTabDeselected(TabBar.Tab<T, I> tab, boolean userInteract, T tabData) {
        // The flag is cleared before updateView so the renderer binds the deselected state, and
        // only then is the listener told.
        tab.setSelectedState(false);
        tab.updateView();
        if (this.tabListener != null) {
            this.tabListener.onTabDeselected(tab, userInteract, tabData);
        }
    }

    public void addTab(TabBar.Tab<T, I> tab, int i) {
        if (tab != null) {
            // A null tab is ignored; the container may return a different tab, and that one is
            // what gets stored.
            tab = this.tabContainer.prepareTab(tab);
            this.insertTab(tab, i);
            // The tab's position is already set when the container builds and inserts its view.
            this.tabContainer.addTab(tab, i);
        }
    }

    void onTabUnselectable(TabBar.Tab<T, I> tab, boolean userInteract, T tabData) {
        if (this.tabListener != null) {
            this.tabListener.onTabUnselectable(tab, userInteract, tabData);
        }
    }

    View getTabView(TabBar.Tab<T, I> tab) {
        return this.tabContainer.getTabView(tab);
    }

    /**
     * TabView inflate
     *
     * @param context {@link Context}
     * @param tab     Tab
     * @param parent  父容器
     */
    View inflateTabView(Context context, TabBar.Tab<T, I> tab, ViewGroup parent) {
        this.ensureRenderer();
        // Null when no cached view of this type exists; the renderer must then create a new view.
        View pollView = viewCache.pollView(tab.getViewType());
        return this.tabRenderer.createView(context, tab, pollView, parent);
    }

    void selectTab(TabBar.Tab<T, I> tab, boolean userInteract, T tabData) {
        // An unselectable tab leaves the current selection untouched and only notifies the
        // listener.
        if (tab != null && !tab.isSelectable()) {
            if (this.tabListener != null) {
                this.tabListener.onTabUnselectable(tab, userInteract, tabData);
            }
            return;
        }
        final TabBar.Tab<T, I> selectedTab = this.selectedTab;
        // Selecting the current tab again fires reselect; selecting null while nothing is selected
        // fires nothing.
        if (selectedTab == tab) {
            if (selectedTab != null) {
                this.onTabReselected(this.selectedTab, userInteract, tabData);
            }
        }
        else {
            if (selectedTab != null) {
                // The old tab is deselected while this.selectedTab still refers to it, before the
                // field moves to the new tab.
                this.onTabDeselected(this.selectedTab, userInteract, tabData);
            }
            this.selectedTab = tab;
            if (this.selectedTab != null) {
                this.onTabSelected(this.selectedTab, userInteract, tabData);
            }
        }
    }

    void onTabSelected(TabBar.Tab<T, I> tab, boolean userInteract, T tabData) {
        tab.setSelectedState(true);
        tab.updateView();
        if (this.tabListener != null) {
            this.tabListener.onTabSelected(tab, userInteract, tabData);
        }
    }

    /**
     * View缓存
     */
    private static class ViewCache {

        /**
         * Maps each view-type key to a stack of views; pollView takes from the end.
         */
        private final Map<String, List<View>> viewLists;

        ViewCache() {
            this.viewLists = new HashMap<>();
        }

        private List<View> getViewList(int tabViewType) {
            // The key is built from the type, so view type 3 becomes "view_type_3".
            String format = String.format(Locale.getDefault(), "view_type_%1$s", tabViewType);
            List<View> list = this.viewLists.get(format);
            if (list == null) {
                // A list is created on first lookup, so an unseen type gets an empty list and
                // pollView returns null.
                list = new ArrayList<>();
                this.viewLists.put(format, list);
            }
            return list;
        }

        /**
         * 从对应队列当中获取最近加入的View。
         *
         * @param tabViewType Tab View Type
         * @return View，队列为空时为null
         */
        public View pollView(int tabViewType) {
            List<View> viewList = getViewList(tabViewType);
            if (!viewList.isEmpty()) {
                return viewList.remove(viewList.size() - 1);
            }
            return null;
        }
    }
}
