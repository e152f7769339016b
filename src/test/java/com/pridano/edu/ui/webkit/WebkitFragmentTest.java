package com.pridano.edu.ui.webkit;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import app.network.TokenStore;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.config.ConfigStore;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app browser: a page of the app's own host gets the session headers, any other host
 * gets none.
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

    @Test
    public void onlyTheAppsHostGetsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        String own = ConfigStore.currentConfig(app).hostHttp + "/m/parent/#/find";

        WebView web = open(app, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals(TokenStore.getToken(app), headers.get("token"));
        assertEquals(ConfigStore.currentConfig(app).appID, headers.get("appid"));

        WebView other = open(app, "https://www.example.invalid/page");
        assertFalse(shadowOf(other).getLastAdditionalHttpHeaders().containsKey("token"));
    }
}
