/*
 * Handles the delete item in a row's swipe menu; MessageViewHolder creates a new one on each bind.
 * It passes the bound message to onDeleteClick and does nothing when no listener was set.
 */
package app.chat.list;

import android.im.repository.domain.Message;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final MessageAdapter.MessageViewHolder holder;
    final MessageAdapter.MessageActionListener listener;
    final Message message;

    DeleteClickListener(MessageAdapter.MessageViewHolder holder, MessageAdapter.MessageActionListener listener, Message message) {
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onDeleteClick(message);
        }
    }
}
