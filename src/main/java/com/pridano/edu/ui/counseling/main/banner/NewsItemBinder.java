/*
 * Builds and fills news banner pages. createView inflates the page layout and stores its child
 * views in fields, and bind writes one News into those fields and sets a NewsClickListener on the
 * page. bind uses the stored fields, not lookups in its view argument, so each bind must follow
 * createView for the same page, as BannerPagerAdapter.createItemView does. A null News shows an
 * empty title, zero reads, the date of timestamp 0, no top badge and a hidden image.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.content.Context;
import android.edu.business.domain.counseling.News;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsItemBinder implements ItemFactory<News> {

    private Context context;
    private TextView title;
    private TextView readNumView;
    private TextView time;
    private ImageView top;
    private ImageView image;

    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    CounselingAdapter.CounselingListener callback;

    public NewsItemBinder(Context context, CounselingAdapter.CounselingListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.counsel_item_header_page, null, false);
        title = view.findViewById(R.id.title);
        readNumView = view.findViewById(R.id.read_num);
        time = view.findViewById(R.id.time);
        top = view.findViewById(R.id.top);
        image = view.findViewById(R.id.news_img);
        return view;
    }

    @Override
    public void bind(int position, News news, View view) {
        boolean hasNews = news != null;
        title.setText(hasNews ? news.title : "");

        int readNum = hasNews ? news.readNum : 0;
        readNumView.setText(context.getString(R.string.read_num, readNum));
        time.setText(dateFormat.format(new Date(hasNews ? news.timingTime : 0L)));
        top.setVisibility(hasNews && news.top ? View.VISIBLE : View.GONE);

        // Glide shows the fallback drawable for a null source and the placeholder while loading,
        // and the next line hides the image whenever the cover is null or empty.
        GlideApp.with(context)
                .load(hasNews ? news.cover : null)
                .fallbackId(R.drawable.empty_img_forum)
                .placeholderId(R.drawable.empty_img_forum)
                .into(image);
        image.setVisibility(news == null || TextUtils.isEmpty(news.cover) ? View.GONE : View.VISIBLE);

        view.setOnClickListener(new NewsClickListener(this, hasNews, news));
    }
}
