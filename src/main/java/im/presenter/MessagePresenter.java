package im.presenter;

import android.content.Context;
import android.im.repository.domain.Message;

import java.util.List;

/**
 * Abstract presenter behind the message list; every data operation takes the userId and flag that
 * the list passes through unchanged. MessageListPresenter calls loadMessages for paging,
 * sendMessages for pushed messages and markMessagesRead after display. It calls removeContact
 * together with removeSession when a row is removed.
 */
public abstract class MessagePresenter extends BasePresenter<MessageListView> {
    public MessagePresenter(Context context, MessageListView view) {
        super(context, view);
    }

    public abstract void removeSession(String sessionId);
    public abstract void sendMessages(String userId, String flag, List<Message> messages);
    public abstract void markMessagesRead(String userId, String flag, List<String> ids);
    public abstract void deleteMessages(String userId, String flag, List<String> ids);
    public abstract void loadMessages(String userId, String flag, boolean userClick);
    public abstract void removeContact(String userId, String flag, String id);
}
