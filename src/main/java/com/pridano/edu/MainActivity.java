package com.pridano.edu;

import android.content.Context;
import android.content.Intent;
import android.edu.business.domain.Discover;
import android.edu.push.domain.HomeworkMessage;
import android.edu.push.domain.PushLeaveMessage;
import android.edu.push.domain.PushMessage;
import android.edu.push.domain.RouteParams;
import android.edu.push.domain.ScoreParams;
import android.im.push.domain.IMPushMessage;
import android.im.repository.domain.Message;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.ui.design.widget.TabController;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.fragment.FragmentUtils;
import app.push.NotificationReceiver;
import com.pridano.edu.base.BaseActivity;
import com.pridano.edu.presenter.DiscoverPresenter;
import com.pridano.edu.presenter.DiscoverView;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.ui.chat.ChatFragment;
import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;
import com.pridano.edu.ui.imcontact.IMContactFragment;
import com.pridano.edu.ui.index.IndexFragment;
import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.ui.message.MessageFragment;
import com.pridano.edu.ui.mine.MineFragment;
import com.pridano.edu.ui.splash.SplashFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts the five bottom tabs. Also acts on launch extras (sign in, sign out, tab choice, new
 * student) and on notification taps.
 */
public class MainActivity extends BaseActivity implements DiscoverView {
    TabLayout tabLayout;
    private TabController tabs;
    IndexFragment indexFragment;
    ChatFragment chatFragment;
    MineFragment mineFragment;
    IMContactFragment imContactFragment;
    WebkitFragment webkitFragment;

    /**
     * Whether the last discover result had unread items; written in showDiscover.
     */
    AtomicBoolean hasDiscoverUnread = new AtomicBoolean(false);
    private DiscoverPresenter pushPresenter;

    @Override protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Extras are checked in a fixed priority: sign_in, sign_out, tab_position, new_student, then
     * the push payload. Only the first match runs. With no extras at all, nothing happens, not
     * even push parsing.
     */
    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (null == extras) return;

        // The key must be present and true. The request code 12580 is the one onActivityResult
        // matches.
        if (extras.containsKey("sign_in") && extras.getBoolean("sign_in", false)) {
            // 通知登录
            IntentNavigator.openSignInForResult(this, null, 12580);

        } else if (extras.containsKey("sign_out") && extras.getBoolean("sign_out", false)) {
            // 通知登出
            // Fragments
            FragmentUtils.removeFragments(getSupportFragmentManager(),
                    indexFragment,
                    chatFragment,
                    mineFragment,
                    imContactFragment,
                    webkitFragment);
            // Clear
            indexFragment = null;
            // Every tab fragment reference is dropped, so reloadWebkit and the restore logic see
            // nothing until the fragments are found again.
            chatFragment = null;
            mineFragment = null;
            imContactFragment = null;
            webkitFragment = null;

            // Reset
            if (null != tabs) tabs.selectTab(TabController.INVALID_POSITION, true);

            // Splash
            Bundle sArgs = new Bundle();
            // This splash runs in sign-out mode and goes into the same container id that
            // onActivityCreated uses for the startup splash.
            sArgs.putBoolean("showAsSignOut", true);
            Fragment sFrag = new SplashFragment();
            sFrag.setArguments(sArgs);
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.splash_container, sFrag);

        } else if (extras.containsKey("tab_position")) {
            // 指定Tab
            SplashFragment splashFragment = FragmentUtils.findFragment(getSupportFragmentManager(),
                    SplashFragment.class);
            // The splash is removed first so the chosen tab is visible.
            FragmentUtils.removeFragments(getSupportFragmentManager(),
                    splashFragment);

            // The key is known to exist here, so the default of 1 applies only when the stored
            // value is not an int.
            int tabPosition = extras.getInt("tab_position", 1);
            if (null != tabs) tabs.selectTab(tabPosition, true);
            // url
            String url = extras.getString("for_splash_activity_url");
            // The URL is optional; a null or empty one is skipped.
            if (!TextUtils.isEmpty(url))
                AppRouter.openLink(this, url);

        } else if (extras.containsKey("new_student") && null != extras.get("new_student")) {
            // 绑定新学员
            if (null != tabs) tabs.selectTab(TabController.INVALID_POSITION, true);

            // 导入学员
            PortalActions.dispatchLoadStudentsBegin(this, true, false);
        } else {
            // push
            handlePushMessage(intent);
        }
    }

    /**
     * Any result other than RESULT_OK for the sign-in request finishes the activity, so sign-in
     * cannot be dismissed back into the main screen.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 12580:
                if (RESULT_OK == resultCode) { // 登录成功
                    SplashFragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(),
                            SplashFragment.class);
                    if (null != fragment)
                        fragment.onSignOutResult();
                } else {
                    finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * handleIntent runs before the startup splash is added. The splash is added only on a fresh
     * start, because after recreation the fragment manager restores it.
     */
    @Override protected void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handleIntent(getIntent());

        if (null == savedInstanceState) {
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.splash_container, new SplashFragment());
        }

        // Without the permission flag, pushPresenter stays null and refreshDiscover and onDestroy
        // do nothing. A grant that arrives later does not create it for this instance.
        if (AppConfig.permissionGranted) {
            pushPresenter = new DiscoverRefreshPresenter(getApplicationContext(), this);
            refreshDiscover();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (null != pushPresenter) pushPresenter.destroy();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * After recreation, the fragments are looked up again by class. The tab is restored from the
     * same "tab_position" key that onSaveInstanceState writes.
     */
    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        indexFragment = FragmentUtils.findFragment(getSupportFragmentManager(), IndexFragment.class);
        chatFragment = FragmentUtils.findFragment(getSupportFragmentManager(), ChatFragment.class);
        mineFragment = FragmentUtils.findFragment(getSupportFragmentManager(), MineFragment.class);
        imContactFragment = FragmentUtils.findFragment(getSupportFragmentManager(), IMContactFragment.class);
        webkitFragment = FragmentUtils.findFragment(getSupportFragmentManager(), WebkitFragment.class);

        if (null != tabs)
            tabs.selectTab(savedInstanceState.getInt("tab_position", TabController.INVALID_POSITION), true);
    }

    @Override protected void onResume() {
        super.onResume();

        // Discover is queried again on every resume.
        refreshDiscover();
    }

    private void refreshDiscover() {
        if (null != pushPresenter) pushPresenter.setRefreshing(true);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // tab
        outState.putInt("tab_position",
                        null != tabs ? tabs.getSelectedTabPosition() : TabController.INVALID_POSITION);
    }

    /**
     * One intent is parsed both as an edu push and as an IM push, and the IM part runs even after
     * an edu action was handled. A null message or action skips only the edu switch.
     */
    private void handlePushMessage(Intent intent) {
        PushMessage msg = NotificationReceiver.parseNotification(intent);
        if (null != msg && null != msg.action) {

            switch (msg.action) {

                case NOTIFICATION_ATTENDANCE: // 新考勤消息
                case ATTENDANCE_UPDATE: {
                    openMessageFragment(String.valueOf(0));
                }
                break;

                case NOTIFICATION_LEAVE: { // 新请假消息
                    PushLeaveMessage leave = msg.leaveParams;
                    if (null != leave) {
                        Bundle leaveArgs = new Bundle();
                        leaveArgs.putString("key_leave_id", leave.leaveID);
                        IntentNavigator.startFragmentFromActivity(this, LeaveDetailsFragment.class, leaveArgs);
                    }
                }
                break;

                case NOTIFICATION_SCORE: { // 新成绩消息
                    ScoreParams score = msg.scoreParams;
                    if (null != score)
                        IntentNavigator.startWebkitActivity(this, null, score.url);
                }
                break;

                case NOTIFICATION_DAILY:
                case NOTIFICATION_QUALITY: { // 成长点滴、学习点滴
                    openMessageFragment(String.valueOf(5));
                }
                break;

                case NOTIFICATION_HOMEWORK: { // 新作业消息
                    HomeworkMessage h = msg.homeworkParams;
                    if (null != h) {
                        Bundle arg = new Bundle();
                        arg.putString("homework_id", h.homeworkID);
                        IntentNavigator.startFragmentFromActivity(this, HomeworkDetailsFragment.class, arg);
                    }
                }
                break;

                case NOTIFICATION_SCHOOL: { // 学校通知
                    openMessageFragment(String.valueOf(2));
                }
                break;

                case NOTIFICATION_CLAZZ: { // 班级通知
                    openMessageFragment(String.valueOf(1));
                }
                break;

                case NOTIFICATION_ROUTER: { // 自定义push类型, 启动相应activity
                    RouteParams params = msg.routeParams;
                    if (null != params)
                        AppRouter.openLink(this, params.url);
                }
                break;
            }
        }
        // im

        IMPushMessage m = app.push2.NotificationReceiver.parseMessage(intent);
        if (null == m) return;

        // Action 600 is the only IM action handled; all others are ignored.
        switch (m.action) {

            case 600: { // 校内通
                Message msg2 = m.imMessage;
                if (null != msg2)
                    AppRouter.openLink(this, msg2.url);
            }
            break;
        }
    }

    /**
     * Does nothing while the webkit fragment reference is null, for example after sign-out.
     */
    final void reloadWebkit() {
        if (null != webkitFragment)
            webkitFragment.reload();
    }

    /**
     * The message types used are: attendance "0", class "1", school "2", daily and quality "5".
     */
    private void openMessageFragment(String messageType) {
        Bundle arg = new Bundle();
        arg.putString("messageType", messageType);
        IntentNavigator.startFragmentFromActivity(this, MessageFragment.class, arg);
    }


    /**
     * The tabs are added in the fixed order 0–4. Indexes must stay in step with createTabView, and
     * with tab 2 used for the discover badge.
     */
    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabs = TabController.createForTabLayout(tabLayout);

        TabController.Tab tab0 = tabs.newTab();
        tab0.setCustomView(createTabView(this, tabLayout, 0));
        tabs.addTab(tab0);
        TabController.Tab tab1 = tabs.newTab();
        tab1.setCustomView(createTabView(this, tabLayout, 1));
        tabs.addTab(tab1);
        TabController.Tab tab2 = tabs.newTab();
        tab2.setCustomView(createTabView(this, tabLayout, 2));
        tabs.addTab(tab2);
        TabController.Tab tab3 = tabs.newTab();
        tab3.setCustomView(createTabView(this, tabLayout, 3));
        tabs.addTab(tab3);
        TabController.Tab tab4 = tabs.newTab();
        tab4.setCustomView(createTabView(this, tabLayout, 4));
        tabs.addTab(tab4);

        tabs.addTabListener(tabSelectedListener);
    }

    /**
     * Any index outside 0–4 leaves the layout's default icon and text.
     */
    private View createTabView(Context ctx, ViewGroup parent, int i) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.view_tab_bottom, parent, false);

        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        TextView text = (TextView) v.findViewById(R.id.text);
        switch (i){
            case 1:
                icon.setImageResource(R.drawable.app_selector_tab_index);
                text.setText(R.string.app_tab_index);
                break;
            case 3:
                icon.setImageResource(R.drawable.app_selector_tab_im_contact);
                text.setText(R.string.app_tab_im_contact);
                break;
            case 0:
                icon.setImageResource(R.drawable.app_selector_tab_chat);
                text.setText(R.string.app_tab_chat);
                break;
            case 2:
                icon.setImageResource(R.drawable.app_selector_tab_webkit);
                text.setText(R.string.im_group_chat_title);
                break;
            case 4:
                icon.setImageResource(R.drawable.app_selector_tab_mine);
                text.setText(R.string.app_tab_mine);
                break;
        }

        return v;
    }

    /**
     * Does nothing before initViews or for an index without a view. The tab layout must contain
     * R.id.badge.
     */
    public void setTabBadgeVisible(int tab, boolean visible) {
        if (null != tabs) {
            View v = tabs.getTabView(tab);
            if (null != v) {
                ImageView badge = (ImageView) v.findViewById(R.id.badge);
                badge.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private final TabController.TabListener tabSelectedListener = new MainTabListener(this);

    /**
     * Loading state, errors and empty results produce no UI here.
     */
    @Override public void showLoading() {
    }

    @Override public void hideLoading() {
    }

    /**
     * tabs is used without a null check, so this relies on initViews having run. When there are
     * unread items and tab 2 is selected, the webkit reloads and the badge is left as it is.
     */
    @Override public void showDiscover(Discover discover) {
        if (null == discover) return;

        boolean visible = discover.unReadCount > 0;
        hasDiscoverUnread.set(visible);

        if (visible && tabs.getSelectedTabPosition() == 2) {
            reloadWebkit();
        } else {
            setTabBadgeVisible(2, visible);
        }
    }

    @Override public void showDiscoverError(String errMsg) {
    }

    @Override public void showEmpty() {
    }
}
