/*
 * Shows rotating tip messages. bind drops null messages, hands their texts and urls to a
 * TimeTextSwitcher, and shows the date of the first message. When the switcher moves to a new
 * index, TipTimeListener calls showTime with the filtered list, so the date follows the visible
 * text. A selected url reaches callback through TipLinkListener.
 */
package com.pridano.edu.ui.counseling.main.tip;

import android.content.Context;
import android.edu.business.domain.counseling.TopMsg;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.widget.TimeTextSwitcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

public class TipHolder extends CounselingAdapter.ItemHolder<TipItem> {
    TimeTextSwitcher timeTextSwitcher;
    TextView time;
    private SimpleDateFormat dateFormat;

    private Context context;
    CounselingAdapter.CounselingListener callback;

    public TipHolder(Context context, ViewGroup view, CounselingAdapter.CounselingListener listener) {
        super(context, view, R.layout.counsel_item_tip);
        this.context = context;
        this.dateFormat = new SimpleDateFormat("MM-dd", Locale.SIMPLIFIED_CHINESE);
        this.callback = listener;
    }

    /**
     * index must be a valid position in messages. The list passed in is the null-free one, so it
     * has one entry for each switcher text.
     */
    final void showTime(List<TopMsg> messages, int index) {
        long n = messages.get(index).createTime;
        this.time.setText(this.dateFormat.format(new Date(n)));
    }

    @Override
    public void bind(final TipItem item) {
        super.bind(item);
        // Null messages are skipped, so texts, urls and the shown messages stay the same length
        // and stay paired by position.
        List<String> texts = new ArrayList();
        List<String> urls = new ArrayList();
        List<TopMsg> shown = new ArrayList();
        List<TopMsg> messages = item.messages;
        for (TopMsg topMsg : messages) {
            if (topMsg != null) {
                texts.add(topMsg.msg);
                urls.add(topMsg.url);
                shown.add(topMsg);
            }
        }

        // 时间及消息内容
        if (!shown.isEmpty()) {
            // The guard is needed because get(0) on an empty list throws. With no messages, the
            // time view keeps whatever text it had before.
            showTime(shown, 0);
        }
        // The switcher is stopped before its lists and listeners are replaced, then restarted once
        // everything is set; 3000 is passed as its flip interval.
        timeTextSwitcher.stop();
        timeTextSwitcher.setFlipInterval(3000);
        timeTextSwitcher.setStringList(texts);
        timeTextSwitcher.setUrls(urls);
        // The listener receives the filtered list, not item.messages, so an index from the
        // switcher points to the same message as in texts.
        timeTextSwitcher.setIndexListener(new TipTimeListener(this, shown));
        timeTextSwitcher.setCallback(new TipLinkListener(this));
        timeTextSwitcher.start();
    }

}
