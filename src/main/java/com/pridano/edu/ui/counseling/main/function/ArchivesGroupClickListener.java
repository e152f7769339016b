/*
 * Turns a click on the archives group into an openArchive call on the holder's callback; a null
 * callback makes the click a no-op.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.view.View;

class ArchivesGroupClickListener implements View.OnClickListener {
    final FunctionHolder holder;

    ArchivesGroupClickListener(FunctionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openArchive();
        }

    }
}
