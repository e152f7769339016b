/*
 * Passes row actions from MessageAdapter on to the message list presenter. Delete goes to
 * removeMessage, while content clicks and avatar loading go to the presenter's session view. Each
 * call is skipped when its target is null.
 */
package app.chat.list;

import android.graphics.drawable.Drawable;
import android.im.repository.domain.Message;
import android.widget.ImageView;

import java.util.Arrays;

class MessageActionAdapterListener implements MessageAdapter.MessageActionListener {
    final MessageListPresenter presenter;

    MessageActionAdapterListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDeleteClick(Message message) {
        presenter.removeMessage(message);
    }

    @Override
    public void onContentClick(Message message) {
        // The bound message's sender goes to deleteMessages as a one-item list, together with the
        // presenter's userId and flag, before the session view opens the message.
        if (presenter.messagePresenter != null) {
            presenter.messagePresenter.deleteMessages(presenter.userId, presenter.flag, Arrays.asList(message.sender));
        }
        if (presenter.sessionView != null) {
            presenter.sessionView.onMessageOpen(message);
        }
    }

    @Override
    public void onAvatarLoad(ImageView imageView, Drawable avatar, String url) {
        if (presenter.sessionView != null) {
            presenter.sessionView.onAvatarLoad(imageView, avatar, url);
        }
    }
}
