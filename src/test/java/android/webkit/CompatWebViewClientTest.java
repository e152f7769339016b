/*
 * Checks the app's WebView helpers. CompatWebViewClient sends tel and sms links to other apps
 * instead of loading them. CompatWebViewClientHoneyComb answers file URLs from disk and leaves
 * other local URLs to the WebView. CompatWebView starts with scripts on and cross access from file
 * URLs off, and it drops loads after it is destroyed. Started activities are read back from the
 * Robolectric shadow of the activity.
 */
package android.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompatWebViewClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
    }

    @Test
    public void telAndSmsLinksOpenTheDialerAndMessagingInsteadOfLoading() {
        CompatWebViewClient client = new CompatWebViewClient();

        // A handled link returns true and starts a dial intent carrying the same URI. Each
        // getNextStartedActivity call takes one intent off the recorded queue, so the later null
        // shows that the https URL started nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(webView, "sms:10086"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://127.0.0.1/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fileUrlsAreServedFromDiskAndOtherLocalUrlsAreLeftToTheWebView() throws Exception {
        // The space in the file name makes the URI from Uri.fromFile percent-encoded, so the path
        // has to be decoded before the file can be found.
        File script = folder.newFile("app 1.js");
        FileOutputStream out = new FileOutputStream(script);
        out.write("var a = 1;".getBytes("UTF-8"));
        out.close();
        CompatWebViewClientHoneyComb client = new CompatWebViewClientHoneyComb(null);

        // A query and a fragment are appended, yet the file is still served, so both are dropped
        // before the disk lookup. The mime type follows the .js extension.
        String url = Uri.fromFile(script).toString() + "?v=2#top";
        WebResourceResponse response = client.shouldInterceptRequest(webView, url);
        assertTrue(response.getMimeType().endsWith("/javascript"));
        assertEquals("var a = 1;", read(response.getData()));

        // android_res URLs and asset paths that don't exist both return null, which leaves the
        // load to the WebView itself.
        assertNull(client.shouldInterceptRequest(webView, "file:///android_res/raw/a.js"));
        assertNull(client.shouldInterceptRequest(webView, "file:///android_asset/missing.js"));
        assertEquals("web/a b.html", j.j(j.i("file:///android_asset/web/a%20b.html?x=1#top")));
    }

    @Test
    public void compatWebViewTurnsOnScriptsKeepsFileUrlsApartAndDropsLoadsOnceDestroyed() {
        CompatWebView view = new CompatWebView(activity);
        WebSettings settings = view.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());

        view.loadUrl("https://127.0.0.1/a");
        // After destroy, loadUrl is dropped, so the last URL the shadow recorded is still the
        // first one.
        view.destroy();
        view.loadUrl("https://127.0.0.1/b");
        assertEquals("https://127.0.0.1/a", shadowOf(view).getLastLoadedUrl());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        // Copies until read returns 0 or -1, then decodes the collected bytes as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
