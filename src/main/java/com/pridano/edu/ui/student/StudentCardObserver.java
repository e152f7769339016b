/*
 * Rebuilds the adapter's row list from its current student card whenever the adapter reports a
 * full data change, so calling notifyDataSetChanged after setting the card or avatar is what fills
 * the list. Rows come out in a fixed order: a header; a school group with its icon row and four
 * detail rows; then a personal group with an icon row, five detail rows, three identity rows and a
 * guardian row. The observer reads and writes the adapter's package-visible fields directly.
 */
package com.pridano.edu.ui.student;

import android.edu.business.domain.Gender;
import android.support.v7.widget.RecyclerView;

import java.util.Date;
import com.pridano.edu.R;

class StudentCardObserver extends RecyclerView.AdapterDataObserver {

    final StudentCardAdapter adapter;

    StudentCardObserver(StudentCardAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // The list is emptied first, so with no card or no context the adapter ends up showing no
        // rows.
        adapter.items.clear();
        if (adapter.context != null && adapter.card != null) {
            // Header
            adapter.items.add(new StudentCardAdapter.HeaderItem(adapter.card));
            // Sticky Group 1
            adapter.items.add(new StudentCardAdapter.IconItem(R.drawable.icon_info_school, adapter.context.getResources().getText(R.string.student_card_sticky_title_school)));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_school), adapter.card.school));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_clazz), adapter.card.clazz));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_seat_no), adapter.card.seatNo));
            // entranceTime is passed to Date as milliseconds since the epoch and printed as
            // year-month-day by the adapter's shared formatter.
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_entrance_time), StudentCardAdapter.DATE_FORMAT.format(new Date(adapter.card.entranceTime))));
            // Sticky Group 2
            adapter.items.add(new StudentCardAdapter.IconItem(R.drawable.icon_info_personal, adapter.context.getResources().getText(R.string.student_card_sticky_title_personal)));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_full_name), adapter.card.fullName));
            // Any gender other than FEMALE, including null, is shown as male.
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_gender), adapter.context.getResources().getString(adapter.card.gender == Gender.FEMALE ? R.string.gender_female : R.string.gender_male)));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_birthday), StudentCardAdapter.DATE_FORMAT.format(new Date(adapter.card.birthday))));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_nation), adapter.card.nation));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_native_place), adapter.card.nativePlace));
            // The last argument is the identity type: 0 masks all but three characters at each
            // end, while 1 and 2 mask the whole text.
            adapter.items.add(new StudentCardAdapter.IdentityItem(adapter.context.getResources().getText(R.string.student_card_standard_title_id_card_no), adapter.card.idNo, 0));
            adapter.items.add(new StudentCardAdapter.IdentityItem(adapter.context.getResources().getText(R.string.student_card_standard_title_permanent_address), adapter.card.permanentAddress, 1));
            adapter.items.add(new StudentCardAdapter.IdentityItem(adapter.context.getResources().getText(R.string.student_card_standard_title_township), adapter.card.township, 2));
            adapter.items.add(new StudentCardAdapter.StandardItem(adapter.context.getResources().getText(R.string.student_card_standard_title_guardian), adapter.card.guardian));
        }
    }
}
