/*
 * Shows the dynamic-message list with an advertising popup and banner on top of it. onViewCreated
 * sets the title, adding config.alias outside production, then builds the list presenter, attaches
 * listCallback and starts it. onActivityCreated adds the about presenter, a refresh-event
 * receiver, the user-status listener and the dynamic presenter. Advertising events passed to u()
 * are saved through EventCache and their images preloaded, and refreshEvents reads the popup and
 * banner back on every resume or un-hide. Notification pushes and refresh events both reload the
 * list through P(), and onDestroyView undoes the registrations and nulls the references that later
 * callbacks check.
 */
package com.pridano.edu.ui.dynamic;

import android.edu.business.domain.AdvEvent;
import android.edu.business.domain.Version;
import android.edu.push.domain.PushMessage;
import android.graphics.drawable.Drawable;
import android.im.repository.domain.Message;
import android.os.Bundle;
import android.support.core.agt;
import android.support.core.ahm;
import android.support.core.aho;
import android.support.core.aig;
import android.support.core.aih;
import android.support.core.ajf;
import android.support.core.ajg;
import android.support.core.ajw;
import android.support.core.ao;
import android.support.core.asz;
import android.support.core.ax;
import android.support.core.dd;
import android.support.core.df;
import android.support.core.dk;
import android.support.core.ew;
import android.support.core.g;
import android.support.core.i;
import android.support.core.ox;
import android.support.core.v;
import android.support.core.xa;
import android.support.v4.app.h;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.ui.about.AboutPresenter;
import com.pridano.edu.ui.event.EventDialog;
import com.pridano.edu.util.CollectionUtil;
import com.pridano.edu.util.IntentUtil;
import com.pridano.edu.widget.RefreshWizard;
import com.pridano.edu.widget.UpdateVersionDialog;

import java.util.List;

/**
 * 动态消息
 */
public class DynamicMsgFragment extends ajw
        implements aig.b, aih.b, i.a {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_refresh_layout)
    MultipleRefreshLayout multipleRefreshLayout;
    @BindView(R.id.img_activity)
    ImageView imgActivity;


    @Override
    protected int u() {
        return R.layout.fragment_dynamic_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In production the title is the plain string; otherwise title_config_format combines it
        // with config.alias.
        Config config = agt.a(getContext());
        if (config.isProd()) {
            title.setText(R.string.message_dynamic_title);
        } else {
            title.setText(getContext().getResources().getString(R.string.title_config_format,
                    getContext().getResources().getString(R.string.message_dynamic_title),
                    config.alias));
        }
        multipleRefreshLayout.setRefreshWizard(new RefreshWizard(getContext(), multipleRefreshLayout));
        // The presenter gets the host activity, the refresh layout and recycler view, and values
        // derived from the context and config.hostHttp; listCallback is attached before start() is
        // called.
        listPresenter = new df(
                a(),
                multipleRefreshLayout,
                recyclerView,
                ax.t(getContext()),
                asz.a(config.hostHttp).c().aN());
        listPresenter.a(listCallback);
        listPresenter.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment is passed as the aig.b view, so the callbacks a(Version), W and X below
        // receive this presenter's results.
        aboutPresenter = new AboutPresenter(getContext(), this);
        // 监听刷新事件
        eventReceiver = new v(getContext());
        // Registered for the ahm.bK key, the same key eventReceiverListener checks before it
        // reloads the list.
        eventReceiver.a(ahm.c(this), eventReceiverListener, ahm.bK);
        // 绑定状态
        ajg.b(getContext()).a().a(userStatusListener);
        // 首次创建时检查版本
        if (savedInstanceState == null) {
            // Skipped when restoring from saved state, so a recreated fragment, for example after
            // rotation, does not check the version again.
            aboutPresenter.h(true, false);
        }
        dynamicPresenter = new DynamicPresenter(getContext(), this);
        dynamicPresenter.kh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached events on each resume, so events saved by u() since the last visit
        // appear.
        refreshEvents();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide get no onResume, so the events are also re-read when
        // this one becomes visible again.
        if (!hidden) {
            refreshEvents();
        }
    }

    private void refreshEvents() {
        // Type 1 is the popup and type 2 the banner; both stay in fields, so onImageActivity opens
        // the banner that was read last.
        popupEvent = EventCache.getEvent(getContext(), 1);
        bannerEvent = EventCache.getEvent(getContext(), 2);
        /*弹窗广告*/
        if (popupEvent != null && !EventCache.isShown(getContext(), popupEvent.id)) {
            // Shown only while EventCache has not marked this popup id as shown; a null popup
            // skips the dialog.
            new EventDialog(getContext(), popupEvent).show();
        }
        /*Banner图片*/
        if (bannerEvent != null) {
            imgActivity.setVisibility(View.VISIBLE);
            aho.a(getContext()).a(bannerEvent.imageUrl).a_6().a(imgActivity);
        }
    }

    /**
     * Runs after the base handling: a null action is ignored, the nine notification and notice
     * actions reload the list, and any action not listed does nothing here.
     */
    @Override
    protected void c(PushMessage message) {
        super.c(message);
        PushMessage.Action action = message.action;
        if (action != null) {
            switch (action) {
                case DELETE_GUARDIAN: {
                    ajg.a(getContext(), true, false);
                    break;
                }
                // 修改手机号码
                case MESSAGE_SIGN_OUT: {
                    V(getString(R.string.sign_out_update_phone));
                    break;
                }
                // 考勤、班级通知、校内通知、请假、作业、成绩
                case NOTIFICATION_ATTENDANCE:
                case NOTIFICATION_CLAZZ:
                case NOTIFICATION_SCHOOL:
                case NOTIFICATION_LEAVE:
                case NOTIFICATION_HOMEWORK:
                case NOTIFICATION_SCORE:
                    // 成绩、日报、综合素质提醒
                case NOTICE_SCORE:
                case NOTICE_DAILY:
                case NOTICE_QUALITY: {
                    // listPresenter is null before onViewCreated and after onDestroyView, so a
                    // push arriving then does not reload anything.
                    if (listPresenter != null) {
                        listPresenter.P();
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void a(Version version) {
        // No dialog for a null version or one with an empty latestVerUrl.
        if (version != null && !TextUtils.isEmpty(version.latestVerUrl)) {
            UpdateVersionDialog dialog = new UpdateVersionDialog(getContext());
            dialog.setVersion(version);
            dialog.show();
        }
    }

    /**
     * W and X have empty bodies, so these about-presenter results change nothing on this screen.
     */
    @Override
    public void W(String str) {
    }

    @Override
    public void X(String str) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver, list presenter and about presenter are destroyed and nulled, so the null
        // guards in push and event handling skip their work once the view is gone.
        ajg.b(getContext()).a().b(userStatusListener);
        if (eventReceiver != null) {
            eventReceiver.destroy();
            eventReceiver = null;
        }
        if (listPresenter != null) {
            listPresenter.destroy();
            listPresenter = null;
        }
        if (aboutPresenter != null) {
            aboutPresenter.destroy();
            aboutPresenter = null;
        }
    }


    @Override
    public String getPageName() {
        // Uses the plain title, without the alias that the toolbar shows outside production.
        return getString(R.string.message_dynamic_title);
    }


    @OnClick(R.id.img_activity)
    void onImageActivity() {
        // With no banner event, a tap does nothing.
        if (bannerEvent != null) {
            IntentUtil.openUrl(getContext(), bannerEvent.url);
        }
    }


    /**
     * 消息列表回调
     */
    private dd listCallback = new dd() {
        @Override
        public void L() {
            DynamicMsgFragment.this.L();
        }

        @Override
        public void c(Message message) {
            g.b().a(getString(R.string.message_dynamic_title), message.sender, null);
            IntentUtil.openUrl(getContext(), message.url);
        }

        @Override
        public void a(ImageView image, Drawable picture, String picturePath) {
            aho.a(DynamicMsgFragment.this).a(picturePath).a(picture).b(picture).c().a(image);
        }

        @Override
        public void o(int visibility) {
            h activity = DynamicMsgFragment.this.a();
            if (activity instanceof MainActivity) {
                // The flag is inverted: any visibility other than VISIBLE shows the badge on tab
                // 0, so GONE gives setTabBadge(0, true) and VISIBLE gives false; hosts other than
                // MainActivity are left unchanged.
                boolean visible = (visibility != View.VISIBLE);
                ((MainActivity) activity).setTabBadge(0, visible);
            }
        }

        @Override
        public void M() {
            aho.a(DynamicMsgFragment.this).il();
        }

        @Override
        public void N() {
            aho.a(DynamicMsgFragment.this).im();
        }
    };

    /**
     * 收到刷新事件后刷新列表
     */
    private v.b eventReceiverListener = new v.b() {
        @Override
        public void a(String scopeId, String what, Bundle args) {
            // Only the ahm.bK key triggers a reload, and listPresenter may already be null after
            // onDestroyView.
            if (TextUtils.equals(what, ahm.bK)) {
                if (listPresenter != null) {
                    listPresenter.P();
                }
            }
        }
    };

    /**
     * 用户状态
     */
    private ew.b<ajf> userStatusListener = new ew.b<ajf>() {
        @Override
        public void c(ajf message) {
            // A successful student load with a null or empty aV list calls V with the no-child
            // message; UNAUTHORIZED calls L(); any other state is ignored.
            if (message.a == ajf.b.STUDENTS_SUCCESS) {
                if (message.aV == null || message.aV.isEmpty()) {
                    DynamicMsgFragment.this.V(DynamicMsgFragment.this.getString(R.string.sign_out_not_child));
                }
            } else if (message.a == ajf.b.UNAUTHORIZED) {
                DynamicMsgFragment.this.L();
            }
        }
    };

    /**
     * Latest popup and banner events, set by refreshEvents.
     */
    private AdvEvent popupEvent;
    private AdvEvent bannerEvent;
    private v eventReceiver;
    private dk.b listPresenter;
    private aig.a aboutPresenter;
    private aih.a dynamicPresenter;

    @Override
    public void u(List<AdvEvent> mData) {
        if (!CollectionUtil.isEmpty(mData)) {
            String json = ao.b(mData);
            EventCache.saveEvents(getContext(), json);
            for (int i = 0; i < mData.size(); i++) {
                AdvEvent event = mData.get(i);
                if (event != null) {
                    aho.a(getContext()).b(event.imageUrl).a(new xa().a(ox.IMMEDIATE)).a();
                }
            }
        }
    }
}
