/*
 * Applies form edits from the list's row holders to the shared ReservationAdapter state. Each
 * callback writes the new value into an adapter field. Every callback except the reason edit then
 * calls notifyDataSetChanged, so the registered ItemsObserver rebuilds the rows from those fields.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferReservationType;
import android.edu.business.domain.counseling.ReferTime;
import android.text.TextUtils;

import com.pridano.edu.util.ListUtil;

class AdapterFormListener implements ReservationAdapter.FormListener {

    final ReservationAdapter adapter;

    AdapterFormListener(ReservationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReasonChanged(CharSequence s) {
        // Rows are not rebuilt here, so typing in the reason field never triggers a full rebind of
        // the list.
        adapter.reason = s.toString();
    }

    @Override
    public void onDateChanged(long date) {
        adapter.date = date;
        if (adapter.callback != null) {
            adapter.callback.onDateChanged(date);
        }
        // A new date drops the loaded slot and type lists, so the rebuilt list shows empty period
        // and type sections until setConfig supplies new lists.
        adapter.resetSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeSelected(String typeId) {
        adapter.selectedTypeId = typeId;
        if (ListUtil.isNotEmpty(adapter.types)) {
            for (ReferReservationType referType : adapter.types) {
                // Only entries whose id equals typeId stay checked, so selecting a type unchecks
                // the others; TextUtils.equals also treats two nulls as equal.
                referType.isCheck = TextUtils.equals(referType.id, typeId);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTimeSelected(String timeId) {
        adapter.selectedTimeId = timeId;
        if (ListUtil.isNotEmpty(adapter.times)) {
            for (ReferTime referTime : adapter.times) {
                referTime.isCheck = TextUtils.equals(referTime.id, timeId);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
