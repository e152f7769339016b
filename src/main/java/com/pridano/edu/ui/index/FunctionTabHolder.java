/*
 * Draws the tab row that switches between an in/out view (tab 1) and a schedule view (tab 2), plus
 * a "more" area and an unread marker. bind marks the shown tab and attaches new click listeners on
 * every call. A tab click updates selectedTab and the selected states and then reports to the tab
 * listener, while a "more" click goes to the HolderListener.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

/**
 * 密切关注，日程Tab卡片
 */

public class FunctionTabHolder extends IndexHolders.BaseHolder<FunctionTabItem> {
    @BindView(R.id.more_group)
    View moreGroup;
    @BindView(R.id.in_out)
    TextView inOut;
    @BindView(R.id.schedule)
    TextView schedule;
    @BindView(R.id.unread_count)
    ImageView unreadCount;

    /**
     * Remembers the last tab picked on this holder; each bind resets it to the showTab passed in.
     */
    private int selectedTab;

    FunctionTabHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_baby_tab);
    }

    @Override
    public void bind(android.support.v4.app.g fragment, FunctionTabItem item, OnTabSelectedListener tabListener, int showTab, HolderListener listener) {
        this.selectedTab = showTab;
        selectTab(selectedTab);
        // The unread marker shows only when the item's unreadCount is above 0.
        unreadCount.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);

        // Listeners are replaced on each bind, so they always use the tabListener and listener of
        // the latest bind.
        schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 2;
                selectTab(selectedTab);
                // The selection states change even when tabListener is null; only the callback is
                // skipped.
                if (tabListener != null) {
                    tabListener.onTabSelected(selectedTab);
                }
            }
        });
        inOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 1;
                selectTab(selectedTab);
                if (tabListener != null) {
                    tabListener.onTabSelected(selectedTab);
                }
            }
        });
        moreGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The "more" click only calls onMoreClick and does not change the selected
                    // tab.
                    listener.onMoreClick();
                }
            }
        });
    }

    /**
     * Only values 1 and 2 are handled; any other value, such as a showTab of 0, leaves both tabs'
     * selected states as they were.
     */
    private void selectTab(int selectedTab) {
        switch (selectedTab) {
            case 1:
                inOut.setSelected(true);
                schedule.setSelected(false);
                break;
            case 2:
                inOut.setSelected(false);
                schedule.setSelected(true);
                break;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int selectedTab);
    }
}
