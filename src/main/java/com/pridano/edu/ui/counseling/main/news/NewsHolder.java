/*
 * Feeds a NewsListItem's news list into a BannerView, pausing auto scrolling while the data is
 * replaced and starting it again afterwards. One NewsItemBinder, made with the callback at
 * construction, serves every bind.
 */
package com.pridano.edu.ui.counseling.main.news;

import android.content.Context;
import android.edu.business.domain.counseling.News;
import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.ui.counseling.main.banner.BannerView;
import com.pridano.edu.ui.counseling.main.banner.NewsItemBinder;

import java.util.List;

public class NewsHolder extends CounselingAdapter.ItemHolder<NewsListItem> {
    private Context context;
    private CounselingAdapter.CounselingListener callback;
    BannerView<News> bannerView;
    private NewsItemBinder bannerAdapter;

    public NewsHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.item_news);

        this.context = context;
        this.callback = callback;

        bannerAdapter = new NewsItemBinder(context, this.callback);
    }

    @Override
    public void bind(NewsListItem item) {
        super.bind(item);

        // Auto scrolling is halted before the data changes and restarted only after all setup, as
        // the last step.
        bannerView.stopAutoScroll();

        List<News> newsList = item.newsList;
        // Loops only with two or more entries: three items loop, while a single item or an empty
        // list does not; a null list throws here.
        bannerView.setLoop(newsList.size() > 1);
        bannerView.setData(newsList, bannerAdapter);
        bannerView.setFullScreen(false, 0);
        bannerView.startAutoScroll();
    }

}
