/*
 * Forwards a click on a news title row to the holder's callback as openInfo, and ignores it when
 * that callback is null.
 */
package com.pridano.edu.ui.counseling.main.news;

import android.view.View;

class NewsTitleClickListener implements View.OnClickListener {
    final NewsTitleHolder holder;

    NewsTitleClickListener(NewsTitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openInfo();
        }

    }
}
