/*
 * Opens the image picker dialog when a card is selected. The selected card itself is ignored, so
 * every card leads to the same picker.
 */
package com.pridano.edu.ui.student;

import android.edu.business.domain.StudentCard;

class StudentCardClickListener implements StudentCardAdapter.CardSelectListener {
    final StudentCardFragment fragment;

    StudentCardClickListener(StudentCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardSelected(StudentCard card) {
        if (fragment.pickerHelper != null) {
            fragment.pickerHelper.showPickerDialog();
        }
    }
}
