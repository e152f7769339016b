package app.chat.list;

import android.graphics.drawable.Drawable;
import android.im.repository.domain.Message;
import android.widget.ImageView;

/**
 * Lists the events a host screen can receive from the message list: loading start, unread count,
 * avatar loading, opening a message, and scroll activity.
 */
public interface ChatView {
    void onLoadStart();

    void onUnreadChanged(int unread);

    void onAvatarLoad(ImageView imageView, Drawable avatar, String url);

    void onMessageOpen(Message item);

    void onScrollActive();

    void onScrollIdle();
}
