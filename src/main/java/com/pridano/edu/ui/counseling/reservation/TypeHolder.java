package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.edu.business.domain.counseling.ReferReservationType;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Grid cell for one reservation type. A checked type gets the highlighted text color and
 * background.
 */
public class TypeHolder extends ReservationAdapter.ItemHolder<ReservationTypeItem> {

    TextView name;

    private final Context context;
    final ReservationAdapter.FormListener listener;

    TypeHolder(Context context, ViewGroup container, ReservationAdapter.FormListener listener) {
        super(context, container, 2131493020);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(ReservationTypeItem item) {
        super.bind(item);
        final ReferReservationType type = item.referType;
        this.name.setText(type.typeName);

        // Both branches set both color and background, so a recycled view never keeps another
        // type's checked look.
        if (type.isCheck) {
            this.name.setTextColor(ContextCompat.getColor(context, 2131099856));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, 2131231200));
        } else {
            this.name.setTextColor(ContextCompat.getColor(context, 2131099859));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, 2131231199));
        }

        // Margins are reset on each bind because recycled views keep the earlier values.
        applyMargins(item);

        // The listener is rebuilt each bind, so it carries the type shown now.
        itemView.setOnClickListener(new ReservationTypeClickListener(this, type));
    }

    /**
     * Outer margin on the first column and on cells flagged isLastRow, inner margin on both sides
     * otherwise.
     */
    private void applyMargins(ReservationTypeItem item) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (item.isFirstColumn) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(2131165435);
            params.leftMargin = context.getResources().getDimensionPixelOffset(2131165434);
        } else if (item.isLastRow) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(2131165434);
            params.leftMargin = context.getResources().getDimensionPixelOffset(2131165435);
        } else {
            params.rightMargin = context.getResources().getDimensionPixelOffset(2131165435);
            params.leftMargin = context.getResources().getDimensionPixelOffset(2131165435);
        }
        itemView.setLayoutParams(params);
    }
}
