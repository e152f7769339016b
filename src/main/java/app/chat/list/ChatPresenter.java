/*
 * Implements each MessagePresenter operation as an ImRepository call and hands the result to a
 * callback class. Every call except saveMessages is tagged with instanceTag, and onDestroy clears
 * that tag. Reads chain across presenter and callbacks: markMessagesRead loads local profiles,
 * LocalProfilesCallback shows them and passes senders with no profile to deleteMessages, and
 * deleteMessages fetches those profiles remotely through ProfilesCallback.
 */
package app.chat.list;

import app.contact.sort.ImRepository;

import android.content.Context;
import android.im.repository.domain.Message;

import im.presenter.MessageListView;
import im.presenter.MessagePresenter;

import java.util.List;

public class ChatPresenter extends MessagePresenter {

    public ChatPresenter(Context context, MessageListView messageView) {
        super(context, messageView);
    }

    @Override
    public void removeSession(String session) {
        // The deletion result is ignored; only an unauthorized reply has an effect, which
        // IgnoreEntityCallback passes on to notifyDateChanged.
        ImRepository.with(context).deleteChat(instanceTag, session, new IgnoreEntityCallback(this));
    }

    @Override
    protected void onDestroy() {
        ImRepository.with(context).clear(instanceTag);
    }

    @Override
    public void loadMessages(String userId, String flag, boolean silent) {
        // Silent loads leave the loading state alone, and MessageLoadCallback skips the matching
        // hideLoading.
        if (!silent) {
            showLoading();
        }
        ImRepository.with(context).fetchMessages(instanceTag, userId, flag, new MessageLoadCallback(this, silent));
    }

    @Override
    public void removeContact(String userId, String flag, String sender) {
        ImRepository.with(context).deleteSessionData(instanceTag, userId, flag, sender, new RemoveSenderCallback(this));
    }

    @Override
    public void sendMessages(String userId, String flag, List<Message> messages) {
        // Saved without instanceTag or a callback, so onDestroy's clear has no handle on it and no
        // outcome reaches the view.
        ImRepository.with(context).saveMessages(userId, flag, messages);
    }

    @Override
    public void markMessagesRead(final String userId, final String flag, final List<String> senders) {
        // Keeps senders, userId and flag in the callback so that senders missing a local profile
        // can be fetched afterwards.
        ImRepository.with(context).loadProfiles(instanceTag, userId, flag, senders, new LocalProfilesCallback(this, senders, userId, flag));
    }

    @Override
    public void deleteMessages(String userId, String flag, List<String> senders) {
        // Fetches profiles for the given senders; ProfilesCallback shows them or reports the
        // failure through onHistoryLoaded.
        ImRepository.with(context).fetchProfiles(instanceTag, userId, flag, senders, new ProfilesCallback(this));
    }

}
