/*
 * Renders each tab as a text view showing the title that the pager adapter gives for the tab's
 * position. A new view is inflated only when no convertView is passed, and it gets equal weight so
 * the tabs share the bar's width. A reused view keeps its layout parameters and only has its text
 * updated. resolveTab returns the tab unchanged.
 */
package com.pridano.edu.ui.psy.archive;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.ui.tab.TabBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.R;

public class TabTitleRenderer extends TabBar.SelectableRenderer<TabBar.TabData, Object> {
    private PagerAdapter adapter;

    TabTitleRenderer(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View createView(Context context, TabBar.Tab<TabBar.TabData, Object> tab, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(com.pridano.edu.R.layout.recycle_item_tab, parent, false);
            // Weight 1 on every inflated tab gives each tab an equal share of the bar when the
            // parent is a LinearLayout.
            LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpParams.weight = 1;
            convertView.setLayoutParams(lpParams);
        }
        // The text id comes from the R class imported at the top, while the layout comes from
        // com.pridano.edu.R.
        TextView title = (TextView) convertView.findViewById(R.id.text);
        PagerAdapter adapter = this.adapter;
        // With no adapter set, the text stays as inflated or as it was last set on the reused
        // view.
        if (null != adapter) {
            title.setText(adapter.getPageTitle(tab.getPosition()));
        }
        return convertView;
    }

    @Override
    public TabBar.Tab<TabBar.TabData, Object> resolveTab(TabBar.Tab<TabBar.TabData, Object> tab) {
        return tab;
    }
}
