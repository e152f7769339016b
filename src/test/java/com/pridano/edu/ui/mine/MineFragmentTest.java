/*
 * Drives the profile tab and the collection screen under Robolectric against KernelServer. Each
 * test signs in, opens a fragment through KernelServer.open, and waits on the list's text before
 * asserting, because the rows are filled after the fragment opens. The tests check taps through
 * the intents that KernelServer.started returns. They call it once before an action and drop the
 * result, so the next read holds only what that action started. The sign-out and avatar tests also
 * read the server side back through KernelServer.get with the session token.
 */
package com.pridano.edu.ui.mine;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.network.TokenStore;

import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.ui.feedback.FeedbackFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The mine tab: the parent's profile, the setting rows that open their screens, the collection
 * list, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Runs after every test, pass or fail, so screens left open by one test cannot answer the next
     * test's view lookups.
     */
    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Checks the profile rows and then follows the feedback row. It finds the TemplateActivity
     * intent for FeedbackFragment, launches that intent itself, and taps the phone text, expecting
     * a dial intent carrying the number shown on the page.
     */
    @Test
    public void theProfileIsShownAndSettingRowsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        MineFragment mine = KernelServer.open(app, MineFragment.class, null);
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        // Waits until the profile has loaded, so the phone check below reads a filled list and not
        // an empty one.
        KernelServer.waitForText(list, "王芳");
        assertTrue(KernelServer.texts(list).contains("13800000001"));

        KernelServer.tap(KernelServer.rowWithText(list, mine.getString(R.string.opt_feedback)));
        // templateFor picks, from the intents the tap started, the one that hosts
        // FeedbackFragment; null would mean the row opened something else.
        Intent feedback = KernelServer.templateFor(KernelServer.started(app), FeedbackFragment.class);
        assertNotNull(feedback);
        // Robolectric only records a started intent and does not run it, so the test launches
        // TemplateActivity with that intent to reach the feedback page.
        TemplateActivity shown = KernelServer.launch(TemplateActivity.class, feedback).get();
        View page = shown.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        List<String> texts = KernelServer.texts(page);
        assertTrue(texts.toString(), texts.contains("意见反馈") && texts.contains(mine.getString(R.string.feedback_tips)));
        assertTrue(texts.toString(), texts.contains("400-000-0000"));
        KernelServer.tap(page.findViewById(R.id.tvPhone));
        // get(0) is the dial intent because the earlier started call already took the feedback
        // intent.
        Intent dial = KernelServer.started(app).get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /**
     * Switches MainActivity to tab position 4, whose page sits in page_container_5, then taps the
     * share row and the option in its dialog. The SDK writes no result back, so success is read
     * from the log.
     */
    @Test
    public void sharingToWeChatReachesTheWeChatSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        ActivityController<MainActivity> main = KernelServer.main(app);
        // newIntent delivers the tab extra to the running activity; this is how the test moves to
        // the profile tab before it looks up the fragment.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("tab_position", 4));
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.page_container_5);
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        KernelServer.waitForText(list, mine.getString(R.string.mine_share));
        KernelServer.click(list, mine.getString(R.string.mine_share));

        // Clears the log first so that only lines written after the option tap can count.
        ShadowLog.clear();
        KernelServer.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // the SDK takes the request; it answers that WeChat is not installed (no app id here)
        boolean sent = false;
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // With |=, sent stays true once any line matches, so the order of the log lines does
            // not matter.
            sent |= log.tag.startsWith("MicroMsg.SDK") && log.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }

    /**
     * Signs out through the exit row and its confirm dialog. It then checks three things: the main
     * screen is started with the sign_out extra, the client no longer counts as logged in, and the
     * server turns the old token away.
     */
    @Test
    public void signingOutEndsTheSessionAndReturnsToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        MineFragment mine = KernelServer.open(app, MineFragment.class, null);
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        KernelServer.waitFor(() -> KernelServer.rowWithText(list, mine.getString(R.string.opt_exit)) != null);
        // The result is dropped on purpose, so the later get(0) is the first intent the sign-out
        // tap starts.
        KernelServer.started(app);
        // Keeps the token before signing out, because the server check at the end needs it after
        // the client has let go of the session.
        String token = TokenStore.getToken(app);

        KernelServer.tap(KernelServer.rowWithText(list, mine.getString(R.string.opt_exit)));
        // BUTTON_POSITIVE is the confirming button of the dialog that the exit row shows; without
        // this tap nothing is started.
        KernelServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        List<Intent> started = KernelServer.started(app);
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertTrue(started.get(0).getBooleanExtra("sign_out", false));
        assertFalse(TokenStore.isLoggedIn(app));
        // the server ended the session too
        KernelServer.waitFor(() -> KernelServer.get("user/profile", token).startsWith("401 "));
    }

    /**
     * Hands a picked picture straight to ImageResultListener rather than going through the picker.
     * The test then waits for the toast that follows the upload and asks the server for the
     * profile.
     */
    @Test
    public void aNewAvatarIsUploadedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        MineFragment mine = KernelServer.open(app, MineFragment.class, null);
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        KernelServer.waitForText(list, "王芳");

        // the picture the picker hands back (a cropped image file)
        new ImageResultListener(mine).onImagePicked(true, KernelServer.picture(app, "avatar.png"));
        KernelServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        // the server now keeps the picture as the parent's avatar
        String profile = KernelServer.get("user/profile", TokenStore.getToken(app));
        // The avatar field must now hold a URL on the local test host, which shows that the server
        // stored the uploaded picture.
        assertTrue(profile, profile.contains("\"avatar\":\"http://127.0.0.1"));
    }

    /**
     * Opens the collection screen on its own, waits for a row to load, and checks that the title
     * view shows the collection title string.
     */
    @Test
    public void theCollectionsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        MineCollectionFragment collections = KernelServer.open(app, MineCollectionFragment.class, null);
        RecyclerView list = collections.getView().findViewById(R.id.recycler_view);
        KernelServer.waitForText(list, "家长课堂");
        assertEquals(collections.getString(R.string.mine_collection_title),
                ((TextView) collections.getView().findViewById(R.id.title)).getText().toString());
    }
}
