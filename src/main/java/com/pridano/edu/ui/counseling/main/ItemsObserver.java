/*
 * Rebuilds the adapter's row list from its Counseling whenever the adapter reports a full data
 * change. Sections are added in a fixed order: optional tips, the function row, optional news, the
 * request section, then optional activities. Each section is followed by a HeaderItem. The request
 * section is always present and shows an empty row when there is no referral progress. Only
 * onChanged is overridden, so finer-grained notifications leave the list unchanged.
 */
package com.pridano.edu.ui.counseling.main;

import android.edu.business.domain.counseling.News;
import android.edu.business.domain.counseling.PsyActivity;
import android.edu.business.domain.counseling.TopMsg;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.ui.counseling.main.action.ActionFooterItem;
import com.pridano.edu.ui.counseling.main.action.ActionItem;
import com.pridano.edu.ui.counseling.main.apply.EmptyItem;
import com.pridano.edu.ui.counseling.main.apply.ProgressItem;
import com.pridano.edu.ui.counseling.main.function.FunctionItem2;
import com.pridano.edu.ui.counseling.main.header.HeaderItem;
import com.pridano.edu.ui.counseling.main.news.NewsListItem;
import com.pridano.edu.ui.counseling.main.news.NewsTitleItem;
import com.pridano.edu.ui.counseling.main.tip.TipItem;
import com.pridano.edu.util.ListUtil;

import java.util.List;
import com.pridano.edu.R;

class ItemsObserver extends RecyclerView.AdapterDataObserver {
    final CounselingAdapter adapter;

    ItemsObserver(CounselingAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // adapter.counseling must already be set, otherwise the read on the next line throws.
        adapter.items.clear();
        List<TopMsg> tips = adapter.counseling.topMsg;
        if(ListUtil.isNotEmpty(tips)) {
            adapter.items.add(new TipItem(tips));
            adapter.items.add(new HeaderItem());
        }
        adapter.items.add(new FunctionItem2(adapter.counseling.psychoVideoUrl));
        adapter.items.add(new HeaderItem());

        List<News> newses = adapter.counseling.infoList;
        if(ListUtil.isNotEmpty(newses)) {
            adapter.items.add(new NewsTitleItem(adapter.context.getString(R.string.psy_counseling_title)));
            // All the news go into a single NewsListItem row rather than one row each.
            adapter.items.add(new NewsListItem(newses));
            adapter.items.add(new HeaderItem());
        }

        adapter.items.add(new NewsTitleItem(adapter.context.getString(R.string.psy_request)));
        // referProgress was set by setCounseling alongside counseling, so it belongs to the same
        // data.
        if(adapter.referProgress == null)
            adapter.items.add(new EmptyItem());
        else
            adapter.items.add(new ProgressItem(adapter.referProgress));
        adapter.items.add(new HeaderItem());

        List<PsyActivity> activityes = adapter.counseling.activityList;
        if(ListUtil.isNotEmpty(activityes)) {
            // Example: no tips, two news items, and three activities of which one is null give
            // Function, Header, NewsTitle, NewsList, Header, NewsTitle, Empty or Progress, Header,
            // ActionFooter, two Action rows and Header, for 12 rows in all.
            adapter.items.add(new ActionFooterItem());
            for (PsyActivity activity : activityes)
                if(activity != null)
                    adapter.items.add(new ActionItem(activity));
            adapter.items.add(new HeaderItem());
        }
    }
}
