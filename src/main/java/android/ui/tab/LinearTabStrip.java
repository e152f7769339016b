/*
 * A LinearLayout that acts as a TabContainer: addTab asks the tab to build its view, attaches a
 * click listener that selects that tab, and inserts the child at the tab's index. getTabView maps
 * a tab back to its view through getChildAt(position), so children and positions must stay
 * aligned. Children added without layout params get weight 1 along the strip's orientation, so
 * tabs share its length.
 */
package android.ui.tab;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Lays out one child view per tab. A tab that produces no view gets a hidden placeholder child, so
 * child indices match tab positions.
 */
public class LinearTabStrip extends LinearLayout implements TabBar.TabContainer {

    /**
     * Kept parallel to the child views, one entry per addTab call at the same index.
     */
    private final ArrayList<TabBar.Tab<?, ?>> tabs = new ArrayList<>();

    public LinearTabStrip(Context context) {
        super(context);
        this.setup();
    }

    public LinearTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup();
    }

    @TargetApi(11)
    public LinearTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setup();
    }

    @TargetApi(21)
    public LinearTabStrip(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setup();
    }

    private void setup() {
    }

    private <T, I> View createTabView(TabBar.Tab<T, I> tab) {
        View view = null;
        if (tab != null) {
            // For a DefaultTab this goes through the bar's inflateTabView and its renderer.
            view = tab.createView(getContext(), this);
            if (view != null)
                view.setOnClickListener(new TabClickListener<>(tab));
        }
        return view;
    }

    @Override
    public <T, I> TabBar.Tab<T, I> prepareTab(TabBar.Tab<T, I> tab) {
        // Tabs pass through unchanged, so the bar stores the same instance it was given.
        return tab;
    }

    public View getTabViewAt(int position) {
        return this.getChildAt(position);
    }

    @Override
    public <T, I> View getTabView(TabBar.Tab<T, I> tab) {
        // Correct only while every child was added through addTab at its tab's position.
        return this.getTabViewAt(tab.getPosition());
    }

    @Override
    public <T, I> void addTab(TabBar.Tab<T, I> tab, int i) {
        View view = this.createTabView(tab);
        if (view == null) {
            view = new View(getContext());
            view.setVisibility(View.GONE);
        }
        // No params are given, so the child gets the ones from generateDefaultLayoutParams below.
        this.addView(view, i);
        // A tab without a view is still recorded here and adds a hidden placeholder child.
        this.tabs.add(i, tab);
    }

    public int getTabCount() {
        return this.tabs.size();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        if (this.getOrientation() == HORIZONTAL) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A weight of 1 on every child splits the horizontal space among the tabs; the
            // vertical branch does the same along the height.
            layoutParams.weight = 1f;
            return layoutParams;
        }
        else if (this.getOrientation() == VERTICAL) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            return layoutParams;
        }
        return super.generateDefaultLayoutParams();
    }
}
