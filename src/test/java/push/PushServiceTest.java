/*
 * Tests PushService's conversion between messages and intents, and what the app does when a
 * message arrives. Under a plain Application, a silent message becomes an intent with the SILENT
 * action and the app's package, and it parses back. A notification intent parses only when it has
 * both a title and a summary. Under AppConfig with a signed-in user, messages fed through the push
 * SDK's deliverMessage either open InviteFragment with the new student, or show a sign-out dialog
 * whose button clears the session.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.edu.push.domain.NewStudent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.pridano.edu.AppConfig;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.chat.ChatFragment;
import com.pridano.edu.ui.invite.InviteFragment;

import analytics.TCAnalytics;
import app.network.TokenStore;
import app.stats.Analytics;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void factoriesFindTheSdksByNameAndASilentPushParsesBackFromItsIntent() {
        // Analytics.get() is expected to return a TCAnalytics instance.
        assertTrue(Analytics.get() instanceof TCAnalytics);

        Application app = RuntimeEnvironment.getApplication();
        // init returns the service itself, so the chained result is the instance used for the
        // calls below.
        PushService push = PushService.get().init(app);
        PushService.PushMessage sent = new PushService.PushMessage();
        sent.messageId = "m1";
        sent.appId = "a1";
        // The content is a JSON object with an empty extParams, and parseMessage must give it back
        // unchanged.
        sent.content = "{\"extParams\":{}}";
        Intent intent = push.createIntent(app, sent);
        assertEquals("android.push.action.SILENT", intent.getAction());
        assertEquals(app.getPackageName(), intent.getPackage());

        PushService.PushMessage got = push.parseMessage(intent);
        assertEquals("m1", got.messageId);
        assertEquals("{\"extParams\":{}}", got.content);

        // without an app id the SDK's message is dropped
        intent.removeExtra("appId");
        assertNull(push.parseMessage(intent));
    }

    @Test
    public void aNotificationNeedsTitleAndSummaryAndCarriesItsExtraMap() {
        // extraMap is given as JSON whose extParams is itself a string, and parseNotification
        // returns it verbatim as n.extra.
        Intent intent = new Intent("android.push.action.NOTIFICATION")
                .putExtra("title", "t").putExtra("summary", "s").putExtra("extraMap", "{\"extParams\":\"{}\"}");
        PushService.PushNotification n = PushService.get().parseNotification(intent);
        assertEquals("{\"extParams\":\"{}\"}", n.extra);

        intent.removeExtra("summary");
        // Removing summary alone, with the title still present, is enough for parseNotification to
        // return null.
        assertNull(PushService.get().parseNotification(intent));
    }

    /** A silent message as the push channel delivers it, with the app's message under extParams. */
    private static void deliver(Application app, String extParams) {
        CPushMessage message = new CPushMessage();
        message.setMessageId("m1");
        message.setAppId("a1");
        // extParams is spliced into the content as raw JSON text, so callers must pass a complete
        // JSON value.
        message.setContent("{\"extParams\": " + extParams + "}");
        CloudPushService.deliverMessage(app, message);
        KernelServer.idle();
    }

    @Test
    @Config(application = AppConfig.class)
    public void aMessageFromThePushChannelOpensTheInvitationOrSignsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        KernelServer.open(app, ChatFragment.class, null);
        KernelServer.started(app);

        deliver(app, "{\"action\": \"1201\", \"newStudentParams\": {\"newStudentID\": \"s3\", \"name\": \"王小华\"}}");
        // The invite intent is looked up among the started intents by the fragment it hosts. Its
        // "fragment_args" bundle carries the NewStudent under "newStudent".
        Intent invite = KernelServer.templateFor(KernelServer.started(app), InviteFragment.class);
        // s3 is the newStudentID in the action 1201 payload delivered just above.
        assertEquals("s3", ((NewStudent) invite.getBundleExtra("fragment_args").getSerializable("newStudent")).newStudentID);

        deliver(app, "{\"action\": \"406\"}");
        // Action 406 is expected to show an AlertDialog, and its message text is compared in full.
        AlertDialog signOut = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录",
                ((TextView) signOut.findViewById(android.R.id.message)).getText().toString());
        // The session is cleared only after the positive button is tapped. The first started
        // intent must then carry sign_out set to true.
        KernelServer.tap(signOut.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(TokenStore.isLoggedIn(app));
        assertTrue(KernelServer.started(app).get(0).getBooleanExtra("sign_out", false));
    }
}
