/*
 * JavaScript interface for a WebView page. Its annotated methods are called from JavaScript off
 * the main thread, and each ends up posting a task built from its arguments through runOnUiThread.
 * Tasks such as ForResultTask read the callback field when they run, not when they are posted, so
 * setting or clearing the callback also affects calls already queued, and a null callback turns
 * them into no-ops. After destroy(), queued tasks are removed and new calls are dropped.
 */
package com.pridano.edu.webkit;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pridano.edu.ui.webkit.WebkitActions;

public class JsBridge extends BaseBridge {
    final Context context;
    final Fragment fragment;
    final WebView webkit;
    /**
     * Set through setCallback and read by the posted tasks at run time; it may be null.
     */
    WebkitActions callback;

    public JsBridge(Context context, Fragment fragment, WebView webkit) {
        this.context = context;
        this.fragment = fragment;
        this.webkit = webkit;
    }

    public void setCallback(WebkitActions c) {
        callback = c;
    }

    @JavascriptInterface
    public void forResult(final String message) {
        runOnUiThread(new ForResultTask(this, message));
    }

    @JavascriptInterface
    public void refresh(final int resultCode) {
        runOnUiThread(new RefreshTask(this, resultCode));
    }

    @JavascriptInterface
    public void refreshEnable(final int enable) {
        runOnUiThread(new RefreshEnableTask(this, enable));
    }

    @JavascriptInterface
    public void refreshWebView() {
        runOnUiThread(new RefreshWebViewTask(this));
    }

    @JavascriptInterface
    public void toStartMainActivity(final int id) {
        // The id reaches the callback's toStartMainActivity as an index.
        runOnUiThread(new StartMainTask(this, id));
    }

    @JavascriptInterface
    public void route(final String payload) {
        runOnUiThread(new FragmentOpenTask(this, payload));
    }

    @JavascriptInterface
    public void startPage(final String url) {
        runOnUiThread(new StartPageTask(this, url));
    }

    @JavascriptInterface
    public void startGallery(final String payload) {
        runOnUiThread(new GalleryItemLoadTask(this, payload));
    }

    @JavascriptInterface
    public void setUserValues(final String values) {
        runOnUiThread(new SetUserValuesTask(this, values));
    }

    @JavascriptInterface
    public void getUserValues(final String keys) {
        runOnUiThread(new GetUserValuesTask(this, keys));
    }

    @JavascriptInterface
    public void addZone(final String zone) {
        runOnUiThread(new AddZoneTask(this, zone));
    }

    @JavascriptInterface
    public void share(final String content) {
        runOnUiThread(new ShareTask(this, content));
    }

    @JavascriptInterface
    public void showToast(final String msg) {
        // The toast is posted because this method runs off the main thread.
        runOnUiThread(new ShowToastTask(this, msg));
    }

    @JavascriptInterface
    public void checkPermissions(final String source) {
        runOnUiThread(new PermissionLoadTask(this, source));
    }

    @JavascriptInterface
    public void refreshStudentInfos() {
        runOnUiThread(new RefreshStudentTask(this));
    }

    @JavascriptInterface
    public void postRefreshIndexMessageUI() {
        runOnUiThread(new RefreshIndexTask(this));
    }

    @JavascriptInterface
    public void resultRefresh() {
        runOnUiThread(new RefreshTask2(this));
    }

    @JavascriptInterface
    public void closeWindow() {
        // The no-argument form called from JavaScript closes with result code 0.
        closeWindow(0);
    }

    @JavascriptInterface
    public void closeWindow(int resultCode) {
        runOnUiThread(new CloseWindowTask(this, resultCode));
    }
}
