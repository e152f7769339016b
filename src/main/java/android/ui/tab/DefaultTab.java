/*
 * Holds one tab's position, view type, and selectable and selected flags, and forwards every
 * action that touches views or selection to the DefaultTabBar that created it. updateView, apply,
 * select and createView call back into that bar. setPosition and setSelectedState only store a
 * value and return this, so calls can be chained. The bar rewrites the position whenever tabs are
 * inserted before this one.
 */
package android.ui.tab;

import android.content.Context;
import android.ui.tab.TabBar.Tab;
import android.ui.tab.TabBar.TabData;
import android.view.View;
import android.view.ViewGroup;

class DefaultTab<T extends TabData, I extends Object> extends Tab<T, I> {

    // 该{viewType}属性，应该在实例化{@link TabRenderer#createView(Context, Tab, View, ViewGroup)}的时候就该确定
    // 且不应该改变。其中，{@link TabRenderer#createView(Context, Tab, View, ViewGroup)}中的{view}
    // 参即通过 {@link Tab#getViewType()}而在对象池中存储着。
    private int viewType;
    // 位置
    private int mPosition;
    // 选择状态
    private boolean selectable;
    // 选中状态
    private boolean selected;
    // manager
    private DefaultTabBar<T, I> tabBar;

    /**
     * 创建一个Tab。
     */
    DefaultTab(DefaultTabBar<T, I> tabBar) {
        // Every new tab starts with view type 0, selectable and unselected; no other code in this
        // class assigns viewType or selectable.
        this.viewType = 0;
        this.selectable = true;
        this.selected = false;
        this.tabBar = tabBar;
    }

    @Override
    public void updateView() {
        tabBar.refreshView(this);
    }

    @Override
    public void apply() {
        tabBar.appendTab(this);
    }

    @Override
    public int getPosition() {
        return this.mPosition;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void select(boolean userInteract) {
        // With no owning bar there is nothing to select through, so the call is ignored.
        if (tabBar != null) {
            tabBar.selectTab(this, userInteract, null);
        }
    }

    @Override
    public Tab<T, I> setSelectedState(boolean selected) {
        // Only the flag changes here; the view shows the new state only after updateView runs.
        this.selected = selected;
        return this;
    }

    @Override
    Tab<T, I> setPosition(int position) {
        this.mPosition = position;
        return this;
    }

    @Override
    View createView(Context context, ViewGroup parent) {
        return this.tabBar.inflateTabView(context, this, parent);
    }
}
