/*
 * Home screen fragment that lists messages through a MessageListPresenter and shows cached
 * advertisement events, one as a dialog and one as a tappable image. The presenter is built in
 * onViewCreated. Broadcast and portal-state listeners are attached in onActivityCreated, and all
 * of them are released in onDestroyView. Message reloads come from push messages, from broadcasts
 * and from view creation. The events are re-read from AdvEventCache on every resume and every time
 * the fragment is shown.
 */
package com.pridano.edu.ui.chat;

import app.broadcast.BroadcastManager;
import app.chat.list.ChatView;
import app.chat.list.MessageListPresenter;
import im.presenter.MessageListView;
import app.network.TokenStore;
import app.stats.PageHitBuilder;
import store.StateSubject;
import com.pridano.edu.R;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.screen.base.AdvFragment;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.config.ConfigStore;

import android.edu.business.domain.AdvEvent;
import android.edu.push.domain.PushMessage;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.config.domain.Config;
import com.pridano.edu.ui.event.EventDialog;
import com.pridano.edu.ui.scan.ScanFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.PullRefreshHeader;

public class ChatFragment extends AdvFragment implements PageHitBuilder.PageNameProvider {

    Toolbar toolbar;

    TextView title;

    RecyclerView recyclerView;

    ImageView imgActivity;

    MultipleRefreshLayout multipleRefreshLayout;

    /**
     * Null until onViewCreated and again after onDestroyView; every caller checks for null before
     * use.
     */
    MessageListView presenter;
    private BroadcastManager broadcaster;

    /**
     * Results of the last refreshActivityEvents call; activityEvent also decides where a tap on
     * imgActivity leads.
     */
    private AdvEvent popupEvent;
    private AdvEvent activityEvent;

    /**
     * The listeners are created with the fragment, so the authListener instance subscribed in
     * onActivityCreated is the same one unsubscribed in onDestroyView.
     */
    private ChatView pushListener = new ChatFragmentCallbacks(this);
    private BroadcastManager.ReceiverCallback broadcastListener = new BroadcastEventListener(this);
    private StateSubject.StateObserver<PortalState> authListener = new AuthEventListener(this);

    private void refreshActivityEvents() {
        // event type 1 is shown as a dialog, type 2 as the activity image
        popupEvent = AdvEventCache.getActiveEvent(getContext(), 1);
        activityEvent = AdvEventCache.getActiveEvent(getContext(), 2);

        // The dialog appears only when the event's id differs from the one stored by
        // AdvEventCache.saveEventId.
        if (popupEvent != null && !AdvEventCache.isEventShown(getContext(), popupEvent.id)) {
            EventDialog dialog = new EventDialog(getContext(), popupEvent);
            dialog.show();
        }

        // Visibility is only ever set to VISIBLE here; with no active type 2 event, the image
        // keeps its current visibility.
        if (activityEvent != null) {
            imgActivity.setVisibility(View.VISIBLE);
            GlideRequest<Drawable> requestBuilder = GlideApp.with(getContext()).load(activityEvent.imageUrl);
            requestBuilder.centerCrop();
            requestBuilder.into(imgActivity);
        }
    }

    @Override
    protected void onPushMessage(PushMessage message) {
        super.onPushMessage(message);
        PushMessage.Action action = message.action;
        if (null != action) {
            // Message-type actions reload the list, DELETE_GUARDIAN goes through PortalActions,
            // MESSAGE_SIGN_OUT shows a forced-logout dialog, and any other action is ignored.
            switch (action) {
                case NOTIFICATION_ATTENDANCE:
                case NOTIFICATION_CLAZZ:
                case NOTIFICATION_SCHOOL:
                case NOTIFICATION_LEAVE:
                case NOTIFICATION_HOMEWORK:
                case NOTIFICATION_SCORE:
                case NOTICE_SCORE:
                case NOTICE_DAILY:
                case NOTICE_QUALITY:
                case NOTICE_RELATIVES_REVIEW:
                case NOTICE_PSYCHOLOGICAL:
                case NOTICE_PSYCHOLOGICAL_REPORT:
                    if (presenter != null) {
                        presenter.loadMoreMessages();
                    }
                    break;
                case DELETE_GUARDIAN:
                    // 刷新学生列表
                    PortalActions.dispatchLoadStudentsBegin(getContext(), true, false);
                    break;
                case MESSAGE_SIGN_OUT:
                    showErrorDialog(getString(R.string.message_force_logout));
                    break;
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_home);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isAdvEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new BroadcastManager is made each time the activity is created and destroyed in
        // onDestroyView; it is registered under a name derived from this fragment.
        broadcaster = new BroadcastManager(getContext());
        broadcaster.register(EventActions.nameOf(this), broadcastListener, EventActions.ACTION_NOTIFY_MESSAGE);
        PortalActions.getStore(getContext())
                .getSubject()
                .subscribe(authListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the subscribe in onActivityCreated, so the store stops calling into this
        // fragment once its view is gone.
        PortalActions.getStore(getContext())
                .getSubject()
                .unsubscribe(authListener);
        if (null != broadcaster) {
            broadcaster.destroy();
            broadcaster = null;
        }

        // Nulling the presenter makes later push messages and broadcasts skip the reload, since
        // they check for null.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching from hidden to visible does not pass through onResume, so the events are
        // re-read here as well.
        if(!hidden) {
            refreshActivityEvents();
        }
    }

    void onImageActivity() {
        if (activityEvent != null) {
            AppRouter.openLink(getContext(), activityEvent.url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshActivityEvents();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Config config = ConfigStore.currentConfig(getContext());
        // Outside production, the title combines the page name with the config alias through the
        // item_debug_name format.
        if (config.isProd()) {
            title.setText(R.string.page_home);
        } else {
            title.setText(getContext().getResources().getString(R.string.item_debug_name,
                    getContext().getResources().getString(R.string.page_home),
                    config.alias));
        }

        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        // The last argument is the lowercase hex MD5 of the UTF-8 bytes of config.hostHttp, so
        // each host gives a different value.
        presenter = new MessageListPresenter(getActivity(), multipleRefreshLayout, recyclerView,
                TokenStore.getUserId(getContext()), okio.ByteString.encodeUtf8(config.hostHttp).md5().hex());
        presenter.bindSessionView(pushListener);
        presenter.loadMoreMessages();
    }

    public void scan() {
        IntentNavigator.openFragment(this, ScanFragment.class);
    }
}
