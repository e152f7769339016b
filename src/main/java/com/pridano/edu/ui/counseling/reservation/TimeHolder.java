package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.edu.business.domain.counseling.ReferTime;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Grid cell for one time slot. It shows the title, the range and an availability label, and styles
 * itself by enabled or checked state.
 */
public class TimeHolder extends ReservationAdapter.ItemHolder<TimeItem> {

    TextView name;
    TextView time;
    TextView enable;

    private final Context context;
    final ReservationAdapter.FormListener listener;

    TimeHolder(Context context, ViewGroup container, ReservationAdapter.FormListener listener) {
        super(context, container, 2131493017);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads everything from item.referTime. ItemsObserver only creates TimeItems for non-null
     * ReferTime entries.
     */
    @Override
    public void bind(TimeItem item) {
        super.bind(item);

        final ReferTime time = item.referTime;
        final boolean enable = time.enable;

        this.name.setText(time.title);
        this.time.setText(time.timeRange);
        // The label depends only on time.enable, not on isCheck.
        this.enable.setText(context.getString(enable ? 2131755444 : 2131755449));

        applyStateColors(time, enable);
        applyMargins(item);

        // A new listener on every bind captures the current enable flag and slot, so a recycled
        // view never acts on an earlier slot.
        itemView.setOnClickListener(new TimeClickListener(this, enable, time));
    }

    /**
     * The first column gets one margin on the left and another on the right, and the last column
     * the mirror of it. Middle cells get the same margin on both sides. The margins are set on
     * every bind because recycled views keep the previous cell's values.
     */
    private void applyMargins(TimeItem item) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (item.isFirstColumn) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(2131165435);
            params.leftMargin = context.getResources().getDimensionPixelOffset(2131165434);
        } else if (item.isLastColumn) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(2131165434);
            params.leftMargin = context.getResources().getDimensionPixelOffset(2131165435);
        } else {
            params.rightMargin = context.getResources().getDimensionPixelOffset(2131165435);
            params.leftMargin = context.getResources().getDimensionPixelOffset(2131165435);
        }
        itemView.setLayoutParams(params);
    }

    /**
     * Disabled wins over checked: a disabled slot gets the disabled look even when isCheck is
     * true.
     */
    private void applyStateColors(ReferTime time, boolean enable) {
        if (!enable) {
            this.name.setTextColor(ContextCompat.getColor(context, 2131099727));
            this.time.setTextColor(ContextCompat.getColor(context, 2131099727));
            this.enable.setTextColor(ContextCompat.getColor(context, 2131099727));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, 2131231198));
        } else if (time.isCheck) {
            this.name.setTextColor(ContextCompat.getColor(context, 2131099856));
            this.time.setTextColor(ContextCompat.getColor(context, 2131099856));
            this.enable.setTextColor(ContextCompat.getColor(context, 2131099856));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, 2131231200));
        } else {
            this.name.setTextColor(ContextCompat.getColor(context, 2131099859));
            this.time.setTextColor(ContextCompat.getColor(context, 2131099863));
            this.enable.setTextColor(ContextCompat.getColor(context, 2131099856));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, 2131231199));
        }
    }
}
