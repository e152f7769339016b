package android.ui.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * create() returns the default implementation bound to the given container. This constructor keeps
 * nothing from the container.
 */
public abstract class TabBar<T extends TabBar.TabData, I extends Object> {

    public TabBar(TabContainer tabContainer) {
    }

    public static <T extends TabBar.TabData, I extends Object> TabBar<T, I> create(TabContainer tabContainer) {
        return new DefaultTabBar<>(tabContainer);
    }

    /**
     * 设置Tab监听器
     *
     * @param tabListener TabBar.TabListener
     */
    public abstract void setTabListener(TabListener<T, I> tabListener);

    /**
     * 设置Tab渲染器
     *
     * @param tabRenderer TabBar.TabRenderer
     */
    public abstract void setTabRenderer(TabRenderer tabRenderer);

    public abstract int getSelectedPosition();

    public abstract void selectTabAt(int position, boolean userInteraction);

    /**
     * Creates and appends count tabs with only the renderer's setup. A zero or negative count adds
     * nothing. In the default bar, newTab throws when no renderer is set.
     */
    public void apply(int count) {
        for (int i = 0; i < count; i++) {
            this.newTab().apply();
        }
    }

    /**
     * 创建一个Tab，这个时候Tab应该已经被设置好了绑定视图，状态，渲染器等相关属性。
     * 但是并为应用至TabBar当中（即不在TabBar当中显示）。
     * 如果想Tab应用到TabBar当中，需要call {@link Tab#apply()}。
     *
     * <p>          Tab tab = tabBar.newTab()
     * .setSelectedState(true)
     * .apply();</p>
     *
     * @return 一个Tab实例
     */
    abstract Tab<T, I> newTab();

    /**
     * TabBar 容器
     */
    public interface TabContainer {

        /**
         * Tab准备提交至{@link TabBar}。
         *
         * @param tab TabBar.Tab
         * @return TabBar.Tab
         */
        <T, I> TabBar.Tab<T, I> prepareTab(TabBar.Tab<T, I> tab);

        /**
         * Tab提交至{@link TabBar}
         *
         * @param tab TabBar.Tab
         * @param i   Integer
         */
        <T, I> void addTab(TabBar.Tab<T, I> tab, int i);

        /**
         * 通过Tab，获取生成TabView。
         *
         * @param tab TabBar.Tab
         * @return TabView
         */
        <T, I> View getTabView(TabBar.Tab<T, I> tab);
    }

    /**
     * TabBar抽象Tab
     */
    public static abstract class Tab<T, I> {

        /**
         * 该方法会提交视图改变。
         */
        public abstract void updateView();

        /**
         * Tab应用至TabBar
         */
        abstract void apply();

        /**
         * The bar calls this on every insert so each position stays equal to the tab's index in
         * the bar.
         */
        abstract Tab<T, I> setPosition(int position);

        /**
         * 创建TabView。
         *
         * @param context {@link Context}
         * @param parent  TabBar.TabContainer
         * @return Nullable View
         */
        abstract View createView(Context context, ViewGroup parent);

        /**
         * 获取Tab的位置信息。
         *
         * @return int tab位置
         * @see TabContainer#addTab(Tab, int)
         */
        public abstract int getPosition();

        /**
         * 设置Tab的选中状态
         *
         * @param selected <code>true</code> 选择
         */
        public abstract Tab<T, I> setSelectedState(boolean selected);

        /**
         * 获取ViewType。
         * 该{viewType}属性，应该在实例化{@link TabRenderer#createView(Context, Tab, View, ViewGroup)}的时候就该确定
         * 且不应该改变。
         * 其中，{@link TabRenderer#createView(Context, Tab, View, ViewGroup)}中的{view}
         * 参即通过 {@link Tab#getViewType()}而在对象池中存储着。
         *
         * @return Tab View type
         */
        public abstract int getViewType();

        /**
         * The default tab forwards this to the bar, which fires the listener callbacks.
         * userInteract is passed to them unchanged.
         */
        public abstract void select(boolean userInteract);

        /**
         * 该tab View是否可选中
         *
         * @return <code>ture</code>表示TabView可被选中。
         */
        public abstract boolean isSelectable();

        /**
         * Tab View是否处于选中状态
         *
         * @return <code>true</code>
         */
        public abstract boolean isSelected();
    }

    /**
     * Tab相关监听回调
     */
    public interface TabListener<T, I> {

        /**
         * For selections made through the default tab's select, tabData is null.
         */
        void onTabSelected(Tab<T, I> tab, boolean userInteract, T tabData);

        void onTabReselected(Tab<T, I> tab, boolean userInteract, T tabData);

        void onTabDeselected(Tab<T, I> tab, boolean userInteract, T tabData);

        /**
         * Reported instead of any selection change when a non-selectable tab is selected. The
         * current selection stays.
         */
        void onTabUnselectable(Tab<T, I> tab, boolean userInteract, T tabData);
    }

    public interface TabData {
    }

    /**
     * Tab渲染器
     */
    public interface TabRenderer<T, I> {

        /**
         * 该方法主要是实TabView的渲染，即对现有的视图进行创建。
         *
         * <p>视图参数view，从缓存获取。
         * 获取对象之后，在对视图进行相应的渲染。
         *
         * @param context {@link Context}
         * @param tab     Tab
         * @param view    从{@link TabBar}缓存中拿到的View
         * @param parent  父容器
         */
        View createView(Context context, Tab<T, I> tab, View view, ViewGroup parent);

        /**
         * 设置/渲染TabView，即将修改应用至视图上。
         *
         * <p>方法不需要返回值。
         * 该方法的存在用于修改视图属性、状态、外观等。
         *
         * @param context {@link Context}
         * @param tab     Tab
         * @param view    Tab所对应的view
         */
        void bindView(Context context, Tab<T, I> tab, View view);

        /**
         * 对新创建的Tab进行设置。
         *
         * @param tab Tab
         */
        Tab<T, I> resolveTab(Tab<T, I> tab);
    }

    /**
     * TabBar {@link Tab}-SelectableRenderer。
     * "Select"意味着选择，{@link TabBar.Tab}即做为选择的主角。
     *
     * <p>该类主要控制Tab是否为选择状态。
     */
    public static abstract class SelectableRenderer<T, I> implements TabRenderer<T, I> {

        @Override
        public final void bindView(Context context, Tab<T, I> tab, View view) {
            // The view shows as selected only when the tab is both selectable and selected.
            // Because this is final, subclasses only supply createView and resolveTab.
            view.setSelected(tab.isSelectable() && tab.isSelected());
        }
    }
}
