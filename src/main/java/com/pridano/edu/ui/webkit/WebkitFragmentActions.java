/*
 * Carries out the actions the web page asks of the app through WebkitActions, each one against the
 * fragment and its activity. Some set the activity's result and finish it, and some open other
 * screens or the share sheet. Some write back into the web view. Others only set fragment fields
 * such as pendingUrl, menuItems or refreshEnabled, which other fragment code reads later.
 */
package com.pridano.edu.ui.webkit;

import android.app.Activity;
import android.content.Intent;
import android.edu.business.domain.webkit.GalleryItem;
import android.edu.business.domain.webkit.ShareItem;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.gallery.PhotoViewFragment;
import android.os.Bundle;
import android.social.domain.ShareInfo;
import android.social.domain.ShareWebPage;
import android.view.View;

import app.broadcast.BroadcastManager;

import com.pridano.edu.R;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.event2.EventCode;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.ui.message.zone.ZoneAddFragment;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.webkit.WebUserPrefs;
import com.pridano.edu.widget.share.ShareSheet;

import java.util.ArrayList;
import java.util.List;

class WebkitFragmentActions implements WebkitActions {
    final WebkitFragment fragment;

    WebkitFragmentActions(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void share(ShareItem item) {

        // A null item is ignored; the item's title, description, url and thumbnail map onto a
        // ShareWebPage, and a platform chosen in the sheet goes to the fragment's shareCallback.
        if (item != null) {
            final ShareSheet sheet = new ShareSheet(fragment.getContext());
            final ShareInfo info = new ShareInfo();

            ShareWebPage webPage = new ShareWebPage();
            webPage.title = item.title;
            webPage.text = item.description;
            webPage.url = item.url;
            webPage.imgUrl = item.thumbImageUrl;
            info.shareWebPage = webPage;

            sheet.setShareInfo(info);
            sheet.setEnabledPlatforms(1, 2, 0, 3);
            sheet.setShareListener(fragment.shareCallback);
            sheet.show();
        }
    }

    @Override
    public void showGallery(GalleryItem item) {
        if (item != null) {
            final Bundle arguments = new Bundle();
            // At runtime item.list must be an ArrayList for this cast to succeed; position selects
            // the photo shown first.
            arguments.putStringArrayList("key_photos", (ArrayList<String>) item.list);
            arguments.putInt("key_photo_position", item.position);
            IntentNavigator.openFragmentWithArgs(fragment, PhotoViewFragment.class, arguments);
        }

    }

    @Override
    public void resultRefresh() {
        // Sets RESULT_OK without finishing, so the caller receives it once the activity closes
        // later.
        fragment.getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void refreshWebView() {
        fragment.reload();
    }

    @Override
    public void getUserValues(String callbackName) {
        // The stored web user and the page's callback name fill a string resource that is loaded
        // into the web view as a URL; nothing runs when the web view is absent.
        if (fragment.webkit != null) {
            final String webUser = WebUserPrefs.getWebUser(fragment.getContext());
            final String command = fragment.getContext().getString(R.string.status_webkit_call_js, callbackName, webUser);
            fragment.webkit.loadUrl(command);
        }
    }

    @Override
    public void setUserValues(String webUser) {
        WebUserPrefs.saveWebUser(fragment.getContext(), webUser);
    }

    @Override
    public void refreshStudentInfos() {
        PortalActions.dispatchLoadStudentsBegin(fragment.getContext(), true, false);
    }

    @Override
    public void startPage(String nextPageUrl) {
        // Only records the URL on the fragment; nothing is loaded here.
        fragment.pendingUrl = nextPageUrl;
    }

    @Override
    public void addZone(String zoneId) {
        final Bundle zoneArguments = new Bundle();
        zoneArguments.putString("albumID", zoneId);
        IntentNavigator.openFragmentWithArgs(fragment, ZoneAddFragment.class, zoneArguments);
    }

    @Override
    public void refreshEnable(int enabled) {
        // Ends a running refresh and turns pull-to-refresh off; with refreshEnabled false,
        // WebkitTouchFilter also refuses later pulls.
        if (fragment.multipleRefreshLayout != null) {
            fragment.multipleRefreshLayout.finishRefresh();
            fragment.multipleRefreshLayout.setEnabled(false);
            fragment.refreshEnabled = false;
        }
    }

    @Override
    public void setMenuItems(List<WebkitMenuItem> list) {
        fragment.menuItems = list;

        // The more button is hidden when ListUtil reports the list empty and shown otherwise.
        final boolean isEmpty = ListUtil.isEmpty(list);
        if (fragment.moreView != null)
            fragment.moreView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void closeWindow(int code) {
        // The result code is set before finish so the caller receives it.
        fragment.getActivity().setResult(code);
        fragment.getActivity().finish();
    }

    @Override
    public void forResult(String result) {
        final Intent data = new Intent();
        data.putExtra("web_kit_result", result);
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }

    @Override
    public void postRefreshIndexMessageUI() {
        EventActions.broadcastNotifyMessage(fragment.getContext());
    }

    @Override
    public void refresh(int code) {
        // Codes with no action name are dropped without a broadcast.
        final String action = EventCode.getName(code);
        if (action != null)
            BroadcastManager.sendBroadcast2(fragment.getContext(), action, null);
    }

    @Override
    public void toStartMainActivity(int position) {
        fragment.goToMainTab(position);
    }
}
