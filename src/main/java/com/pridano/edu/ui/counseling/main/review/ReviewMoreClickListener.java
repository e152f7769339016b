/*
 * On click, calls openReservation on the holder's callback. It reads that field at click time and
 * ignores the click when it is null.
 */
package com.pridano.edu.ui.counseling.main.review;

import android.view.View;

class ReviewMoreClickListener implements View.OnClickListener {
    final ReviewMoreHolder holder;

    ReviewMoreClickListener(ReviewMoreHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null) {
            holder.callback.openReservation();
        }
    }
}
