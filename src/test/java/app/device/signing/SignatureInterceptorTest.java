/*
 * Sends one request through AppSignatureInterceptor into a second interceptor that records what it
 * receives and answers 200 with no network. The test can then compare the signed request that went
 * out with what the caller gets back.
 */
package app.device.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.device.signing.app.AppSignatureInterceptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureInterceptorTest {

    @Test
    public void theWireRequestIsSignedOverItsSortedQueryAndTheCallerSeesTheOriginal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AppSignatureInterceptor(app, "id1", "secret"))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                })
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1/api/students?b=2&a=1&t=old").build();
        Response response = client.newCall(request).execute();

        HttpUrl url = sent.get().url();
        assertEquals("id1", sent.get().header("appid"));
        assertEquals(DeviceIdUtil.getUniqueId(app), url.queryParameter("uuid"));
        // The sign is the upper-case MD5 hex of the secret followed by every query name and value,
        // sorted by name. Here that is a1, appidid1, b2, then t and uuid with the values actually
        // sent. appid counts in the sign although it is sent as a header.
        String expected = ByteString.encodeUtf8("secret" + "a1" + "appidid1" + "b2" + "t" + url.queryParameter("t")
                + "uuid" + url.queryParameter("uuid")).md5().hex().toUpperCase();
        assertEquals(expected, url.queryParameter("sign"));
        // The caller's t=old is not kept beside the new t: only one value goes out.
        assertEquals(1, url.queryParameterValues("t").size());

        // The response handed back carries the caller's unsigned request, which has no appid
        // header.
        assertEquals(request.url(), response.request().url());
        assertNull(response.request().header("appid"));
    }
}
