package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.TCAnalytics;
import app.stats.Analytics;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {

    @Test
    public void factoriesFindTheSdksByNameAndASilentPushParsesBackFromItsIntent() {
        assertTrue(Analytics.get() instanceof TCAnalytics);

        Application app = RuntimeEnvironment.getApplication();
        PushService push = PushService.get().init(app);
        PushService.PushMessage sent = new PushService.PushMessage();
        sent.messageId = "m1";
        sent.appId = "a1";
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
        Intent intent = new Intent("android.push.action.NOTIFICATION")
                .putExtra("title", "t").putExtra("summary", "s").putExtra("extraMap", "{\"extParams\":\"{}\"}");
        PushService.PushNotification n = PushService.get().parseNotification(intent);
        assertEquals("{\"extParams\":\"{}\"}", n.extra);

        intent.removeExtra("summary");
        assertNull(PushService.get().parseNotification(intent));
    }
}
