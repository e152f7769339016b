/*
 * Walks a first start from end to end. It grants the permissions and builds MainActivity, then
 * waits for AppConfig to record the grant and pages through the guide. It opens the requested
 * LoginActivity itself and feeds that activity's result back, then waits until the home screen
 * shows the seeded child's name before printing the screen and saving a screenshot. Robolectric
 * does not route between activities, so handOver delivers the intents started for MainActivity and
 * the sign-in and terms results are passed back with receiveResult. Native graphics and the
 * w360dp-h640dp-xhdpi qualifier give 360 × 2 by 640 × 2, which matches the 720 by 1280 pixel
 * bitmap.
 */
package com.pridano.edu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): AppConfig and MainActivity on the server replacement, as a user has them
 * the first time: the config saved through ConfigStore, the start-up permissions granted, the
 * guide of a fresh install paged through and closed, the sign-in screen MainActivity opens filled
 * with the SMS code the server sent, the terms of a first login agreed; then it prints what the
 * main screen shows and saves it as target/start/main.png.
 * Run by name only (mvn test -Dtest=StartApp); the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.pointAt(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The flag becomes true only once start-up has seen the granted permissions; the guide is
        // paged only after that.
        KernelServer.waitFor(() -> AppConfig.permissionGranted);
        // a fresh install: the splash shows the guide first
        KernelServer.passGuide(main);
        // not signed in: the splash has MainActivity open the sign-in screen
        KernelServer.waitFor(() -> {
            handOver(app, main);
            return shadowOf(main.get()).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult login = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // the sign-in screen covers the main screen until it returns
        main.pause();
        Activity signIn = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        signIn(signIn);
        // The sign-in screen's result code and intent reach MainActivity as if the system had
        // returned them, before it resumes.
        shadowOf(main.get()).receiveResult(login.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        main.resume();
        // signed in: the splash hands over to the home tab
        handOver(app, main);
        View decor = main.get().getWindow().getDecorView();
        // The child's name appears only after the signed-in data has loaded, so its presence marks
        // the home tab as filled.
        KernelServer.waitFor(() -> KernelServer.texts(decor).stream().anyMatch(text -> text.contains("李小明")));
        settle();

        // Exact measure and layout at 720 by 1280 give the decor view a real size to draw into,
        // independent of any window.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        System.out.println("== " + main.get().getString(R.string.app_name) + " ==");
        print(decor, "");
        File png = new File("target/start/main.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // Quality 100 is passed, but PNG is lossless, and Bitmap.compress ignores the quality
            // for that format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The intents the app started for MainActivity reach it, as the system hands them to a single-task activity. */
    private static void handOver(Application app, ActivityController<MainActivity> main) {
        // started hands back each intent only once, so repeated polls do not deliver the same
        // intent twice.
        for (Intent intent : KernelServer.started(app)) {
            if (MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                main.newIntent(intent);
            }
        }
    }

    /** Phone, the code the server sent to it, sign in; a first login agrees to the terms. */
    private static void signIn(Activity screen) throws Exception {
        ((EditText) screen.findViewById(R.id.phone)).setText(KernelServer.PHONE);
        // The code is requested first; code() stays null until the server has issued one, hence
        // the wait.
        KernelServer.tap(screen.findViewById(R.id.obtainSmsCode));
        KernelServer.waitFor(() -> code() != null);
        ((EditText) screen.findViewById(R.id.txtPinEntry)).setText(code());
        KernelServer.tap(screen.findViewById(R.id.signIn));

        // On a first login, sign-in starts the terms page in TemplateActivity for a result, and
        // this step depends on that.
        ShadowActivity.IntentForResult terms = shadowOf(screen).getNextStartedActivityForResult();
        Activity page = Robolectric.buildActivity(TemplateActivity.class, terms.intent).setup().get();
        ((WebView) page.findViewById(R.id.webkit)).scrollTo(0, 1);
        KernelServer.tap(page.findViewById(R.id.agree));
        // Agreeing produces the terms page's result, which is passed back to the sign-in screen;
        // sign-in then finishes on its own.
        shadowOf(screen).receiveResult(terms.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        KernelServer.waitFor(screen::isFinishing);
    }

    /** A second of the user looking at the screen: the answers still on their way arrive. */
    private static void settle() throws InterruptedException {
        // 50 rounds of 20 ms sleep is about one second, and each round runs the main looper's
        // queued work so that late responses are applied.
        for (int i = 0; i < 50; i++) {
            KernelServer.idle();
            Thread.sleep(20);
        }
    }

    /**
     * Wraps the checked exceptions in AssertionError so that the lookup can sit inside a waitFor
     * lambda; it returns null while no code exists for the phone.
     */
    private static String code() {
        try {
            return KernelServer.server().smsCode(KernelServer.PHONE);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** One line per visible text on the screen, indented by depth. */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so texts inside hidden
        // containers are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so placeholder views add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds one space, so the indentation depth equals the view's depth
                // below the decor view.
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
