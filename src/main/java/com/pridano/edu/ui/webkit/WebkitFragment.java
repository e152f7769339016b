/*
 * Hosts a WebView in a fragment that has a toolbar, a pull-to-refresh layout, and close and "more"
 * buttons. It loads either a URL passed in the arguments or a view handed over through
 * WebViewMessageHolder. Loads on the configured host get appid and token headers, and other
 * network links open in an external activity. The inner page client drives the refresh layout: a
 * page start shows a refresh or loading view, and a page finish hides it, updates the close
 * button, reads xrj_ query parameters and sets the title. onViewCreated configures the WebView and
 * registers four named JavaScript bridges before onActivityCreated loads content, and
 * onDestroyView destroys the WebView and the bridges.
 */
package com.pridano.edu.ui.webkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.webkit.CompatWebViewClient;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.TokenStore;
import app.widget.refresh.RefreshLayout;
import app.logging.Logger;
import im.webbridge.WebViewHelper;

import com.pridano.edu.R;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.webkit.JsBridge;
import com.pridano.edu.webkit.LoginBridge;
import com.pridano.edu.webkit.PictureDialogBridge;
import com.pridano.edu.webkit.StarWebViewClient;
import com.pridano.edu.webkit.WebkitMenuBridge;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.share.ShareListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebkitFragment extends BaseWebkitFragment {

    Toolbar toolbar;
    TextView title;
    MultipleRefreshLayout multipleRefreshLayout;
    WebView webkit;
    ImageView close;
    ImageView moreView;

    List<WebkitMenuItem> menuItems;
    WebkitMenuPopup moreMenu;
    boolean hasPendingLoad;
    /**
     * When non-empty, this URL is loaded again on every onResume and each time the fragment
     * becomes visible, because loadPendingUrl never clears it.
     */
    String pendingUrl;

    private WebkitMenuBridge menuBridge;
    private JsBridge todoBridge;
    private LoginBridge registerBridge;
    private PictureDialogBridge pictureBridge;

    private boolean visitByMessage;
    /**
     * When true, the toolbar back icon is hidden and updateCloseVisibility leaves the close button
     * untouched.
     */
    private boolean visitMain;
    /**
     * Set from the xrj_constant query parameter, and only read when useWebTitle is false.
     */
    private boolean titleConstant;
    private String customTitle;
    /**
     * Makes only the first page start use the autoRefresh animation, while later starts show the
     * loading view instead.
     */
    private final AtomicBoolean refreshStarted = new AtomicBoolean(false);
    /**
     * Overwritten by xrj_refresh on each finished page that carries it: "1" enables refresh and
     * any other value disables it.
     */
    boolean refreshEnabled = true;

    private final RefreshLayout.RefreshFilter refreshFilter = new WebkitTouchFilter(this);
    private final WebkitActions webActions = new WebkitFragmentActions(this);
    final ShareListener shareCallback = new WebkitShareCallback(this);

    private final View.OnClickListener navigationClick = new BackClickListener(this);
    private final RefreshLayout.OnRefreshListener refreshListener = new WebkitRefreshListener(this);
    private final View.OnKeyListener keyListener = new BackKeyListener(this);
    private final WebkitMenuAdapter.MenuCallback menuCallback = new WebkitMenuCallback(this);
    private final LoginBridge.LoginListener registerCallback = new WebkitLoginCallback(this);
    /**
     * Recomputed at every page start, so it is true on KitKat and later and false below.
     */
    boolean useWebTitle = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webkit;
    }

    @Override
    protected WebView createWebView() {
        return webkit;
    }

    /**
     * 更新标题
     */
    final void updateTitle(String value) {
        // In production the raw value is shown, null included. Otherwise the value is wrapped with
        // the config alias through the webview_title format, and null is turned into "" so the
        // format gets an empty title.
        if (null != title) {
            Config config = ConfigStore.currentConfig(getContext());
            if (config.isProd()) {
                // 正式环境
                title.setText(value);
            } else {
                // 测试环境
                if (null == value) {
                    value = "";
                }
                Resources resources = getContext().getResources();
                String format = resources.getString(R.string.webview_title, value, config.alias);
                title.setText(format);
            }
        }
    }

    /**
     * 关闭更多菜单
     */
    final void dismissMoreMenu() {
        if (null != moreMenu) {
            moreMenu.dismiss();
        }
    }

    /**
     * 返回事件处理.
     */
    final void onBackPressed() {
        // On a page with no back history, or with no WebView, back closes the whole activity
        // instead of navigating.
        if (null != webkit && webkit.canGoBack()) {
            webkit.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 参数
        Bundle args;
        // On first creation the arguments come from the fragment. On restore they come from the
        // saved bundle, which onSaveInstanceState fills with visit_main.
        if (null == savedInstanceState) {
            args = getArguments();
        } else {
            args = savedInstanceState;
        }
        if (null != args) {
            // 隐藏关闭
            visitMain = args.getBoolean("visit_main", false);
        }
        setNavigationIconVisible(!visitMain);

        // Only first creation chooses a content source. A restore relies on webkit.restoreState,
        // with the same bundle that saveState wrote.
        if (null == savedInstanceState) {
            // 界面初始化
            visitByMessage = args.getBoolean("visit_by_message", false);
            if (visitByMessage) {
                args.getBoolean("visit_is_user_gesture", false);
                WebViewMessageHolder holder = WebViewMessageHolder.get();
                holder.attachView(webkit);
            } else {
                String url = args.getString("visit_url");
                args.getString("visit_title");
                // With an empty URL there is nothing to show, and since the WebView has no history
                // yet, onBackPressed finishes the activity.
                if (!TextUtils.isEmpty(url)) {
                    loadWithAuth(webkit, url);
                } else {
                    onBackPressed();
                }
            }
        } else {
            // 界面恢复
            webkit.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 访问其他url
        switch (requestCode) {
            // For request 100, a non-empty web_kit_result URL in the result is loaded and the
            // reload is skipped. Without one, a RESULT_OK result reloads the current page. This
            // load goes through plain loadUrl, so it carries no auth headers.
            case 100:
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null != bundle) {
                        String url = bundle.getString("web_kit_result");
                        if (!TextUtils.isEmpty(url) && null != webkit) {
                            webkit.loadUrl(url);
                            return;
                        }
                    }
                }
                if (Activity.RESULT_OK == resultCode && null != webkit) {
                    webkit.reload();
                }
                break;
        }
    }

    public void onClickClose() {
        getActivity().finish();
    }

    public void reload() {
        if (null != webkit) {
            webkit.reload();
        }
    }

    @Override
    public void onDestroyView() {
        Config config = ConfigStore.currentConfig(getContext());
        // Runs with the configured HTTP host while the WebView is still alive, before
        // webkit.destroy() below.
        WebViewHelper.loadSessionFromUrl(webkit, config.hostHttp, false);
        if (null != webkit) {
            webkit.destroy();
        }
        if (null != registerBridge) {
            registerBridge.destroy();
            registerBridge = null;
        }
        if (null != todoBridge) {
            todoBridge.destroy();
            todoBridge = null;
        }
        if (null != menuBridge) {
            menuBridge.destroy();
        }
        if (null != pictureBridge) {
            pictureBridge.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            loadPendingUrl();
        }
    }

    void onMoreView(View view) {
        // A new popup is built on every tap and replaces the previous reference, so
        // dismissMoreMenu only acts on the latest one.
        moreMenu = new WebkitMenuPopup(getContext());
        moreMenu.setCallback(menuCallback);
        moreMenu.setDismissListener(new PopupDismissCallback(this));
        moreMenu.showMenu(view, menuItems);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadPendingUrl();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存webkit内容
        if (null != webkit) {
            webkit.saveState(outState);
        }
        // Saved so that a restored onActivityCreated, which reads only the saved bundle, still
        // knows whether to hide the back icon.
        outState.putBoolean("visit_main", visitMain);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 标题栏返回
        toolbar.setNavigationOnClickListener(navigationClick);
        // 手势过滤
        multipleRefreshLayout.setRefreshFilter(refreshFilter);
        // 刷新控件
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        // 刷新回调
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // 配置浏览器
        android.webkit.SettingsCompat settings = android.webkit.SettingsCompat.forView(webkit);
        // Appends a fixed app tag to the WebView's default user agent string instead of replacing
        // it.
        settings.setUserAgentString(android.webkit.SettingsCompat.forView(webkit).getUserAgentString() + " Sample-App-Android/4.1.0(Version V1.8.1)");
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // 调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean debug = !ConfigStore.currentConfig(getContext()).isProd();
            // Remote debugging of web contents is switched on only for non-production configs.
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        // 加载状态
        webkit.setWebViewClient(pageClient);
        webkit.setWebChromeClient(chromeClient);
        webkit.setOnKeyListener(keyListener);

        // 登录相关
        registerBridge = new LoginBridge(getContext(), registerCallback);
        // Each bridge is exposed to page JavaScript under its name, here as a global "register"
        // object.
        webkit.addJavascriptInterface(registerBridge, "register");
        // 交互定制
        todoBridge = new JsBridge(getContext(), this, webkit);
        todoBridge.setCallback(webActions);
        webkit.addJavascriptInterface(todoBridge, "todo");
        // 菜单
        menuBridge = new WebkitMenuBridge(getContext(), webkit);
        menuBridge.setToolbar(toolbar);
        menuBridge.setCallback(webActions);
        webkit.addJavascriptInterface(menuBridge, "menu");
        // 选图
        pictureBridge = new PictureDialogBridge(getContext(), dialogCallback, webkit);
        webkit.addJavascriptInterface(pictureBridge, "picture");
        // Adds WebViewHelper's own bridge after the four named ones.
        WebViewHelper.addJsBridge(getContext(), webkit);
    }

    /**
     * 设置返回按钮显示隐藏
     */
    private void setNavigationIconVisible(boolean visible) {
        if (visible) {
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * 页面开始加载时切换刷新/加载状态
     */
    private void updateRefreshState() {
        // Worked case: on the first page start while not refreshing, compareAndSet flips false to
        // true and autoRefresh runs. On the second start it fails, so the loading view is shown
        // unless it is already loading.
        if (null != multipleRefreshLayout && !multipleRefreshLayout.isRefreshing()) {
            if (refreshStarted.compareAndSet(false, true)) {
                multipleRefreshLayout.autoRefresh(false);
            } else {
                if (!multipleRefreshLayout.isLoading()) {
                    multipleRefreshLayout.showLoadingView(false);
                }
            }
        }
        if (null != multipleRefreshLayout) {
            // Because a loading layout is excluded by the inner check, only an empty or error
            // state actually reaches showLoadingView here.
            if (multipleRefreshLayout.isEmpty() || multipleRefreshLayout.isError() || multipleRefreshLayout.isLoading()) {
                if (!multipleRefreshLayout.isLoading()) {
                    multipleRefreshLayout.showLoadingView(false);
                }
            }
        }
    }

    @Override
    public void hideLoading2() {
        if (null != multipleRefreshLayout) {
            if (multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public void showLoading() {
        if (null != multipleRefreshLayout) {
            if (!multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.showLoadingView(true);
            }
        }
    }

    private void updateTitleIfConstant() {
        if (titleConstant) {
            updateTitle(customTitle);
        }
    }

    private void updateCloseVisibility(WebView view) {
        if (null != view && null != close) {
            if (!visitMain) {
                // The close button is shown only while the WebView has back history, and is hidden
                // on the first page.
                close.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void parseVisitParams(String url) {
        // Worked case: "?xrj_title=Home&xrj_constant=1&xrj_refresh=0" sets customTitle to "Home",
        // titleConstant to true and refreshEnabled to false. Parameters that are absent keep their
        // earlier values across pages.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception ex) {
                Logger.logError(ex);
            }
            // Opaque URIs such as mailto: are skipped, since Uri.getQueryParameterNames throws for
            // non-hierarchical URIs.
            if (null != uri && uri.isHierarchical()) {
                Set<String> parameters = uri.getQueryParameterNames();
                if (null != parameters) {
                    for (String parameter : parameters) {
                        if ("xrj_title".equals(parameter)) {
                            customTitle = uri.getQueryParameter(parameter);
                        }
                        if ("xrj_constant".equals(parameter)) {
                            String stringValue = uri.getQueryParameter(parameter);
                            titleConstant = "1".equals(stringValue);
                        }
                        if ("xrj_refresh".equals(parameter)) {
                            String stringValue = uri.getQueryParameter(parameter);
                            refreshEnabled = "1".equals(stringValue);
                        }
                    }
                }
            }
        }
    }

    private CompatWebViewClient pageClient = new StarWebViewClient() {

        // Set when a load reports an error, and consumed by the next page finish.
        private final AtomicBoolean markError = new AtomicBoolean(false);

        /**
         * 页面启动
         */
        @Override
        public void onPageStartedFixed(WebView view, String url, Bitmap favicon) {
            super.onPageStartedFixed(view, url, favicon);

            useWebTitle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            // Clears any error view from an earlier failed load before the new load shows its
            // progress.
            retryIfError();
            updateRefreshState();
        }

        /**
         * 页面结束
         */
        @Override
        public void onPageFinishedFixed(WebView view, String url) {
            super.onPageFinishedFixed(view, url);

            // 刷新完成
            resetRefreshState();
            // 更新关闭按钮状态
            updateCloseVisibility(view);
            // 解析参数
            parseVisitParams(url);
            // 设置标题
            if (useWebTitle) {
                // On KitKat and later the title comes from the page via getFixedTitle. Otherwise
                // only an xrj_constant title is applied.
                String pageTitle = getFixedTitle(view);
                updateTitle(pageTitle);
            } else {
                updateTitleIfConstant();
            }
            // 显示错误
            if (markError.compareAndSet(true, false)) {
                showContentIfNotError();
            }
        }

        /**
         * 加载错误
         */
        @Override
        protected void onReceivedErrorFixed(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedErrorFixed(view, errorCode, description, failingUrl);

            markError.compareAndSet(false, true);
        }

        /**
         * SSL错误处理, 不信任的证书不再放行
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * 重载URL. Only the app's own host and its assets load here, beside the native bridges;
         * another site opens in the browser, and a file link is left to the WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs under the configured host followed by "/", and asset URLs, are reloaded through
            // loadWithAuth so they carry headers. Returning true stops the WebView from loading
            // them itself. The bare host without a trailing slash does not match and falls to the
            // network branch below.
            if (url.startsWith(ConfigStore.currentConfig(getContext()).hostHttp + "/") || URLUtil.isAssetUrl(url)) {
                if (null != view) {
                    loadWithAuth(view, url);
                }
                return true;
            }
            // Other http(s) URLs go to an ACTION_VIEW intent. If no activity handles it, nothing
            // opens, but the URL is still consumed.
            if (URLUtil.isNetworkUrl(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
            // Non-network schemes such as file links fall back to StarWebViewClient's handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void retryIfError() {
        if (null != multipleRefreshLayout && multipleRefreshLayout.isError()) {
            multipleRefreshLayout.hideError();
        }
    }

    private void loadWithAuth(WebView webView, String url) {
        Map<String, String> headers = new HashMap<>();
        Config config = ConfigStore.currentConfig(getContext());
        // appid and token headers are added only for URLs starting with the configured host, and
        // any other URL loads with an empty header map.
        if (!TextUtils.isEmpty(url) && url.startsWith(config.hostHttp)) {
            headers.put("appid", config.appID);
            String token = TokenStore.getToken(getContext());
            headers.put("token", token);
        }
        webView.loadUrl(url, headers);
    }

    private void resetRefreshState() {
        if (null != multipleRefreshLayout) {
            // Ends both a pull refresh and the loading view, whichever updateRefreshState started.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
        }
        if (null != multipleRefreshLayout) {
            if (multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    private void showContentIfNotError() {
        // Switches the layout to its error state unless it is already showing one.
        if (null != multipleRefreshLayout && !multipleRefreshLayout.isError()) {
            multipleRefreshLayout.showError();
        }
    }

    private void loadPendingUrl() {
        if (!TextUtils.isEmpty(pendingUrl)) {
            if (null != webkit) {
                webkit.loadUrl(pendingUrl);
            }
        }
    }

    private android.webkit.CompatChromeClient chromeClient = new WebkitChromeClient(this);

    /**
     * 打开指定URL
     */
    public static void openUrl(android.support.v4.app.Fragment fragment, final String url) {
        // Only visit_url is set, so the opened fragment shows the back icon and loads that URL
        // with auth headers when it is on the configured host.
        Bundle arguments = new Bundle();
        arguments.putString("visit_url", url);
        IntentNavigator.openFragmentWithArgs(fragment, WebkitFragment.class, arguments);
    }

}
