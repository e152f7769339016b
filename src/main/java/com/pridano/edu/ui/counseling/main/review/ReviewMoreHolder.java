/*
 * A row with no data of its own. It inflates the view-more layout and keeps the given listener as
 * callback. Each bind attaches a ReviewMoreClickListener, so clicks go to whatever callback holds
 * at that moment.
 */
package com.pridano.edu.ui.counseling.main.review;

import android.content.Context;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.R;

public class ReviewMoreHolder extends CounselingAdapter.ItemHolder<ReviewMoreItem> {
    private Context context;
    CounselingAdapter.CounselingListener callback;

    public ReviewMoreHolder(Context context, ViewGroup view, CounselingAdapter.CounselingListener listener) {
        super(context, view, R.layout.counsel_item_review_view_more);
        this.context = context;
        this.callback = listener;
    }

    @Override
    public void bind(final ReviewMoreItem item) {
        super.bind(item);
        // Nothing else is bound, because ReviewMoreItem carries no fields.
        itemView.setOnClickListener(new ReviewMoreClickListener(this));
    }

}
