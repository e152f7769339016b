/*
 * View contract that MessageListPresenter implements and MessagePresenter feeds with messages,
 * profiles and failures. The implementation treats the boolean passed to showMessages and
 * onLoadFailed as a load-more marker.
 */
package im.presenter;

import app.chat.list.ChatView;

import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;

import java.util.List;

public interface MessageListView extends BaseView {

    void onHistoryLoaded(String info, boolean isFirst);
    void showMessages(List<Message> messages, boolean hasMore);
    void showProfiles(List<Profile> profiles, boolean hasMore);
    void loadMoreMessages();
    void onLoadFailed(String msg, boolean first);
    void destroy();
    void bindSessionView(ChatView view);
}
