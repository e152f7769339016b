package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Full-width row showing the single title carried by TitleItem.
 */
public class TitleHolder extends ReservationAdapter.ItemHolder<TitleItem> {

    TextView title;

    public TitleHolder(Context context, ViewGroup container) {
        super(context, container, 2131493012);
    }

    @Override
    public void bind(TitleItem item) {
        super.bind(item);
        this.title.setText(item.title);
    }
}
