/*
 * View holder for HeaderItem rows that inflates adapter_counsel_header; its bind adds nothing
 * beyond the base class, so the row is static.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class HeaderHolder extends ReservationAdapter.ItemHolder<HeaderItem> {

    public HeaderHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.adapter_counsel_header);
    }

    @Override
    public void bind(HeaderItem item) {
        super.bind(item);
    }
}
