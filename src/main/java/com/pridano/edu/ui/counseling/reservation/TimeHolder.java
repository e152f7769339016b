/*
 * Binds one time-slot cell of the three-column grid. It shows the slot's title, time range and a
 * bookable label, colors the cell by state, sets margins by column and attaches a fresh click
 * listener. State comes from the ReferTime itself (enable and isCheck). AdapterFormListener
 * updates isCheck before the list rebuilds, so a selection change appears when cells are rebound.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.edu.business.domain.counseling.ReferTime;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pridano.edu.R;

public class TimeHolder extends ReservationAdapter.ItemHolder<TimeItem> {

    TextView name;
    TextView time;
    TextView enable;

    private final Context context;
    final ReservationAdapter.FormListener listener;

    TimeHolder(Context context, ViewGroup container, ReservationAdapter.FormListener listener) {
        super(context, container, R.layout.counsel_item_reservation_slot);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(TimeItem item) {
        super.bind(item);

        final ReferTime time = item.referTime;
        // The bookable flag picks the label, the colors, and is passed on to TimeClickListener.
        final boolean enable = time.enable;

        this.name.setText(time.title);
        this.time.setText(time.timeRange);
        this.enable.setText(context.getString(enable ? R.string.psy_reservation_book : R.string.psy_reservation_not_book));

        applyStateColors(time, enable);
        applyMargins(item);

        // A new listener is set on every bind because recycled holders move to other slots, and
        // the old listener would carry the previous slot.
        itemView.setOnClickListener(new TimeClickListener(this, enable, time));
    }

    /**
     * First column gets inner spacing on the left and outer on the right, last column the reverse,
     * and middle cells outer on both sides. Params are mutated and reapplied on every bind so a
     * recycled holder drops the previous column's margins.
     */
    private void applyMargins(TimeItem item) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (item.isFirstColumn) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_inner);
        } else if (item.isLastColumn) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_inner);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
        } else {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
        }
        itemView.setLayoutParams(params);
    }

    /**
     * Disabled wins over checked, so an unbookable slot is greyed even if isCheck is set. Checked
     * cells use the primary color throughout; normal cells use primary and tertiary text with a
     * primary-colored label.
     */
    private void applyStateColors(ReferTime time, boolean enable) {
        if (!enable) {
            this.name.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint));
            this.time.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint));
            this.enable.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, R.drawable.icon_tag_disabled));
        } else if (time.isCheck) {
            this.name.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
            this.time.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
            this.enable.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, R.drawable.icon_tag_selected));
        } else {
            this.name.setTextColor(ContextCompat.getColor(context, R.color.palette_text_primary));
            this.time.setTextColor(ContextCompat.getColor(context, R.color.palette_text_tertiary));
            this.enable.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, R.drawable.icon_tag_normal));
        }
    }
}
