/*
 * Reports a tap on the header's cover image to the page callback. It sends a one-element list
 * holding the cover together with the holder's adapter position, read at the moment of the tap.
 * With no callback set, a tap does nothing.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.edu.business.domain.psy.EventDetail;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class PicClickListener implements View.OnClickListener {

    final PsyEventDetailAdapter.HeaderHolder holder;
    final PsyEventDetailAdapter.EventCallback callback;
    final EventDetail detail;

    PicClickListener(PsyEventDetailAdapter.HeaderHolder holder, PsyEventDetailAdapter.EventCallback callback, EventDetail detail) {
        this.holder = holder;
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            List<String> imageList = new ArrayList<>();
            imageList.add(detail.cover);
            callback.onPicClick(holder.getAdapterPosition(), imageList);
        }
    }
}
