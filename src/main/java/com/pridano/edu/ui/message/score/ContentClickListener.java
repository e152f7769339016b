/*
 * Click handler for a score message's content area that hands the holder's url field, read at
 * click time, to the listener's onUrlClick2 when a listener exists.
 */
package com.pridano.edu.ui.message.score;

import android.view.View;

import com.pridano.edu.ui.message.MessageItemListener;

class ContentClickListener implements View.OnClickListener{
    final ScoreMsgHolder holder;
    final MessageItemListener callback;

    ContentClickListener(ScoreMsgHolder holder, MessageItemListener listener){
        this.holder = holder;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onUrlClick2(holder.url);
        }
    }
}
