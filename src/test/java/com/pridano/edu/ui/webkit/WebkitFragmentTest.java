/*
 * Opens the in-app browser fragment on a url under Robolectric and reads, through the WebView
 * shadow, which url loaded with which headers. It also checks what the WebViewClient does with
 * links and how the WebChromeClient handles a fullscreen view. open builds the fragment with the
 * url as its "visit_url" argument and returns its WebView. ownPage signs in and builds an address
 * on the configured host.
 */
package com.pridano.edu.ui.webkit;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.network.TokenStore;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.config.ConfigStore;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app browser: a page of the app's own host gets the session headers, any other host
 * gets none, and a link to another site opens in the browser; a page's fullscreen video closed
 * with back tells the page and can open again.
 */
@RunWith(RobolectricTestRunner.class)
public class WebkitFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    private static WebView open(Application app, String url) {
        Bundle args = new Bundle();
        args.putString("visit_url", url);
        WebkitFragment page = KernelServer.open(app, WebkitFragment.class, args);
        return page.getView().findViewById(R.id.webkit);
    }

    /** Signs in and gives the address of the app's own discover page. */
    private static String ownPage(Application app) throws Exception {
        KernelServer.signedIn(app);
        // Built from the config's hostHttp, so it is on the host the fragment treats as the app's
        // own.
        return ConfigStore.currentConfig(app).hostHttp + "/m/parent/#/find";
    }

    @Test
    public void onlyTheAppsHostGetsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String own = ownPage(app);

        WebView web = open(app, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        // The token and appid headers must carry the stored session token and the configured app
        // id.
        assertEquals(TokenStore.getToken(app), headers.get("token"));
        assertEquals(ConfigStore.currentConfig(app).appID, headers.get("appid"));

        WebView other = open(app, "https://www.example.invalid/page");
        assertFalse(shadowOf(other).getLastAdditionalHttpHeaders().containsKey("token"));
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String own = ownPage(app);
        WebView web = open(app, own);
        WebViewClient client = shadowOf(web).getWebViewClient();
        Activity activity = (Activity) web.getContext();

        // Returning true means the WebView does not load the link itself: the last loaded url
        // stays the own page, and an ACTION_VIEW intent for the link is started instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.invalid/page"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.invalid/page", browser.getDataString());

        String next = ConfigStore.currentConfig(app).hostHttp + "/m/parent/#/news";
        // A link on the own host also returns true, but the fragment loads it into the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFullscreenVideoClosedWithBackCanOpenAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = (Activity) open(app, ownPage(app)).getContext();
        WebChromeClient chrome = shadowOf((WebView) activity.findViewById(R.id.webkit)).getWebChromeClient();
        // Recorded before the video so the orientation afterwards can be compared with it.
        int orientation = activity.getRequestedOrientation();
        AtomicInteger hidden = new AtomicInteger();

        // The custom view is shown in a dialog, and the callback counts how many times the page is
        // told that the view was hidden.
        chrome.onShowCustomView(new View(activity), hidden::incrementAndGet);
        Dialog video = ShadowDialog.getLatestDialog();
        video.onBackPressed();
        KernelServer.idle();
        // the page is told, the screen turns back, and the next video opens
        assertEquals(1, hidden.get());
        assertEquals(orientation, activity.getRequestedOrientation());
        chrome.onShowCustomView(new View(activity), hidden::incrementAndGet);
        // The second video must get a new dialog that is showing, not the one closed with back.
        assertNotSame(video, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
