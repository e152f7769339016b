/*
 * Shows a NewsTitleItem's title in the title view, and makes a click anywhere on the row call
 * openInfo through NewsTitleClickListener.
 */
package com.pridano.edu.ui.counseling.main.news;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;

public class NewsTitleHolder extends CounselingAdapter.ItemHolder<NewsTitleItem> {
    private Context context;
    TextView title;
    ImageView iconArrow;

    CounselingAdapter.CounselingListener callback;

    public NewsTitleHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.item_news_title);

        this.context = context;
        this.callback = callback;
    }

    @Override
    public void bind(NewsTitleItem item) {
        super.bind(item);

        String string = item.title;

        this.title.setText(string);
        // A new listener is attached on every bind; it reads callback only at click time, and
        // callback may be null.
        itemView.setOnClickListener(new NewsTitleClickListener(this));
    }

}
