package com.pridano.edu.ui.student;

import android.edu.business.domain.Gender;
import android.support.v7.widget.RecyclerView;

import java.util.Date;

/**
 * Only onChanged is overridden, so only notifyDataSetChanged rebuilds the rows; item-range
 * notifications leave items as they are.
 */
class StudentCardObserver extends RecyclerView.AdapterDataObserver {

    final StudentCardAdapter adapter;

    StudentCardObserver(StudentCardAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Cleared first: with no context or no card the list stays empty and no rows show.
        adapter.items.clear();
        if (adapter.context != null && adapter.card != null) {
            // Header
            adapter.items.add(new StudentCardAdapter.HeaderItem(adapter.card));
            // Sticky Group 1
            adapter.items.add(new StudentCardAdapter.IconItem(2131231140, adapter.context.getResources().getText(2131755537)));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755533), adapter.card.school));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755524), adapter.card.clazz));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755534), adapter.card.seatNo));
            // entranceTime and birthday are epoch milliseconds, formatted as yyyy-MM-dd.
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755525), StudentCardAdapter.DATE_FORMAT.format(new Date(adapter.card.entranceTime))));
            // Sticky Group 2
            adapter.items.add(new StudentCardAdapter.IconItem(2131231139, adapter.context.getResources().getText(2131755536)));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755526), adapter.card.fullName));
            // Any gender other than FEMALE shows the second string.
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755527), adapter.context.getResources().getString(adapter.card.gender == Gender.FEMALE ? 2131755119 : 2131755120)));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755523), StudentCardAdapter.DATE_FORMAT.format(new Date(adapter.card.birthday))));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755530), adapter.card.nation));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755531), adapter.card.nativePlace));
            // The last argument picks the masking: 0 keeps three characters at each end, 1 and 2
            // mask everything.
            adapter.items.add(new StudentCardAdapter.IdentityItem(adapter.context.getResources().getText(2131755529), adapter.card.idNo, 0));
            adapter.items.add(new StudentCardAdapter.IdentityItem(adapter.context.getResources().getText(2131755532), adapter.card.permanentAddress, 1));
            adapter.items.add(new StudentCardAdapter.IdentityItem(adapter.context.getResources().getText(2131755535), adapter.card.township, 2));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(2131755528), adapter.card.guardian));
        }
    }
}
