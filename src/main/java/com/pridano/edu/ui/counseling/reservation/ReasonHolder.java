/*
 * The text-entry row for the reservation reason. It holds the EditText bound by
 * ReasonHolder_ViewBinding and the form listener given at construction.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import com.pridano.edu.R;

public class ReasonHolder extends ReservationAdapter.ItemHolder<ReasonItem> {
    EditText reason;
    final ReservationAdapter.FormListener listener;

    public ReasonHolder(Context context, ViewGroup view, ReservationAdapter.FormListener listener) {
        super(context, view, R.layout.counsel_item_reservation_reason);
        this.listener = listener;
    }

    @Override
    public void bind(final ReasonItem item) {
        super.bind(item);

        // 事由文本修改监听
        reason.addTextChangedListener(new ReasonTextWatcher(this));
    }

}
