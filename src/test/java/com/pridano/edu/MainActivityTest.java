/*
 * Drives MainActivity under Robolectric, with KernelServer setting up the signed-in state, the
 * launches and the taps. Notification intents carry a JSON extParams payload through newIntent,
 * and the TemplateActivity intents they start are matched by fragment class. Intents carrying
 * tab_position and sign_out switch between the five page containers and then clear them. A start
 * with the permissions granted beforehand is polled until the discover badge appears. The tests
 * share process-wide state, such as AppConfig.permissionGranted and whatever KernelServer holds,
 * so each test sets up its own state, and closeScreens closes every screen afterwards.
 */
package com.pridano.edu;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.fragment.FragmentUtils;

import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.ui.chat.ChatFragment;
import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;
import com.pridano.edu.ui.imcontact.IMContactFragment;
import com.pridano.edu.ui.index.IndexFragment;
import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.ui.message.MessageFragment;
import com.pridano.edu.ui.mine.MineFragment;
import com.pridano.edu.ui.splash.SplashFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity: the splash hands over to the tabs, each tab shows its own screen under its own
 * label and keeps its fragment in its own container, a start with the permissions held shows the
 * discover badge, and a tapped notification opens the screen its action names.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        // Runs after every test so that activities launched by one test neither receive intents
        // nor hold fragments during the next.
        KernelServer.closeAll();
    }

    /**
     * Builds the intent a tapped push delivers: extraMap is a JSON object whose extParams is the
     * payload as a JSON string, so quote escapes it; for example {"action":101} becomes
     * {"extParams":"{\"action\":101}"}. Title and summary are fixed, and no test reads them.
     */
    private static Intent notification(String extParams) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("title", "家长端").putExtra("summary", "新消息")
                .putExtra("extraMap", "{\"extParams\":" + org.json.JSONObject.quote(extParams) + "}");
    }

    /**
     * Returns the first intent from KernelServer.started whose fragment_clazz names the given
     * fragment, or null when none does, which is how a test asserts that nothing opened.
     */
    private static Intent templateFor(Application app, Class<? extends Fragment> fragment) {
        for (Intent intent : KernelServer.started(app)) {
            if (fragment.getName().equals(intent.getStringExtra("fragment_clazz"))) {
                // Every fragment screen is hosted by TemplateActivity, so a match started under
                // any other component fails here, at the point of cause.
                assertEquals(TemplateActivity.class.getName(), intent.getComponent().getClassName());
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aTappedNotificationOpensTheScreenOfItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        // Reset before launch so that the outcome does not depend on a permission flag left over
        // from an earlier test in the same process.
        AppConfig.permissionGranted = false;
        ActivityController<MainActivity> main = KernelServer.launch(MainActivity.class, null);

        // Action 104 with leaveParams opens the leave details screen, and leaveID arrives in
        // fragment_args under key_leave_id; the next step does the same for 105, homeworkID and
        // homework_id.
        main.newIntent(notification("{\"action\":104,\"leaveParams\":{\"leaveID\":\"l1\"}}"));
        Intent leave = templateFor(app, LeaveDetailsFragment.class);
        assertEquals("l1", leave.getBundleExtra("fragment_args").getString("key_leave_id"));

        main.newIntent(notification("{\"action\":105,\"homeworkParams\":{\"homeworkID\":\"h1\"}}"));
        Intent homework = templateFor(app, HomeworkDetailsFragment.class);
        assertEquals("h1", homework.getBundleExtra("fragment_args").getString("homework_id"));

        // Action 101 without parameters opens the message list, with messageType set to the string
        // "0".
        main.newIntent(notification("{\"action\":101}"));
        Intent attendance = templateFor(app, MessageFragment.class);
        assertEquals("0", attendance.getBundleExtra("fragment_args").getString("messageType"));

        // a leave notification without its parameters opens nothing
        main.newIntent(notification("{\"action\":104}"));
        // The null also shows that started hands back each intent only once: otherwise the leave
        // intent from the first notification would still match here.
        assertNull(templateFor(app, LeaveDetailsFragment.class));
    }

    @Test
    public void theSplashHandsOverToTheTabsAndEachTabKeepsItsFragment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // signed in: the splash hands over to the default tab, the home tab
        ActivityController<MainActivity> main = KernelServer.main(app);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        // An empty splash container after the hand-over means the splash fragment was removed, not
        // just hidden.
        assertNull(fragments.findFragmentById(R.id.splash_container));
        // The home tab is position 1, so its fragment sits in the second container.
        assertTrue(fragments.findFragmentById(R.id.page_container_2) instanceof IndexFragment);

        // tab_position is zero-based: 0 is the chat tab in page_container_1, and 2 is the discover
        // web tab in page_container_3.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("tab_position", 0));
        Fragment chat = fragments.findFragmentById(R.id.page_container_1);
        assertTrue(chat instanceof ChatFragment);
        // Switching tabs hides the previous fragment instead of removing it, which is what lets
        // the same instance come back below.
        assertTrue(fragments.findFragmentById(R.id.page_container_2).isHidden());
        assertFalse(chat.isHidden());

        main.newIntent(new Intent(app, MainActivity.class).putExtra("tab_position", 2));
        Fragment discover = fragments.findFragmentById(R.id.page_container_3);
        assertTrue(discover instanceof WebkitFragment);
        // the splash loaded the portal config, whose discover link the tab opens
        assertEquals(PortalActions.getStore(app).state().config.discover.url,
                discover.getArguments().getString("visit_url"));
        assertTrue(chat.isHidden());

        // back to the first tab: the same fragment, shown again
        main.newIntent(new Intent(app, MainActivity.class).putExtra("tab_position", 0));
        // Reference equality: returning to a tab must reuse the existing fragment, not create a
        // new one.
        assertTrue(chat == fragments.findFragmentById(R.id.page_container_1));
        assertFalse(chat.isHidden());
        assertNull(fragments.findFragmentByTag(FragmentUtils.getTag(SplashFragment.class)));

        // a tap on each tab's label and icon shows the screen they name
        TabLayout tabs = main.get().findViewById(R.id.tab_layout);
        Class<?>[] screens = {ChatFragment.class, IndexFragment.class, WebkitFragment.class,
                IMContactFragment.class, MineFragment.class};
        int[] labels = {R.string.app_tab_chat, R.string.app_tab_index, R.string.im_group_chat_title,
                R.string.app_tab_im_contact, R.string.app_tab_mine};
        int[] icons = {R.drawable.app_selector_tab_chat, R.drawable.app_selector_tab_index,
                R.drawable.app_selector_tab_webkit, R.drawable.app_selector_tab_im_contact, R.drawable.app_selector_tab_mine};
        int[] pages = {R.id.page_container_1, R.id.page_container_2, R.id.page_container_3,
                R.id.page_container_4, R.id.page_container_5};
        // Index i pairs the tab with its screen, label, icon and container; for example i = 2
        // expects the group chat title, the webkit selector and a WebkitFragment in
        // page_container_3.
        for (int i = 0; i < screens.length; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(app.getString(labels[i]), ((TextView) tab.findViewById(R.id.text)).getText().toString());
            // The shadow drawable records the resource it was inflated from, which makes the
            // selector resource comparable by id.
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            // The tap goes to the custom view's parent, the tab's own view, which is what selects
            // the tab.
            KernelServer.tap((View) tab.getParent());
            Fragment shown = fragments.findFragmentById(pages[i]);
            // The message is the class's simple name, so a failure names the tab that went wrong.
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown) && !shown.isHidden());
        }

        // signed out: no tab keeps the old user's screen
        main.newIntent(new Intent(app, MainActivity.class).putExtra("sign_out", true));
        // Removals on sign-out may still be pending commits; flushing them first makes the null
        // checks meaningful.
        fragments.executePendingTransactions();
        for (int page : pages) {
            assertNull(fragments.findFragmentById(page));
        }
    }

    @Test
    public void aStartWithThePermissionsHeldShowsTheDiscoverBadge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // a new process, the permissions granted on an earlier start
        AppConfig.permissionGranted = false;
        // Granting the permissions before launch, while the flag is false, models a process that
        // restarts after an earlier start already obtained them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity main = KernelServer.main(app).get();
        // one of the seed's discover items is unread
        View badge = ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).getCustomView().findViewById(R.id.badge);
        // The badge is set after an asynchronous load, so the test polls rather than checking
        // once.
        KernelServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);
    }
}
