/*
 * Binds one reservation-type cell of the three-column grid. It shows the type name, styles the
 * cell as selected or normal from the type's isCheck flag, sets margins by position and attaches a
 * click listener carrying the type. AdapterFormListener sets isCheck before the list rebuilds.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.edu.business.domain.counseling.ReferReservationType;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pridano.edu.R;

public class TypeHolder extends ReservationAdapter.ItemHolder<ReservationTypeItem> {

    TextView name;

    private final Context context;
    final ReservationAdapter.FormListener listener;

    TypeHolder(Context context, ViewGroup container, ReservationAdapter.FormListener listener) {
        super(context, container, R.layout.counsel_item_reservation_type);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(ReservationTypeItem item) {
        super.bind(item);
        final ReferReservationType type = item.referType;
        this.name.setText(type.typeName);

        // Types have only selected and normal states; no disabled styling applies here.
        if (type.isCheck) {
            this.name.setTextColor(ContextCompat.getColor(context, R.color.palette_primary));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, R.drawable.icon_tag_selected));
        } else {
            this.name.setTextColor(ContextCompat.getColor(context, R.color.palette_text_primary));
            ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, R.drawable.icon_tag_normal));
        }

        applyMargins(item);

        // A new listener is set on each bind, since a recycled holder may now show a different
        // type.
        itemView.setOnClickListener(new ReservationTypeClickListener(this, type));
    }

    /**
     * Items with isFirstColumn get inner spacing on the left and outer on the right, items with
     * isLastRow the reverse, and any other item gets outer on both sides. Params are reapplied on
     * each bind so recycled holders keep no stale margins.
     */
    private void applyMargins(ReservationTypeItem item) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (item.isFirstColumn) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_inner);
        } else if (item.isLastRow) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_inner);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
        } else {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_grid_outer);
        }
        itemView.setLayoutParams(params);
    }
}
