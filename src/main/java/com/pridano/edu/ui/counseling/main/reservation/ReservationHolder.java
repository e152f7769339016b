/*
 * Fills one reservation row from a ReservationTodayItem. The time heading is always shown, while
 * student, class, type and time range appear only when the day's entry has a reservation detail. A
 * click on the row calls openReservation.
 */
package com.pridano.edu.ui.counseling.main.reservation;

import android.content.Context;
import android.edu.business.domain.counseling.ReservationDetail;
import android.edu.business.domain.counseling.ReservationToday;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;

public class ReservationHolder extends CounselingAdapter.ItemHolder<ReservationTodayItem> {
    private Context context;
    TextView timeName;
    TextView name;
    TextView time;
    TextView clazz;
    TextView typeName;

    CounselingAdapter.CounselingListener callback;

    public ReservationHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.item_reservation_today);

        this.context = context;
        this.callback = callback;
    }

    @Override
    public void bind(ReservationTodayItem item) {
        super.bind(item);

        // A null todayReferList makes this line throw, so the item must have it set before bind.
        ReservationToday todayReferList = item.todayReferList;
        ReservationDetail psychoRefer = todayReferList.psychoRefer;

        // With no psychoRefer, each detail view gets an empty string, so a holder bound again
        // clears text left from its earlier item.
        boolean effective = psychoRefer != null;

        this.timeName.setText(todayReferList.timeTitle);

        this.name.setText(effective ? psychoRefer.studentName : "");
        this.clazz.setText(effective ? psychoRefer.className : "");
        this.typeName.setText(effective ? psychoRefer.typeName : "");
        this.time.setText(effective ? psychoRefer.timeRange : "");

        // Replaced on each bind; the listener checks the callback for null when clicked.
        itemView.setOnClickListener(new ReservationItemClickListener(this));
    }

}
