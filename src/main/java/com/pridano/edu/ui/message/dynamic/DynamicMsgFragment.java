/*
 * Runs a screen that lists Message items and is built in two stages. onViewCreated sets the title
 * text from the Config and builds a dk list presenter over the refresh layout and recycler view,
 * using adapterListener for its callbacks. onActivityCreated then creates an AboutPresenter and
 * registers a local receiver and an account-state listener. On a fresh start it also asks that
 * presenter for a version check. Notice-type push messages and the aeo.bM local event both call Q
 * on the list presenter, and onDestroyView releases everything the two setup stages created.
 */
package com.pridano.edu.ui.message.dynamic;

import android.edu.business.domain.Version;
import android.edu.push.domain.PushMessage;
import android.graphics.drawable.Drawable;
import android.im.repository.domain.Message;
import android.os.Bundle;
import android.support.core.adv;
import android.support.core.aeo;
import android.support.core.aeq;
import android.support.core.afi;
import android.support.core.agg;
import android.support.core.agh;
import android.support.core.agx;
import android.support.core.aqa;
import android.support.core.ay;
import android.support.core.di;
import android.support.core.dk;
import android.support.core.dp;
import android.support.core.ey;
import android.support.core.i;
import android.support.core.v;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.ui.about.AboutPresenter;
import com.pridano.edu.util.UrlOpener;
import com.pridano.edu.widget.RefreshWizard;
import com.pridano.edu.widget.UpdateVersionDialog;

/**
 * Passed as the afi.b view to the AboutPresenter, so a(Version) and U(String) are the callbacks it
 * can invoke.
 */
public class DynamicMsgFragment extends agx implements afi.b,
        i.a {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_refresh_layout)
    MultipleRefreshLayout multipleRefreshLayout;

    /**
     * Created in onActivityCreated, destroyed and set to null in onDestroyView.
     */
    private afi.a presenter;
    /**
     * Null before onViewCreated and after onDestroyView, which is why every use checks for null
     * first.
     */
    private dp.b listPresenter;

    private v messageReceiver;

    @Override
    protected int u() {
        return R.layout.fragment_dynamic_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化配置参数
        Config config = adv.a(getContext());
        // Outside prod the title_config_format string combines the plain title with config.alias,
        // while prod shows the plain title alone.
        if (config.isProd()) {
            title.setText(R.string.message_dynamic_title);
        } else {
            title.setText(getContext().getResources()
                    .getString(R.string.title_config_format,
                            getContext().getResources().getString(R.string.message_dynamic_title),
                            config.alias));
        }
        // 初始化下拉及滚动组件
        multipleRefreshLayout.setRefreshWizard(new RefreshWizard(getContext(), multipleRefreshLayout));
        // 初始化列表
        listPresenter = new dk(getActivity(), multipleRefreshLayout, recyclerView,
                ay.t(getContext()),
                aqa.a(config.hostHttp).c().aM());
        // adapterListener is a field initialiser, so it is already set here, and it is attached
        // before start is called.
        listPresenter.a(adapterListener);
        listPresenter.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化Presenter
        presenter = new AboutPresenter(getContext(), this);
        // 开启本地事件接收
        messageReceiver = new v(getContext());
        // Listens only for the aeo.bM action under the tag aeo.c(this), and is destroyed in
        // onDestroyView.
        messageReceiver.a(aeo.c(this), receiverListener,
                aeo.bM);
        // The same stateListener instance must be passed to b in onDestroyView to detach it.
        agh.b(getContext()).a().a(stateListener);
        // A non-null bundle means the fragment is being restored, so the version check runs only
        // on the first creation.
        if (null == savedInstanceState) {
            // 加载版本更新
            presenter.g(true, false);
        }
    }

    /**
     * super.c runs first for every message. A null action, or an action not listed below, does
     * nothing more here.
     */
    @Override
    protected void c(PushMessage message) {
        super.c(message);
        if (null != message.action) {
            switch (message.action) {
                case DELETE_GUARDIAN:
                    agh.a(getContext(), true, false);
                    break;
                case MESSAGE_SIGN_OUT:
                    T(getString(R.string.sign_out_update_phone));
                    break;
                case NOTIFICATION_ATTENDANCE:
                case NOTIFICATION_CLAZZ:
                case NOTIFICATION_SCHOOL:
                case NOTIFICATION_LEAVE:
                case NOTIFICATION_HOMEWORK:
                case NOTIFICATION_SCORE:
                case NOTICE_SCORE:
                case NOTICE_DAILY:
                case NOTICE_QUALITY:
                    // A push can arrive before onViewCreated or after onDestroyView, when
                    // listPresenter is null.
                    if (null != listPresenter) {
                        listPresenter.Q();
                    }
                    break;
            }
        }
    }

    @Override
    public void a(Version version) {
        // Shows the dialog only when a version exists and it has a non-empty latestVerUrl. A null
        // or blank URL is silently ignored.
        if (null != version && !TextUtils.isEmpty(version.latestVerUrl)) {
            UpdateVersionDialog dialog = new UpdateVersionDialog(getContext());
            dialog.setVersion(version);
            dialog.show();
        }
    }

    @Override
    public void U(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The state listener is detached first, so account changes after this point no longer
        // reach M or T.
        agh.b(getContext()).a().b(stateListener);
        // Each field is nulled after being destroyed, so callbacks that arrive later hit the null
        // checks instead of a released object.
        if (null != messageReceiver) {
            messageReceiver.destroy();
            messageReceiver = null;
        }
        if (null != listPresenter) {
            listPresenter.destroy();
            listPresenter = null;
        }
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.message_dynamic_title);
    }

    /**
     * Callbacks from the dk list presenter: opening an item's url, loading images, reporting a
     * badge count, and forwarding M, N and O.
     */
    private di adapterListener = new di() {

        @Override
        public void M() {
            DynamicMsgFragment.this.M();
        }

        @Override
        public void c(Message item) {
            UrlOpener.openUrl(getContext(), item.url);
        }

        @Override
        public void a(ImageView image, Drawable placeholderRes, String url) {
            // The same placeholder is passed to both a and b on the image request, before loading
            // into the given ImageView.
            aeq.a(DynamicMsgFragment.this)
                    .a(url)
                    .a(placeholderRes)
                    .b(placeholderRes)
                    .c()
                    .a(image);
        }

        @Override
        public void o(int count) {
            FragmentActivity activity = getActivity();
            // Only a MainActivity host gets the badge. For example, count 3 gives showBadge(0,
            // true) and count 0 gives showBadge(0, false).
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showBadge(0, count != 0);
            }
        }

        @Override
        public void N() {
            aeq.a(DynamicMsgFragment.this).hx();
        }

        @Override
        public void O() {
            aeq.a(DynamicMsgFragment.this).hy();
        }
    };

    private v.b receiverListener = new v.b() {
        @Override
        public void a(String tag, String action, Bundle extras) {
            // The action is checked again even though registration used aeo.bM. A null
            // listPresenter skips the call.
            if (TextUtils.equals(action, aeo.bM) && null != listPresenter) {
                listPresenter.Q();
            }
        }
    };

    private ey.b<agg> stateListener = new ey.b<agg>() {
        @Override
        public void c(agg item) {
            onAccountState(item);
        }

        private void onAccountState(agg state) {
            // STUDENTS_SUCCESS with a null or empty aU shows the sign_out_not_child message,
            // UNAUTHORIZED calls M, and every other state is ignored.
            if (state.a == agg.b.STUDENTS_SUCCESS) {
                if (null == state.aU || state.aU.isEmpty()) {
                    T(getString(R.string.sign_out_not_child));
                }
            } else if (state.a == agg.b.UNAUTHORIZED) {
                M();
            }
        }
    };
}
