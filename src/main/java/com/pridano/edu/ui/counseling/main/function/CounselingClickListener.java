/*
 * Opens the URL of the item captured at construction through the holder's callback when the
 * counseling group is clicked; without a callback the click is ignored.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.view.View;

class CounselingClickListener implements View.OnClickListener {
    final FunctionHolder holder;
    final FunctionItem2 item;

    CounselingClickListener(FunctionHolder holder, FunctionItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {

            holder.callback.openWebUrlWithId(item.getUrl());

        }
    }
}
