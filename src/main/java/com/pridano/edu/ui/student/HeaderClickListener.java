/*
 * Forwards a tap on a student card header to the adapter's selection listener, passing the card
 * captured when the header was bound; with a null listener the tap does nothing.
 */
package com.pridano.edu.ui.student;

import android.edu.business.domain.StudentCard;
import android.view.View;

class HeaderClickListener implements View.OnClickListener {

    final StudentCardAdapter.HeaderHolder holder;
    final StudentCardAdapter.CardSelectListener listener;
    final StudentCard card;

    HeaderClickListener(StudentCardAdapter.HeaderHolder holder,
                        StudentCardAdapter.CardSelectListener listener,
                        StudentCard card) {
        this.holder = holder;
        this.listener = listener;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onCardSelected(card);
        }
    }
}
