/*
 * Drives the sign-in screen through LoginActivity, which is told which fragment to show by the
 * "fragment_clazz" extra. Each test types a phone number, asks for a code and then types a code
 * back. The first test types the code the server issued, accepts the terms screen started for
 * result, and expects the activity to finish with RESULT_OK and a stored user id and token. The
 * second test types a code that cannot match and expects a toast, an open screen and no session.
 */
package com.pridano.edu.ui.signin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import app.network.TokenStore;

import com.pridano.edu.LoginActivity;
import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.terms.TermsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in by phone and SMS code on the sign-in screen MainActivity opens: the code is asked for,
 * a first login goes through the terms, and the session is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }
    /**
     * The fragment is chosen by its full class name in "fragment_clazz"; get() hands back the
     * launched activity for the tests to search.
     */
    private static Activity signInScreen(Application app) throws Exception {
        KernelServer.pointAt(app);
        KernelServer.grant(app);
        Intent intent = new Intent(app, LoginActivity.class);
        intent.putExtra("fragment_clazz", SignInFragment.class.getName());
        return KernelServer.launch(LoginActivity.class, intent).get();
    }

    /** The client keeps the server's answer a few seconds: each test asks for another phone's code. */
    private static void askForCode(Activity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        // The request button must be enabled once a phone is typed. The wait ends when the button
        // turns disabled, which the tests take as the sign that the request went out.
        assertTrue(screen.findViewById(R.id.obtainSmsCode).isEnabled());
        KernelServer.tap(screen.findViewById(R.id.obtainSmsCode));
        KernelServer.waitFor(() -> !screen.findViewById(R.id.obtainSmsCode).isEnabled());
    }

    @Test
    public void aFirstLoginAcceptsTheTermsAndStoresTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = signInScreen(app);
        askForCode(screen, "13800000003");

        ((EditText) screen.findViewById(R.id.txtPinEntry)).setText(KernelServer.server().smsCode("13800000003"));
        assertTrue(screen.findViewById(R.id.signIn).isEnabled());
        KernelServer.tap(screen.findViewById(R.id.signIn));

        // A first login opens the terms as an activity started for result. Its intent names
        // TermsFragment in the same "fragment_clazz" extra that picks fragments elsewhere.
        ShadowActivity.IntentForResult terms = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TermsFragment.class.getName(), terms.intent.getStringExtra("fragment_clazz"));
        // Answering that request with RESULT_OK stands in for the user agreeing to the terms, and
        // only then may the sign-in activity finish.
        shadowOf(screen).receiveResult(terms.intent, Activity.RESULT_OK, null);
        KernelServer.waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The user id is compared exactly. The token is only checked for presence, since its value
        // is random.
        assertEquals("u3", TokenStore.getUserId(app));
        assertNotNull(TokenStore.getToken(app));
    }

    @Test
    public void aWrongCodeKeepsTheScreenAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = signInScreen(app);
        askForCode(screen, "13800000002");

        ((EditText) screen.findViewById(R.id.txtPinEntry)).setText("000000".equals(KernelServer.server().smsCode("13800000002")) ? "111111" : "000000");
        KernelServer.tap(screen.findViewById(R.id.signIn));
        // a first login: the terms come first
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The wrong code is only reported after the terms have been answered, so the toast is
        // awaited after that step, not right after the tap.
        KernelServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(TokenStore.isLoggedIn(app));
    }
}
