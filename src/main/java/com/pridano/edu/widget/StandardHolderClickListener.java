/*
 * Reports a tap on a plain list row as a selection of its text, with an empty id.
 */
package com.pridano.edu.widget;

import android.view.View;

/**
 * 选择条目。标准点击监听
 */

class StandardHolderClickListener implements View.OnClickListener {

    final DownSelect.SelectCallback callback;
    final String text;
    final DownSelect.StandardHolder holder;

    StandardHolderClickListener(DownSelect.StandardHolder holder, DownSelect.SelectCallback callback, String text) {
        this.holder = holder;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            // The position is read at tap time, so it follows the holder's current place and may
            // be RecyclerView.NO_POSITION.
            callback.onItemSelected(text, holder.getAdapterPosition(), "");
        }
    }

}
