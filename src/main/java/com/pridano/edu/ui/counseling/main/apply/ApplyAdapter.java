/*
 * Horizontal list adapter that draws a referral's progress as a row of steps. Callers set a
 * ReferProgress with setProgress and then call notifyDataSetChanged. The ApplyDataObserver
 * registered in the constructor reacts by rebuilding items as one StepItem per non-null step.
 * NormalHolder then compares each step's index with progress.curStep and stepStatus to pick the
 * connector line images, the point image and the name color.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.content.Context;
import android.edu.business.domain.counseling.ReferProgress;
import android.edu.business.domain.counseling.ReferStep;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.ui.counseling.main.ListItem;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class ApplyAdapter extends RecyclerView.Adapter<ApplyAdapter.ApplyHolderBase> {
    /**
     * Filled only by ApplyDataObserver; each entry's view type comes from its getType.
     */
    List<ListItem> items = new ArrayList<>();
    ReferProgress progress;

    private ApplyCallback callback;
    private final RecyclerView.AdapterDataObserver dataObserver;
    private final Context context;

    ApplyAdapter(Context context) {
        // Registering in the constructor means every notifyDataSetChanged rebuilds items from the
        // current progress.
        this.dataObserver = new ApplyDataObserver(this);
        this.context = context;
        this.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ApplyHolderBase holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Only stores the value; items stay as they were until notifyDataSetChanged runs the observer.
     */
    void setProgress(ReferProgress progress) {
        this.progress = progress;
    }

    @Override
    public ApplyHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0, which StepItem reports, produces a holder; any other type yields null.
        switch (viewType) {
            case 0:
                return new NormalHolder(context, parent, callback);
        }
        return null;
    }

    public interface ApplyCallback {

    }

    /**
     * One step cell. index is the step's position in progress.steps, and first and last mark the
     * ends of that list, not of items.
     */
    public static class StepItem implements ListItem {
        final ReferStep step;
        final int index;
        final boolean first;
        final boolean last;
        final ReferProgress progress;

        StepItem(int index, boolean first, boolean last, ReferStep step, ReferProgress progress) {
            this.step = step;
            this.index = index;
            this.first = first;
            this.last = last;
            this.progress = progress;
        }

        @Override
        public int getSpanSize() {
            return 1;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * Base for step holders; bind does nothing by default, and subclasses override it to fill
     * their views.
     */
    public static abstract class ApplyHolderBase<T extends ListItem> extends BaseViewHolder {
        public ApplyHolderBase(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        public void bind(T item) {

        }
    }

    public static class NormalHolder extends ApplyHolderBase<StepItem> {
        private final Context context;

        ImageView statusLeft;
        ImageView statusRight;
        ImageView status;
        TextView statusName;

        public NormalHolder(Context context, ViewGroup parent, ApplyCallback callback) {
            super(context, parent, R.layout.counsel_item_progress_step);
            this.context = context;
        }

        @Override
        public void bind(StepItem item) {
            super.bind(item);
            ReferProgress p = item.progress;
            ReferStep s = item.step;
            // Connector lines follow the step's place relative to the current one. A later step
            // gets a gray right line, the current step gets primary on its left and gray on its
            // right, and an earlier step gets primary on both sides. setImageResource(0) clears
            // the line at the row's first and last ends. With four steps and curStep 2, index 0
            // has no left line and a primary right, index 1 is primary on both sides, index 2 is
            // primary then gray, and index 3 shows no right line.
            if (p.curStep < item.index) {
                if (item.last) {
                    statusRight.setImageResource(0);
                } else {
                    statusRight.setImageResource(R.drawable.ic_step_line_gray);
                }
            } else if (p.curStep == item.index) {
                // For the current step the last and first checks exclude each other, so a step
                // that is both only has its right line cleared.
                if (item.last) {
                    statusRight.setImageResource(0);
                } else if (item.first) {
                    statusLeft.setImageResource(0);
                } else {
                    statusLeft.setImageResource(R.drawable.ic_step_line_primary);
                    statusRight.setImageResource(R.drawable.ic_step_line_gray);
                }
            } else {
                if (item.first) {
                    statusLeft.setImageResource(0);
                } else {
                    statusLeft.setImageResource(R.drawable.ic_step_line_primary);
                }
                statusRight.setImageResource(R.drawable.ic_step_line_primary);
            }
            // Step point: earlier steps use the primary point and color. The current step depends
            // on stepStatus: 0 gives primary, 1 gives the current icon in the warning color, and
            // any other value gives gray. Later steps are gray.
            if (p.curStep > item.index) {
                status.setImageResource(R.drawable.ic_step_point_primary);
                statusName.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
            } else if (p.curStep == item.index) {
                if (p.stepStatus == 0) {
                    status.setImageResource(R.drawable.ic_step_point_primary);
                    statusName.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
                } else if (p.stepStatus == 1) {
                    status.setImageResource(R.drawable.ic_step_current);
                    statusName.setTextColor(ContextCompat.getColor(context, R.color.color_text_warning));
                } else {
                    status.setImageResource(R.drawable.ic_step_point_gray);
                    statusName.setTextColor(ContextCompat.getColor(context, R.color.palette_text_tertiary));
                }
            } else {
                status.setImageResource(R.drawable.ic_step_point_gray);
                statusName.setTextColor(ContextCompat.getColor(context, R.color.palette_text_tertiary));
            }
            statusName.setText(s.stepName);
        }
    }
}
