package app.client.api;

import android.app.Application;
import android.content.Context;
import android.edu.business.domain.Student;
import android.edu.business.domain.homework.HomeworkDetails;
import android.edu.business.domain.leave.LeaveInfo;
import android.edu.business.domain.leave.LeaveRecord;
import android.edu.business.domain.leave.LeaveResult;
import android.edu.business.domain.leave.LeaveSick;
import android.edu.business.domain.msg.AttendanceMsg;
import android.edu.business.domain.msg.ReceiptMsg;
import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.PageEntity;
import android.network.resty.domain.ResultEntity;
import android.os.Looper;

import app.client.CachedClientBuilder;
import app.client.ClientBuilder;
import app.contact.sort.ImRepository;
import app.network.CacheControlInterceptor;
import app.network.CacheKeyInterceptor;
import app.network.TokenInterceptor;
import app.network.TokenStore;
import app.network.api.UserService;
import app.net.client.JsonHelper;

import com.pridano.edu.config.AppConfigs;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.config.domain.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import lib.logging.LoggingInterceptor;
import network.http.HttpEventTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clients built as AppConfig.initSdks builds them, pointed at the server replacement through
 * ConfigStore. The builders are process singletons, so the set-up runs once and keeps its context.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ServerApiTest {
    private static final String PHONE = "13800000001";
    private static AppServer server;
    private static Context context;
    private static ApiService api;
    private static UserService users;
    private static final app.net.client.ApiClient rest = new app.net.client.ApiClient();

    @Before
    public void startOnce() throws Exception {
        if (server != null) {
            return;
        }
        context = RuntimeEnvironment.getApplication();
        server = new AppServer().start();
        Config local = AppConfigs.TEST.copy("本机");
        local.hostHttp = server.hostHttp();
        ConfigStore.saveConfig(context, local);
        Config cfg = ConfigStore.load(context);
        HttpEventTracker.Factory tracker = () -> (HttpEventTracker.Listener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{HttpEventTracker.Listener.class}, (p, m, a) -> null);

        app.network.ApiClient sso = app.network.ApiClient.with(context);
        sso.setBaseUrl(cfg.ssoServerUrl());
        sso.setCredentials(cfg.appID, cfg.appSecret);
        sso.addNetworkInterceptor(new TokenInterceptor(context));
        sso.setLogger(LoggingInterceptor.Level.BASIC, tracker);
        sso.setCacheDir(new File(context.getCacheDir(), "sso"));

        ClientBuilder open = ClientBuilder.with(context);
        open.setBaseUrl(cfg.businessServerUrl());
        open.setCredentials(cfg.appID, cfg.appSecret);
        open.addInterceptor(new CacheKeyInterceptor(context));
        open.addNetworkInterceptor(new CacheControlInterceptor());
        open.addNetworkInterceptor(new TokenInterceptor(context));
        open.setLogger(LoggingInterceptor.Level.BASIC, tracker);
        open.setCacheDir(context.getCacheDir());

        CachedClientBuilder business = CachedClientBuilder.with(context);
        business.setBaseUrl(cfg.businessServerUrl());
        business.setCredentials(cfg.appID, cfg.appSecret);
        business.addInterceptor(new CacheKeyInterceptor(context));
        business.addNetworkInterceptor(new TokenInterceptor(context));
        business.setLogger(LoggingInterceptor.Level.BASIC, tracker);
        business.setCacheDir(new File(context.getCacheDir(), "open"));

        app.http.api.ApiClient im = app.http.api.ApiClient.with(context);
        im.setBaseUrl(cfg.imServerUrl());
        im.setApiVersion(10801);
        im.setCredentials(cfg.appID, cfg.appSecret);
        im.addInterceptor(new CacheKeyInterceptor(context));
        im.addNetworkInterceptor(new CacheControlInterceptor());
        im.addNetworkInterceptor(new TokenInterceptor(context));
        im.setLogger(LoggingInterceptor.Level.BASIC, tracker);
        im.setCacheDir(new File(context.getCacheDir(), "im"));

        api = ClientBuilder.with(context).build().create(ApiService.class);
        users = UserService.with(context);
    }

    private static void signIn() {
        SsoOutcome<ResultEntity<Extra>> sms = new SsoOutcome<>();
        users.getMessage("sms", PHONE, true, sms);
        sms.await();
        String code = server.smsCode(PHONE);
        SsoOutcome<ResultEntity<User>> signIn = new SsoOutcome<>();
        users.signIn("signIn", PHONE, code, signIn);
        User user = signIn.await().body.result;
        TokenStore.saveToken(context, user.token);
        TokenStore.saveUserId(context, user.userID);
    }

    @Test
    public void signInTakesTheIssuedSmsCodeAndRefusesAWrongOne() {
        SsoOutcome<ResultEntity<Extra>> sms = new SsoOutcome<>();
        users.getMessage("sms", PHONE, true, sms);
        assertTrue(sms.await().body.result.registered);
        String code = server.smsCode(PHONE);

        SsoOutcome<ResultEntity<User>> wrong = new SsoOutcome<>();
        users.signIn("signIn", PHONE, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000), wrong);
        assertFalse(wrong.await().body.isOK());

        SsoOutcome<ResultEntity<User>> right = new SsoOutcome<>();
        users.signIn("signIn", PHONE, code, right);
        assertTrue(right.await().body.isOK());
        assertEquals("u1", right.body.result.userID);
        assertNotNull(right.body.result.token);
    }

    @Test
    public void studentsOfTheSignedInParent() {
        signIn();
        Outcome<ListEntity<Student>> students = new Outcome<>();
        rest.subscribe("students", api.listStudents(null), students);
        List<String> names = new ArrayList<>();
        for (Student student : students.await().body.result) {
            names.add(student.name);
        }
        assertEquals(java.util.Arrays.asList("李小明", "李小红"), names);
        assertNotNull("the server sends a Date header", students.dateHeader);
    }

    @Test
    public void schoolMessagesReadAcrossTwoPages() {
        signIn();
        Outcome<PageEntity<AttendanceMsg>> first = new Outcome<>();
        rest.subscribe("page", api.listSchoolAttendanceMsg(null, "s1", PageEntity.Page.PAGE_START), first);
        PageEntity<AttendanceMsg> page1 = first.await().body;
        assertEquals(5, page1.result.size());
        assertFalse(page1.page.isEnd());

        Outcome<PageEntity<AttendanceMsg>> second = new Outcome<>();
        rest.subscribe("page", api.listSchoolAttendanceMsg(null, "s1", page1.page.nextStart()), second);
        PageEntity<AttendanceMsg> page2 = second.await().body;
        assertEquals(2, page2.result.size());
        assertTrue(page2.page.isEnd());
        assertEquals("m7", page1.result.get(0).msgID);
        assertEquals("m1", page2.result.get(1).msgID);
    }

    @Test
    public void theAllPageListsEveryChildAndClearingAPageRemovesOnlyItsType() {
        signIn();
        Outcome<PageEntity<AttendanceMsg>> attendance = new Outcome<>();
        rest.subscribe("msg", api.listAttendanceMsg(null, "all", 0), attendance);
        assertEquals(1, attendance.await().body.result.size());
        // the pager sends its request type, Constants.FOR_ATTENDANCE_MSG, as msgDynamic
        Outcome<Entity> cleared = new Outcome<>();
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
    public void aClassMessageAskingAReceiptTakesOneOnce() {
        signIn();
        Outcome<PageEntity<AttendanceMsg>> before = new Outcome<>();
        rest.subscribe("msg", api.listClazzMsg(null, "s1", 0), before);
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
    public void aHomeworkFilterOfOneDayTakesTheWholeDay() {
        signIn();
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.set(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
        long day = today.getTimeInMillis() / 1000 * 1000;
        Outcome<PageEntity<HomeworkDetails>> found = new Outcome<>();
        rest.subscribe("hw", api.listHomeworkBySubjects(null, day, day, new String[]{"sub1", "sub2"}, "s1", 0), found);
        List<String> ids = new ArrayList<>();
        for (HomeworkDetails h : found.await().body.result) {
            ids.add(h.homeworkID);
        }
        assertEquals(java.util.Arrays.asList("h2", "h1"), ids);
    }

    @Test
    public void anAddedLeaveRequestIsListed() {
        signIn();
        long start = System.currentTimeMillis() + 86400000L;
        LeaveInfo info = new LeaveInfo(start + 8 * 3600000L, "发烧看病", 1,
                Collections.singletonList(new LeaveSick(1, "发热")), "发热", start, "38.5");
        Outcome<ResultEntity<LeaveResult>> added = new Outcome<>();
        rest.subscribe("leave", api.addLeave("s1", info), added);
        String leaveID = added.await().body.result.leaveID;

        Outcome<PageEntity<LeaveRecord>> records = new Outcome<>();
        rest.subscribe("leave", api.listLeaveRecord(null, "s1", 0), records);
        LeaveRecord newest = records.await().body.result.get(0);
        assertEquals(leaveID, newest.leaveID);
        assertEquals(start, newest.startTime);
    }

    @Test
    public void withoutATokenTheCallbackHearsUnauthorized() {
        TokenStore.clear(context);
        Outcome<ListEntity<Student>> students = new Outcome<>();
        rest.subscribe("students", api.listStudents(null), students);
        assertTrue(students.await().unauthorized);
    }

    @Test
    public void aCachedAnswerServesUntilForceNetwork() {
        String phone = "13800000002";
        SsoOutcome<ResultEntity<Extra>> first = new SsoOutcome<>();
        users.getMessage("sms", phone, false, first);
        first.await();
        String issued = server.smsCode(phone);
        // no cache hint from the server: the SSO client keeps the answer for 3 s, so the server is not asked
        SsoOutcome<ResultEntity<Extra>> cached = new SsoOutcome<>();
        users.getMessage("sms", phone, false, cached);
        cached.await();
        assertEquals(issued, server.smsCode(phone));
        // cacheControl(true) is FORCE_NETWORK
        SsoOutcome<ResultEntity<Extra>> forced = new SsoOutcome<>();
        users.getMessage("sms", phone, true, forced);
        forced.await();
        assertNotEquals(issued, server.smsCode(phone));
    }

    @Test
    public void imSessionsComeNewestFirstAndTheirProfilesStayOnTheDevice() {
        signIn();
        Outcome<ListEntity<Message>> sessions = new Outcome<>();
        ImRepository.with(context).fetchMessages("im", "u1", "k", sessions);
        List<String> senders = new ArrayList<>();
        for (Message message : sessions.await().body.result) {
            senders.add(message.sender);
        }
        assertEquals(java.util.Arrays.asList("u2", "t1"), senders);

        // read from the local database only: the sync step stored the sessions' profiles
        final List<List<Profile>> local = new ArrayList<>();
        ImRepository.with(context).loadProfiles("im", "u1", "k", java.util.Arrays.asList("t1", "u2"),
                new JsonHelper.Callback<List<Profile>>() {
                    @Override
                    public void onError(Throwable th) {
                        throw new AssertionError(th);
                    }

                    @Override
                    public void onSuccess(List<Profile> profiles) {
                        local.add(profiles);
                    }
                });
        waitFor(() -> !local.isEmpty());
        List<String> names = new ArrayList<>();
        for (Profile profile : local.get(0)) {
            names.add(profile.sender + "=" + profile.name);
        }
        Collections.sort(names);
        assertEquals(java.util.Arrays.asList("t1=张丽", "u2=李建国"), names);
    }

    @Test
    public void anImageUploadedThroughTheFacadeGetsAKey() throws Exception {
        signIn();
        File picture = new File(context.getCacheDir(), "photo.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Outcome<ResultEntity<android.edu.business.domain.Image>> uploaded = new Outcome<>();
        ApiClient.with(context).uploadImage("upload", "image", context.getCacheDir(),
                android.net.Uri.fromFile(picture), uploaded);
        String key = uploaded.await().body.result.imageKey;
        assertTrue(uploaded.body.isOK());
        // the server keeps the picture itself, not the multipart envelope around it
        byte[] kept = okio.Okio.buffer(okio.Okio.source(new java.net.URL(server.hostHttp() + "/images/" + key).openStream())).readByteArray();
        assertTrue((kept[0] & 0xff) == 0x89 || (kept[0] & 0xff) == 0xff);
    }

    /** Collects what the app's callback hears, running the main looper until it does. */
    static class Outcome<E> extends app.net.client.ApiClient.AuthCallback<E> {
        E body;
        Date dateHeader;
        boolean unauthorized;
        Throwable error;
        boolean done;

        @Override
        public void onSuccess(Date date, Date date2, E e) {
            body = e;
            dateHeader = date2;
            done = true;
        }

        @Override
        public void onUnauthorized(Date date, Date date2) {
            unauthorized = true;
            done = true;
        }

        @Override
        public void onError(Throwable th) {
            error = th;
            done = true;
        }

        Outcome<E> await() {
            waitFor(() -> done);
            if (error != null) {
                throw new AssertionError(error);
            }
            return this;
        }
    }

    /** The same for the SSO calls, which take an EntityCallback. */
    static class SsoOutcome<E> extends app.net.client.ApiClient.EntityCallback<E> {
        E body;
        Throwable error;
        boolean done;

        @Override
        public void onSuccess(Date date, Date date2, E e) {
            body = e;
            done = true;
        }

        @Override
        public void onError(Throwable th) {
            error = th;
            done = true;
        }

        SsoOutcome<E> await() {
            waitFor(() -> done);
            if (error != null) {
                throw new AssertionError(error);
            }
            return this;
        }
    }

    /** Runs the main looper (where the callbacks are delivered) until the answer is in. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
