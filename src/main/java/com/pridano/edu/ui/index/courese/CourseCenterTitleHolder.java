/*
 * Binds a section header row in the course grid. It shows the item's title, and only the "more"
 * icon is clickable: a tap passes the item's URL to onMoreClick. The listener may be null, in
 * which case the tap does nothing. The constructor is private, so instances come from create.
 */
package com.pridano.edu.ui.index.courese;

import android.content.Context;
import android.support.v4.app.g;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.HolderListener;
import com.pridano.edu.ui.index.BaseHolder;

public class CourseCenterTitleHolder
    extends BaseHolder<CourseCenterTitleItem> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    ImageView more;


    private CourseCenterTitleHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_course_center_title);
    }

    @Override
    public void bind(g fragment, final CourseCenterTitleItem item, final HolderListener listener) {
        title.setText(item.title);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick(item.url);
                }
            }
        });
    }

    public static CourseCenterTitleHolder create(Context context, ViewGroup parent) {
        return new CourseCenterTitleHolder(context, parent);
    }
}
