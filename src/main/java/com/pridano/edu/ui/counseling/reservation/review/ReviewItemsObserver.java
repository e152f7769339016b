/*
 * Rebuilds the adapter's item list from its reservations when the adapter reports a full change,
 * and patches the last item on a range change. In archive mode, meaning archiveType is not -1,
 * each reservation becomes one archive item. Otherwise each reservation becomes a placeholder
 * followed by a reservation item. A footer follows any non-empty list: view-detail while loading
 * or with no page, title when the page is the end, and load-more otherwise.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReservationList;
import android.support.v7.widget.RecyclerView;

class ReviewItemsObserver extends RecyclerView.AdapterDataObserver {

    final ReservationReviewAdapter adapter;

    ReviewItemsObserver(ReservationReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);

        // Only a change starting at the last item is handled, and the item count is ignored. For
        // example, with 5 items a change at 4 gives 4+1 == 5, so item 4 becomes a footer. A change
        // at 3 leaves the list as it is.
        int endingPosition = positionStart + 1;

        if (endingPosition == this.adapter.items.size()) {
            if (this.adapter.loading || this.adapter.page == null) {
                this.adapter.items.set(positionStart, new ReservationReviewAdapter.ViewDetailItem());
            } else {
                if (this.adapter.page.isEnd()) {
                    this.adapter.items.set(positionStart, new ReservationReviewAdapter.TitleItem());
                } else {
                    this.adapter.items.set(positionStart, new ReservationReviewAdapter.LoadMoreItem());
                }
            }
        }
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Items are cleared first, so a null or empty reservations list leaves no items at all,
        // not even a footer.
        this.adapter.items.clear();

        if (this.adapter.reservations != null) {
            if (!this.adapter.reservations.isEmpty()) {
                if (this.adapter.archiveType != -1) {
                    for (ReservationList reservation : this.adapter.reservations) {
                        // Null reservations are skipped, so the number of items can be lower than
                        // the list size suggests.
                        if (reservation == null) continue;

                        this.adapter.items.add(new ReservationReviewAdapter.ArchiveItem(reservation));
                    }
                } else {
                    for (ReservationList reservation : this.adapter.reservations) {
                        if (reservation == null) continue;

                        // For example, three reservations outside archive mode give six items plus
                        // one footer, seven in all.
                        this.adapter.items.add(new ReservationReviewAdapter.PlaceholderItem());
                        this.adapter.items.add(new ReservationItem(reservation));
                    }
                }

                if (this.adapter.loading || this.adapter.page == null) {
                    this.adapter.items.add(new ReservationReviewAdapter.ViewDetailItem());
                } else {
                    if (this.adapter.page.isEnd()) {
                        this.adapter.items.add(new ReservationReviewAdapter.TitleItem());
                    } else {
                        this.adapter.items.add(new ReservationReviewAdapter.LoadMoreItem());
                    }
                }
            }
        }
    }

}
