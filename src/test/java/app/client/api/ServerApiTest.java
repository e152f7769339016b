/*
 * Runs the app's network clients under Robolectric against the AppServer that KernelServer sets
 * up, and checks both what comes back and the server's state afterwards. Setup points the app at
 * that server and grants the clients before any client is built, so every client a test uses talks
 * to it. ApiClient calls answer on callbacks, and Outcome runs the main looper until one fires,
 * failing the test on an error. The two cache tests read the keyed cache's directory directly.
 */
package app.client.api;

import android.app.Application;
import android.edu.business.domain.Version;
import android.edu.business.domain.msg.AttendanceMsg;
import android.edu.business.domain.msg.ReceiptMsg;
import android.edu.sso.domain.Extra;
import android.framework.storage.StoragePaths;
import android.network.resty.domain.Entity;
import android.network.resty.domain.PageEntity;
import android.network.resty.domain.ResultEntity;

import app.cache.key.OfflineAwareKeyGenerator;
import app.client.CachedClientBuilder;
import app.client.ClientBuilder;
import app.network.api.UserService;

import com.pridano.edu.KernelServer;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

import okhttp3.CacheControl;
import okhttp3.KeyedCache;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the message pages ask of the server (a page cleared, a receipt sent), the SSO client's
 * cache and the business client's keyed cache, through the clients that the start-up grant
 * builds from the config saved through ConfigStore (KernelServer).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    /**
     * Static, so one client instance serves every test method; each call through it reports
     * asynchronously to the Outcome passed with it.
     */
    private static final app.net.client.ApiClient rest = new app.net.client.ApiClient();
    private Application context;
    private AppServer server;
    private ApiService api;
    private UserService users;

    @Before
    public void pointedAtTheServer() throws Exception {
        // pointAt and grant run before ClientBuilder and UserService are asked for clients, so the
        // clients built here come from the config and grant set up just above.
        context = RuntimeEnvironment.getApplication();
        KernelServer.pointAt(context);
        KernelServer.grant(context);
        server = KernelServer.server();
        api = ClientBuilder.with(context).build().create(ApiService.class);
        users = UserService.with(context);
    }

    @Test
    public void theAllPageListsEveryChildAndClearingAPageRemovesOnlyItsType() throws Exception {
        KernelServer.signIn(context);
        Outcome<PageEntity<AttendanceMsg>> attendance = new Outcome<>();
        rest.subscribe("msg", api.listAttendanceMsg(null, "all", 0), attendance);
        assertEquals(1, attendance.await().body.result.size());
        // the pager sends its request type, Constants.FOR_ATTENDANCE_MSG, as msgDynamic
        Outcome<Entity> cleared = new Outcome<>();
        // One message is on the all page before the clear. Afterwards the all page must total 0
        // while the school page still counts 8, so the clear reached only the all page's type.
        rest.subscribe("msg", api.deleteMsg("all", 0), cleared);
        assertTrue(cleared.await().body.isOK());

        Outcome<PageEntity<AttendanceMsg>> after = new Outcome<>();
        rest.subscribe("msg", api.listAttendanceMsg(null, "all", 0), after);
        assertEquals(0, after.await().body.page.total);
        Outcome<PageEntity<AttendanceMsg>> school = new Outcome<>();
        rest.subscribe("msg", api.listSchoolAttendanceMsg(null, "all", 0), school);
        assertEquals(8, school.await().body.page.total);
    }

    @Test
    public void aClassMessageAskingAReceiptTakesOneOnce() throws Exception {
        KernelServer.signIn(context);
        Outcome<PageEntity<AttendanceMsg>> before = new Outcome<>();
        rest.subscribe("msg", api.listClazzMsg(null, "s1", 0), before);
        // The first class message of child s1 must ask for a receipt and still be open; once its
        // receipt is sent, the same message must read isEnable false, so no second receipt is
        // offered.
        AttendanceMsg msg = before.await().body.result.get(0);
        assertTrue(msg.isReceipt && msg.isEnable);
        Outcome<Entity> sent = new Outcome<>();
        rest.subscribe("msg", api.sendReceipt(new ReceiptMsg(msg.msgID, "s1")), sent);
        assertTrue(sent.await().body.isOK());

        Outcome<PageEntity<AttendanceMsg>> after = new Outcome<>();
        rest.subscribe("msg", api.listClazzMsg(null, "s1", 0), after);
        msg = after.await().body.result.get(0);
        assertTrue(msg.isReceipt && !msg.isEnable);
    }

    @Test
    public void anUpdateIsOfferedToAnOlderVersionCodeAsALinkOnTheServer() throws Exception {
        KernelServer.signIn(context);
        // the app sends its version code; the seed's is 10802 (1.8.2)
        Outcome<ResultEntity<Version>> older = new Outcome<>();
        // 10801 is below the seed's 10802, so the answer carries a download link on the server's
        // own http host; 10900 is above it and gets no link.
        rest.subscribe("version", api.getVersion(null, "10801"), older);
        assertEquals(server.hostHttp() + "/download/app-1.8.2.apk", older.await().body.result.latestVerUrl);
        Outcome<ResultEntity<Version>> newer = new Outcome<>();
        rest.subscribe("version", api.getVersion(null, "10900"), newer);
        assertNull(newer.await().body.result.latestVerUrl);
    }

    @Test
    public void aCachedAnswerServesUntilForceNetwork() {
        // Runs without signIn. server.smsCode reads the code last issued for the phone: a cached
        // second answer leaves it as issued, and only the forced call makes the server issue a new
        // one.
        String phone = "13800000002";
        KernelServer.Answer<ResultEntity<Extra>> first = new KernelServer.Answer<>();
        users.getMessage("sms", phone, false, first);
        first.await();
        String issued = server.smsCode(phone);
        // no cache hint from the server: the SSO client keeps the answer for 3 s, so the server is not asked
        KernelServer.Answer<ResultEntity<Extra>> cached = new KernelServer.Answer<>();
        users.getMessage("sms", phone, false, cached);
        cached.await();
        assertEquals(issued, server.smsCode(phone));
        // cacheControl(true) is FORCE_NETWORK
        KernelServer.Answer<ResultEntity<Extra>> forced = new KernelServer.Answer<>();
        users.getMessage("sms", phone, true, forced);
        forced.await();
        assertNotEquals(issued, server.smsCode(phone));
    }

    @Test
    public void thePortalConfigIsCachedUnderItsOfflineKeyAndReadBack() throws Exception {
        KernelServer.signIn(context);
        ConfigApi config = CachedClientBuilder.with(context).build().create(ConfigApi.class);
        assertEquals(200, config.getPortalConfig(null).execute().code());
        // the offline bundle packs the entries whose files carry the key the generator gives
        String[] entries = StoragePaths.getSubCacheDir(context, "open").list((dir, name) -> name.startsWith("offline_") && name.endsWith(".1"));
        assertEquals(1, entries.length);
        assertEquals(200, config.getPortalConfig(CacheControl.FORCE_CACHE).execute().code());
    }

    @Test
    public void aCacheOpenedAgainEvictsAnEntryNotAskedForSinceWithItsKeyedFiles() throws Exception {
        KernelServer.signIn(context);
        ConfigApi config = CachedClientBuilder.with(context).build().create(ConfigApi.class);
        assertEquals(200, config.getPortalConfig(null).execute().code());
        File dir = StoragePaths.getSubCacheDir(context, "open");
        FilenameFilter offline = (d, name) -> name.startsWith("offline_");
        assertEquals(2, dir.list(offline).length);
        // the app starts again over the same files, with room for none of them, and stores another answer
        KeyedCache restarted = new KeyedCache(dir, 1, new OfflineAwareKeyGenerator(context));
        Request other = new Request.Builder().url(server.hostHttp() + "/other").build();
        Response answer = new Response.Builder().request(other).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        // Cache.put reads the Vary headers through the network response, so one is attached;
        // abort() drops the new entry. The wait allows for a trim that runs off the test thread.
        restarted.internalCache().put(answer.newBuilder().networkResponse(answer).build()).abort();
        KernelServer.waitFor(() -> dir.list(offline).length == 0);
    }

    /** Collects what the app's callback hears, running the main looper until it does. */
    static class Outcome<E> extends app.net.client.ApiClient.AuthCallback<E> {
        E body;
        Throwable error;
        boolean done;

        @Override
        public void onSuccess(Date date, Date date2, E e) {
            body = e;
            done = true;
        }

        @Override
        public void onUnauthorized(Date date, Date date2) {
            // An unauthorized answer fails the test, since every test using Outcome signs in
            // first.
            error = new AssertionError("unauthorized");
            done = true;
        }

        @Override
        public void onError(Throwable th) {
            error = th;
            done = true;
        }

        Outcome<E> await() {
            // An error or unauthorized answer is rethrown so the failure shows at the await call;
            // otherwise the Outcome itself is returned so the test can read body.
            KernelServer.waitFor(() -> done);
            if (error != null) {
                throw new AssertionError(error);
            }
            return this;
        }
    }
}
