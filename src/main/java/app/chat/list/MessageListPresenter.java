/*
 * Drives a chat message list: it binds a RecyclerView to a MessagePresenter and turns loaded
 * pages, live pushes and failures into adapter updates and refresh-layout states. The constructor
 * builds everything at once: layout manager, two divider decorations, scroll listener, adapter, a
 * ChatPresenter and two push receivers. Loaded pages arrive through showMessages and live pushes
 * through onPushMessage. Both paths update the adapter, report the unread count to the bound
 * ChatView and ask the presenter to mark the shown messages read. destroy must be called to
 * unregister the receivers and release the presenter. The atomic flags make registering and
 * unregistering happen at most once each.
 */
package app.chat.list;

import android.content.Context;
import android.im.push.domain.IMPushMessage;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.widget.Toast;

import app.im.res.DrawableRes;
import im.presenter.MessageListView;
import im.presenter.MessagePresenter;
import app.push2.NotificationReceiver;
import app.push2.SilentReceiver;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MessageListPresenter implements MessageListView {

    /**
     * Created in initView and set to null in destroy; every caller checks for null, so loads,
     * pushes and removals after destroy never reach a presenter.
     */
    MessagePresenter messagePresenter;
    /**
     * Optional; stays null until bindSessionView is called, and until then unread counts and
     * load-start events are simply not reported.
     */
    ChatView sessionView;
    // whether pushReceiver is registered
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    // whether eventReceiver is registered
    private final AtomicBoolean eventRegistered = new AtomicBoolean(false);

    /**
     * These helpers are built by field initialisers, which Java runs before the constructor body,
     * so they receive this before context and the views are assigned.
     */
    private RefreshLayout.OnRefreshListener refreshListener = new RetryListener(this);
    private RecyclerView.OnScrollListener scrollListener = new ScrollStateListener(this);
    private MessageAdapter.MessageActionListener callback = new MessageActionAdapterListener(this);
    private NotificationReceiver pushReceiver = new MessagePushReceiver(this);
    private SilentReceiver eventReceiver = new ContactPushReceiver(this);

    private final Context context;
    private final MultipleRefreshLayout multipleRefreshLayout;
    private final RecyclerView recyclerView;
    private MessageAdapter adapter;

    /**
     * userId and flag are passed unchanged as the first arguments of every MessagePresenter call
     * made here.
     */
    final String userId;
    final String flag;

    public MessageListPresenter(Context context, MultipleRefreshLayout multipleRefreshLayout,
                                RecyclerView recyclerView, String userId, String flag ) {
        this.context = context;
        this.multipleRefreshLayout = multipleRefreshLayout;
        this.recyclerView = recyclerView;
        this.userId = userId;
        this.flag = flag;
        // Runs inside the constructor, so the list is wired and both receivers are registered as
        // soon as the object exists.
        initView();
    }

    /**
     * Reads the count from the adapter after it has been updated, so callers must run this after
     * updateMessages.
     */
    private void updateSessionView() {
        if (sessionView != null && adapter != null) {
            sessionView.onUnreadChanged(adapter.getUnreadCount());
        }
    }

    private void initView() {
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new ChatLayoutManager(this, context);
        // false keeps the first adapter item at the top of the list.
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        // Both divider decorations are added to one composite, and only the composite built at the
        // end is attached to the RecyclerView.
        ImageLoaderBuilder decoration = new ImageLoaderBuilder(context);
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(context);
        //added divider for  recycler view
        dividerBuilder.setDividerResource(DrawableRes.im_icon_horizontal_line);
        dividerBuilder.setShowLastDivider(true);
        decoration.add(dividerBuilder.build());

        //add divider for message list
        DividerItemDecoration.Builder messageDecorationBuilder = new DividerItemDecoration.Builder(context);
        messageDecorationBuilder.setDividerResource(DrawableRes.im_message_drawable);
        messageDecorationBuilder.setShowLastDivider(true);
        decoration.add(messageDecorationBuilder.build());
        recyclerView.addItemDecoration(decoration.build());

        recyclerView.addOnScrollListener(scrollListener);
        adapter = new MessageAdapter(context);
        adapter.setCallback(callback);
        recyclerView.setAdapter(adapter);

        messagePresenter = new ChatPresenter(context, this);

        // compareAndSet flips false to true only once, pairing with destroy's true to false, so a
        // receiver is never registered twice or unregistered without having been registered.
        if (receiverRegistered.compareAndSet(false, true)) {
            NotificationReceiver.register(context, pushReceiver);
        }

        if (eventRegistered.compareAndSet(false, true)) {
            SilentReceiver.register(context, eventReceiver);
        }

    }

    /**
     * Does nothing until the adapter and presenter exist or for a null or empty list; otherwise it
     * sends the ids the adapter returns for these messages, skipping the request when there are
     * none.
     */
    private void markMessagesRead(List<Message> messages) {
        if (messages == null || messages.isEmpty() || adapter == null || messagePresenter == null) {
            return;
        }

        List<String> ids = adapter.findUnknownSenders(messages);
        if (ids != null && !ids.isEmpty()) {
            messagePresenter.markMessagesRead(userId, flag, ids);
        }
    }

    /**
     * Uses the application context, so the toast never holds on to the context passed to the
     * constructor.
     */
    public void showToast(String text) {
        final Context applicationContext = context.getApplicationContext();
        Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreMessages() {
        if (messagePresenter != null) {
            messagePresenter.loadMessages(userId, flag, true);
        }
    }

    @Override
    public void showLoading() {
        // The isLoading check keeps the loading view from being shown again while it is already
        // visible; hideLoading mirrors this.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    @Override
    public void hideLoading() {
        if (multipleRefreshLayout != null && multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.hideLoadingView();
        }
    }

    @Override
    public void destroy() {
        // A second call to destroy finds both flags false and skips unregistering; nulling the
        // presenter makes later presenter calls no-ops.
        if (receiverRegistered.compareAndSet(true, false)) {
            NotificationReceiver.unregister(context, pushReceiver);
        }

        if (eventRegistered.compareAndSet(true, false)) {
            SilentReceiver.unregister(context, eventReceiver);
        }

        if (messagePresenter != null) {
            messagePresenter.destroy();
            messagePresenter = null;
        }
    }


    @Override
    public void showMessages(List<Message> messages, boolean isLoadMore) {
        if (multipleRefreshLayout == null || adapter == null) {
            return;
        }

        if (null == messages || messages.isEmpty()) {
            // 没有更多数据
            multipleRefreshLayout.finishRefresh();
            multipleRefreshLayout.finishLoadMore();
            if (!adapter.hasMessages()) {
                if (isLoadMore) {
                    multipleRefreshLayout.showNoMoreData();
                }
            }
            return;
        }

        multipleRefreshLayout.finishRefresh();
        multipleRefreshLayout.finishLoadMore();
        adapter.updateMessages(messages);
        // Only non-null profiles carried on the messages are passed to the adapter, so for example
        // three messages with one null profile add two profiles.
        List<Profile> profileList = new ArrayList<>();
        for (Message msg: messages) {
            if (msg.profile != null) {
                profileList.add(msg.profile);
            }
        }
        adapter.addProfiles(profileList);
        adapter.notifyDataSetChanged();

        // 没有更多数据
        if (!adapter.hasMessages() && isLoadMore) {
            multipleRefreshLayout.showNoMoreData();
        }
        updateSessionView();
        markMessagesRead(messages);
    }

    @Override
    public void showProfiles(List<Profile> profiles, boolean isLoadMore) {
        // Null or empty profile lists are ignored and do not refresh the adapter.
        if (profiles == null || profiles.isEmpty() || adapter == null) {
            return;
        }
        adapter.addProfiles(profiles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHistoryLoaded(final String message, final boolean isUserClick) {

    }

    @Override
    public void onLoadFailed(final String message, boolean isLoadMore) {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.finishRefresh();
        }
        if (isLoadMore && multipleRefreshLayout != null && adapter != null) {
            multipleRefreshLayout.finishLoadMore();
            if (!adapter.hasMessages()) {
                multipleRefreshLayout.showLoadError();
            } else {
                showToast(message);
            }
        }
    }

    public void removeMessage(Message message) {
        if (multipleRefreshLayout == null || adapter == null) {
            return;
        }

        // A negative index means the message is not in the adapter, and then nothing is removed or
        // sent to the presenter.
        int pos = adapter.indexOfMessage(message);
        if (pos >= 0) {
            adapter.removeMessage(pos);
            adapter.notifyItemRemoved(pos);
            if (!adapter.hasMessages()) {
                multipleRefreshLayout.showNoMoreData();
            }

            if (messagePresenter != null) {
                // The contact and the session are both removed by message.sender, after the row
                // has left the adapter.
                messagePresenter.removeContact(userId, flag, message.sender);
                messagePresenter.removeSession(message.sender);
            }
        }
    }

    /**
     * Synchronized so pushes delivered concurrently update the adapter one at a time. Only pushes
     * whose action equals 600 and that carry imMessage are handled.
     */
    synchronized void onPushMessage(final IMPushMessage msg) {

        if (msg.action==600 && msg.imMessage != null) {

            // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot have
            // elements removed by removeIllegalMessages.
            List<Message> messages = new ArrayList<>(Arrays.asList(msg.imMessage));

            Message.removeIllegalMessages(messages);

            // Sorts by Message's natural ordering, so the presenter and adapter receive the
            // messages in that order.
            Collections.sort(messages);

            // Checked after filtering, so a push whose messages were all removed changes nothing.
            if (messages.isEmpty()) {
                return;
            }

            if (messagePresenter != null) {
                messagePresenter.sendMessages(userId, flag, messages);
            }
            if (adapter != null) {
                adapter.updateMessages(messages);
                adapter.notifyDataSetChanged();
                updateSessionView();
                markMessagesRead(messages);
            }

        }

    }

    @Override
    public void bindSessionView(ChatView view) {
        this.sessionView = view;
    }

    @Override
    public void onDateRangeSelected(Date startDate, Date endDate) {

        if (sessionView != null) {
            sessionView.onLoadStart();
        }
    }
}
