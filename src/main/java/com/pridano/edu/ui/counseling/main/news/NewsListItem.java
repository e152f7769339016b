/*
 * Wraps the news list shown in the banner row, keeping the given list itself rather than a copy;
 * it reports span 1 and type 2.
 */
package com.pridano.edu.ui.counseling.main.news;

import android.edu.business.domain.counseling.News;

import com.pridano.edu.ui.counseling.main.ListItem;

import java.util.List;

public class NewsListItem implements ListItem {
    final List<News> newsList;

    public NewsListItem(List<News> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 2;
    }
}
