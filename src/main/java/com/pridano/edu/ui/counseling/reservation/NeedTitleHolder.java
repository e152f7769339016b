package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Section title row. It shows only SectionItem.title.
 */
public class NeedTitleHolder extends ReservationAdapter.ItemHolder<SectionItem> {
    TextView title;

    NeedTitleHolder(Context context, ViewGroup view) {
        super(context, view, 2131493014);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);

        this.title.setText(item.title);
    }
}
