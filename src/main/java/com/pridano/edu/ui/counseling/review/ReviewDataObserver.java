/*
 * Rebuilds ReviewAdapter's flat row list from referDetail and referProgress each time the adapter
 * reports a full change, so notifyDataSetChanged is how rows are refreshed. Rows always come in
 * the same order: the student row, the basic-information section, then a placeholder and the
 * progress section. Either source may be null, so the detail and progress responses can arrive in
 * any order. Each showReferDetail or showReferProgress call rebuilds every row from both sources.
 */
package com.pridano.edu.ui.counseling.review;

import android.edu.business.domain.counseling.PsychoRefer;
import android.edu.business.domain.counseling.ReferStep;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

import java.util.Date;
import java.util.List;
import com.pridano.edu.R;

class ReviewDataObserver extends RecyclerView.AdapterDataObserver {

    final ReviewAdapter adapter;

    ReviewDataObserver(ReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Cleared first so that each notification rebuilds the list from scratch instead of adding
        // to the old rows.
        adapter.items.clear();

        if (adapter.referDetail != null) {
            // The student row is added whenever a detail exists, even when psychoRefer is null.
            adapter.items.add(new ReviewAdapter.StudentItem(adapter.referDetail.student));
            PsychoRefer psychoRefer = adapter.referDetail.psychoRefer;
            if (psychoRefer != null) {
                //-------------------- 基本信息 --------------------
                adapter.items.add(new ReviewAdapter.TitleItem(adapter.context.getString(R.string.psy_review_title), R.drawable.ic_title_detail));
                adapter.items.add(new ReviewAdapter.TextItem(adapter.context.getString(R.string.psy_counseling_school), psychoRefer.schoolName));
                // createTime is read as epoch milliseconds by the Date(long) constructor and
                // formatted with the adapter's dateFormat.
                adapter.items.add(new ReviewAdapter.TextItem(adapter.context.getString(R.string.psy_review_request_time), adapter.dateFormat.format(new Date(psychoRefer.createTime))));
                adapter.items.add(new ReviewAdapter.TextItem(adapter.context.getString(R.string.psy_review_request_type), psychoRefer.typeName));
                adapter.items.add(new ReviewAdapter.TextItem(adapter.context.getString(R.string.psy_review_request_reason), psychoRefer.intro));
                // The image row is added only when the refer has at least one image.
                if (ListUtil.isNotEmpty(psychoRefer.images)) {
                    adapter.items.add(new ReviewAdapter.ImageListItem(adapter.context.getString(R.string.quality_student_photo_instruction), psychoRefer.images));
                }
            }
        }

        if (adapter.referProgress != null) {
            // The placeholder is added whenever progress exists, even when the progress has no
            // steps.
            adapter.items.add(new ReviewAdapter.PlaceholderItem());

            List<ReferStep> steps = adapter.referProgress.steps;
            if (ListUtil.isNotEmpty(steps)) {
                //-------------------- 反馈信息 --------------------
                adapter.items.add(new ReviewAdapter.TitleItem(adapter.context.getString(R.string.flow_examine_title), R.drawable.ic_title_progress));
                adapter.items.add(new ReviewAdapter.EmptyItem());

                // lastIndex lets each ProgressItem know whether it is the final step. For example,
                // three steps get indices 0, 1 and 2, and only index 2 is passed true; each item
                // also gets its index and curStep.
                int lastIndex = steps.size() - 1;
                for (int i = 0; i < steps.size(); i++) {
                    ReferStep step = steps.get(i);
                    adapter.items.add(new ReviewAdapter.ProgressItem(step, adapter.referProgress.stepStatus,
                            i == lastIndex, adapter.referProgress.curStep, i));
                }

                adapter.items.add(new ReviewAdapter.EmptyItem());
            }
        }
    }
}
