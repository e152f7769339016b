/*
 * Binds an AdItem row by copying each ad's message and url into parallel lists and restarting the
 * TimeTextSwitcher with them. Text selection is wired back to the IndexCallback, and so is the
 * invited-friends click.
 */
package com.pridano.edu.ui.index.ad;

import android.content.Context;
import android.edu.business.domain.AdColumnItem;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.widget.TimeTextSwitcher;

import java.util.ArrayList;
import java.util.List;

public class AdHolder extends IndexAdapter.CompareHolder<AdItem> {

    TimeTextSwitcher timeTextSwitcher;
    TextView invitedFriends;

    AdHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.ad_item);
    }

    public static AdHolder create(Context context, ViewGroup parent) {
        return new AdHolder(context, parent);
    }

    @Override
    public void bind(Fragment fragmentManager, AdItem item, IndexCallback callback) {
        super.bind(fragmentManager, item, callback);
        List<String> ads = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        // Null entries are skipped in both lists together, which keeps them index-aligned: ads [A,
        // null, B] give messages [A, B] and urls [A.url, B.url].
        for (AdColumnItem adItem : item.column.ads) {
            if (adItem == null) {
                continue;
            }
            ads.add(adItem.message);
            urls.add(adItem.url);
        }
        // The switcher is stopped before its lists and callback are replaced and is started again
        // only afterwards, because a recycled holder may still be cycling the previous item's ads.
        timeTextSwitcher.stop();
        timeTextSwitcher.setStringList(ads);
        timeTextSwitcher.setUrls(urls);
        timeTextSwitcher.setCallback(new AdTextCallback(this, callback));
        timeTextSwitcher.start();
        invitedFriends.setOnClickListener(new AdClickListener(this, callback));
    }
}
