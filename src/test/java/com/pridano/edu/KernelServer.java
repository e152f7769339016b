/*
 * Test helper that runs the app as a user would, against a local AppServer started once per
 * sandbox and reset to its seed for each test. pointAt saves a config aimed at that server and
 * clears the sessions and caches of apps granted earlier; grant then builds the clients, signIn
 * stores a session in every store the token interceptors read, and the screen helpers launch
 * activities and record them so closeAll can tear them down. User actions such as tap, click and
 * waitFor always run the main looper, where the answers arrive, so a test's order is point, grant,
 * sign in, open, act and then close in @After.
 */
package com.pridano.edu;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.edu.business.domain.Student;
import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;
import android.network.resty.domain.ResultEntity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.client.ApiClient;
import app.network.TokenStore;
import app.network.api.UserService;

import com.pridano.edu.config.AppConfigs;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.portal.PortalActions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a user starts it, for the tests: the server replacement (one per sandbox, since the
 * network clients are process singletons that keep the base URL of their first set-up; each test
 * that points the app at it gets it fresh from its seed), the config saved through ConfigStore,
 * the permissions granted, a sign-in with the SMS code; then screens opened as IntentNavigator
 * opens them, tapped and read as a user does.
 */
public final class KernelServer {
    /**
     * The phone number used both to ask for the SMS code and to sign in.
     */
    public static final String PHONE = "13800000001";
    /**
     * Started lazily by server() and reused by every test; pointAt resets its data rather than
     * starting a new one.
     */
    private static AppServer server;
    /**
     * Every application a grant set the clients up with, the first of them first: each added a
     * token interceptor that reads its own store, and the clients built after it keep it.
     */
    private static final List<Application> granted = new ArrayList<>();
    /** The screens the test opened. */
    private static final List<ActivityController<? extends FragmentActivity>> opened = new ArrayList<>();

    private KernelServer() {
    }

    /**
     * Synchronized so that concurrent first calls still start only one server.
     */
    public static synchronized AppServer server() throws Exception {
        if (server == null) {
            server = new AppServer().start();
        }
        return server;
    }

    /**
     * Saves the config that points at the server, as the developer screen does. The server starts
     * over from its seed, and the sessions of earlier tests are gone from the stores the clients read.
     */
    public static Config pointAt(Application app) throws Exception {
        // The server data goes back to its seed before any store is cleared, so a test never sees
        // rows left by an earlier one.
        server().reset();
        // Every app granted earlier is cleared, not only this one, because the clients keep the
        // interceptors that read those stores.
        for (Application earlier : granted) {
            TokenStore.clear(earlier);
            // answers cached for the seconds their headers allow belong to the earlier state
            deleteFiles(earlier.getCacheDir());
        }
        // A copy of the TEST config with only hostHttp replaced; it is saved and then loaded back,
        // so the caller gets exactly what the app will read.
        Config local = AppConfigs.TEST.copy("本机");
        local.hostHttp = server().hostHttp();
        ConfigStore.saveConfig(app, local);
        return ConfigStore.load(app);
    }

    /**
     * Deletes files depth-first but leaves the directories in place; listFiles returning null, for
     * a missing directory or an I/O failure, simply ends the loop.
     */
    private static void deleteFiles(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                deleteFiles(files[i]);
            } else {
                files[i].delete();
            }
        }
    }

    /** The grant the start-up permission request reports: AppConfig.initSdks builds the clients. */
    public static void grant(Application app) {
        // Recorded before the grant so that a later pointAt clears this app's store too.
        granted.add(app);
        // Reset so the grant starts from the ungranted state, as it would at a real app start.
        AppConfig.permissionGranted = false;
        // A null fragment means no host, as for the start-up request; onGranted receives an empty
        // list.
        new PermissionResultListener(new AppLifecycleCallbacks((AppConfig) app), null)
                .onGranted(Collections.<String>emptyList());
    }

    /** Asks for an SMS code and signs in with it; the session is saved where the clients read it. */
    public static void signIn(Application app) throws Exception {
        Answer<ResultEntity<Extra>> sms = new Answer<>();
        UserService.with(app).getMessage("sms", PHONE, true, sms);
        // Waits for the SMS answer so the server has issued the code before smsCode reads it.
        sms.await();
        Answer<ResultEntity<User>> user = new Answer<>();
        UserService.with(app).signIn("signIn", PHONE, server().smsCode(PHONE), user);
        User signedIn = user.await().body.result;
        // The token goes into the first granted app's store, which the first interceptor reads,
        // and into this app's store.
        for (Application where : new Application[]{granted.get(0), app}) {
            TokenStore.saveToken(where, signedIn.token);
            TokenStore.saveUserId(where, signedIn.userID);
        }
    }

    /** Pointed at the server, permissions granted, signed in. */
    public static void signedIn(Application app) throws Exception {
        pointAt(app);
        grant(app);
        signIn(app);
    }

    public static void signOut(Application app) {
        // Both stores that signIn filled are cleared.
        TokenStore.clear(granted.get(0));
        TokenStore.clear(app);
    }

    /** The signed-in parent's children, loaded into the portal store as the splash loads them. */
    public static List<Student> students(Application app) {
        // Waits until the list is non-null and non-empty, so a parent with no children would time
        // out instead of returning an empty list.
        PortalActions.dispatchLoadStudentsBegin(app, true, false);
        waitFor(() -> PortalActions.getStore(app).state().students != null
                && !PortalActions.getStore(app).state().students.isEmpty());
        return PortalActions.getStore(app).state().students;
    }

    /** MainActivity past the guide of a first start and the splash, on its default tab (the home tab). */
    public static ActivityController<MainActivity> main(Application app) {
        ActivityController<MainActivity> main = launch(MainActivity.class, null);
        passGuide(main);
        // signed in: the splash asks MainActivity for its default tab, which removes the splash
        for (Intent intent : started(app)) {
            if (MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                main.newIntent(intent);
            }
        }
        FragmentManager fragments = main.get().getSupportFragmentManager();
        // The home tab counts as shown once page_container_2 holds a fragment.
        waitFor(() -> fragments.findFragmentById(R.id.page_container_2) != null);
        return main;
    }

    /** The guide the splash opens on a first start: paged to its last page and closed, which the splash hears. */
    public static void passGuide(ActivityController<MainActivity> main) {
        ShadowActivity.IntentForResult guide = shadowOf(main.get()).getNextStartedActivityForResult();
        // The guide intent the splash started for a result is launched here as a real activity.
        WhiteThemeActivity pages = launch(WhiteThemeActivity.class, guide.intent).get();
        ((ViewPager) pages.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // pause(0) runs only what is due now, without moving the clock.
        pause(0);
        tap(pages.findViewById(R.id.btnClose));
        // The guide's result code and intent are handed back to MainActivity as the system would
        // deliver them.
        shadowOf(main.get()).receiveResult(guide.intent, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
    }

    /** The intent IntentNavigator builds to show the fragment in TemplateActivity. */
    public static Intent template(Application app, Class<? extends Fragment> fragment, Bundle args) {
        // fragment_clazz and fragment_args are the keys that templateFor and the route tests read
        // back.
        Intent intent = new Intent(app, TemplateActivity.class);
        intent.putExtra("fragment_clazz", fragment.getName());
        intent.putExtra("fragment_args", args);
        return intent;
    }

    public static ActivityController<TemplateActivity> host(Application app, Class<? extends Fragment> fragment, Bundle args) {
        return launch(TemplateActivity.class, template(app, fragment, args));
    }

    /** The activity the intent starts, resumed; closeAll closes it. */
    public static <A extends FragmentActivity> ActivityController<A> launch(Class<A> activity, Intent intent) {
        // setup() takes the activity through to resumed; recording the controller lets closeAll
        // destroy it.
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Closes the screens the test opened (for its @After): a screen left open would still hear
     * the app's local broadcasts and its late answers while the next test runs.
     */
    public static void closeAll() {
        for (ActivityController<? extends FragmentActivity> controller : opened) {
            // The state is read once, and each step down is checked against it, so a resumed
            // screen is paused, stopped and then destroyed in that order.
            Lifecycle.State state = controller.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (state.isAtLeast(Lifecycle.State.CREATED)) {
                controller.destroy();
            }
        }
        // Cleared so the next test starts with an empty list; the idle runs work that the teardown
        // posted.
        opened.clear();
        idle();
    }

    /** The fragment, resumed in TemplateActivity with its arguments. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(Application app, Class<F> fragment, Bundle args) {
        // The cast is unchecked, so a different fragment in R.id.container fails with
        // ClassCastException at the caller.
        return (F) host(app, fragment, args).get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Arguments of string keys and values. */
    public static Bundle args(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Reads keys and values in pairs, for example args("studentID", "s2"); an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** The activities the app started since the last call. */
    public static List<Intent> started(Application app) {
        List<Intent> intents = new ArrayList<>();
        // Each call consumes the shadow's queue, so a second call returns only intents started
        // after the first.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            intents.add(i);
        }
        return intents;
    }

    /** The first started TemplateActivity intent that shows the fragment, or null. */
    public static Intent templateFor(List<Intent> intents, Class<? extends Fragment> fragment) {
        for (Intent intent : intents) {
            if (fragment.getName().equals(intent.getStringExtra("fragment_clazz"))) {
                return intent;
            }
        }
        return null;
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user waits this long: the main looper's clock moves on and what was due runs. */
    public static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, where the answers are delivered, until done or 15 s have passed. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline uses the wall clock because answers come from other threads; each round
        // idles the looper and then sleeps 10 ms to give them time.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the final assertion then reports
                // a timeout if the condition is still false.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // One last idle delivers anything that arrived during the final sleep.
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * A tap as a user makes it: on a screen already drawn (the main looper has run), then the
     * looper runs again, as between a user's taps (clicks are debounced until a posted reset).
     */
    public static void tap(View view) {
        // Idling first finishes pending layout and posted work; performClick returns false when no
        // listener is set, which fails the assertion.
        idle();
        assertTrue("nothing listens to " + view, view.performClick());
        idle();
    }

    /** Taps the row or button that shows the text, as a finger on it would. */
    public static void click(View root, String text) {
        // Laid out first so that list rows are bound and their texts can be found.
        layout(root.getRootView());
        View view = find(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), view != null);
        // Walks up to the nearest ancestor with a click listener; if there is none, the root is
        // tapped and the assertion in tap fails.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void waitForText(View root, String text) {
        try {
            // Rethrown with every text on the screen, so a failure shows what was there instead.
            waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
    }

    /** The bound row of the list that shows this text, its screen laid out first; null if none. */
    public static View rowWithText(RecyclerView list, String text) {
        layout(list.getRootView());
        // Only the attached children are checked, so rows that fall below the 5000 px height are
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A small picture file in the app's cache, as a picker hands back a picked or cropped image. */
    public static android.net.Uri picture(Application app, String name) throws java.io.IOException {
        java.io.File picture = new java.io.File(app.getCacheDir(), name);
        // An 8 by 8 bitmap; PNG is lossless, so the quality value of 100 is ignored.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(picture);
    }

    /** Lays the screen out on a tall phone so that the rows of its lists are bound. */
    public static void layout(View view) {
        // Exact specs force a 1080 by 5000 px size whatever the views ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** Every text the view shows, its screen laid out first. */
    public static List<String> texts(View view) {
        layout(view.getRootView());
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match counts, and the first one in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The HTTP status and body the server answers a GET of this API path with, for the token. */
    public static String get(String path, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL(server().hostHttp() + AppServer.PREFIX + path).openConnection();
            connection.setRequestProperty("token", token);
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, because getInputStream
            // throws for them.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                // The result is the status, a space and the body decoded as UTF-8, for example
                // "200 " followed by the body.
                return status + " " + new String(okio.Okio.buffer(okio.Okio.source(in)).readByteArray(), "UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a failure to start the server, becomes an assertion error.
            throw new AssertionError(e);
        }
    }

    /**
     * Holds one asynchronous answer: a success stores the body, a failure stores the error, and
     * both set done; await runs the main looper until done and rethrows a stored error as an
     * AssertionError.
     */
    public static final class Answer<E> extends ApiClient.EntityCallback<E> {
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

        public Answer<E> await() {
            waitFor(() -> done);
            if (error != null) {
                throw new AssertionError(error);
            }
            return this;
        }
    }
}
