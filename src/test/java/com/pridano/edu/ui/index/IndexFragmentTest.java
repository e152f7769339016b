/*
 * Starts MainActivity for a signed-in parent and works the IndexFragment found in
 * page_container_2. It covers the list's view types, the child shown, the function grid, binding a
 * child or a card, the circle popup, the timetable link and the first-run guide. home() signs in,
 * finds the fragment and waits for a full day. row() scrolls until a holder of a given view type
 * is bound and returns its item view. Screens opened by taps are read from KernelServer.started:
 * once before the tap to drop older intents, and again after it.
 */
package com.pridano.edu.ui.index;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.ui.circle.CircleFragment;
import com.pridano.edu.ui.counseling.main.CounselingFragment;
import com.pridano.edu.ui.index.guide.GuideDialog;
import com.pridano.edu.ui.webkit.WebkitFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.prefs.Prefs;
import app.network.TokenStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of a signed-in parent, from MainActivity: the children, the day's data, and what
 * the taps on it open.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Waits with last row type 3, the attendance row. The card test starts MainActivity itself
     * because its day ends in a different row.
     */
    private static IndexFragment home(Application app) throws Exception {
        KernelServer.signedIn(app);
        MainActivity main = KernelServer.main(app).get();
        IndexFragment index = (IndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.page_container_2);
        dayShown(index, 3);
        return index;
    }

    /** Waits until the child's day is on the list: ad, functions, timetable and the last row. */
    private static void dayShown(IndexFragment index, int lastRow) {
        // containsAll checks only presence, not order or count. Order is asserted separately where
        // it matters.
        KernelServer.waitFor(() -> viewTypes(index).containsAll(java.util.Arrays.asList(10, 6, 13, lastRow)));
    }

    private static List<Integer> viewTypes(IndexFragment index) {
        List<Integer> types = new ArrayList<>();
        // A null adapter yields an empty list, so every wait keeps polling until the fragment sets
        // one.
        for (int i = 0; index.adapter != null && i < index.adapter.getItemCount(); i++) {
            types.add(index.adapter.getItemViewType(i));
        }
        return types;
    }

    /** The row of the home list with this view type, once it is laid out. */
    private static View row(IndexFragment index, int viewType) {
        // A one-slot array lets the lambda hand the holder out, since a captured local must be
        // effectively final.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        KernelServer.waitFor(() -> {
            int position = viewTypes(index).indexOf(viewType);
            if (position < 0) {
                return false;
            }
            // Scrolling first makes the RecyclerView bind a holder at that position. Without it,
            // findViewHolderForAdapterPosition returns null for a row not yet laid out. The type
            // check rejects a holder that still shows another item at that position.
            index.recyclerView.scrollToPosition(position);
            found[0] = index.recyclerView.findViewHolderForAdapterPosition(position);
            return found[0] != null && found[0].getItemViewType() == viewType;
        });
        return found[0].itemView;
    }

    @Test
    public void theHomeTabShowsTheFirstChildsDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IndexFragment index = home(app);

        // the children, then the ad, the functions, the timetable and today's attendance
        List<Integer> types = viewTypes(index);
        // Integer.valueOf makes both arguments objects. An int next to the Integer from the list
        // would leave the assertEquals overload ambiguous.
        assertEquals(Integer.valueOf(7), types.get(0));
        assertTrue(types.indexOf(10) < types.indexOf(6));
        assertTrue(types.indexOf(6) < types.indexOf(13));
        assertEquals("s1", index.currentStudent.studentID);
        // The greeting ends with the first child's name followed by the parent's relation.
        assertTrue(index.helloFriend.getText().toString().endsWith("李小明妈妈"));

        // the portal config answered after the children leaves them on the list
        PortalActions.dispatchInitPortalConfigBegin(app, true);
        // Dispatching the portal config after the children have loaded checks that the later state
        // change keeps the children row at the top.
        KernelServer.waitFor(() -> PortalActions.getStore(app).state().type == PortalState.PortalStatus.INITIAL_SUCCESS);
        assertEquals(Integer.valueOf(7), viewTypes(index).get(0));
    }

    @Test
    public void aFunctionOpensItsOwnScreenForTheChildAndItsBadgeIsCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IndexFragment index = home(app);
        // The functions row (type 6) holds its own grid RecyclerView, where each function is one
        // child.
        RecyclerView grid = row(index, 6).findViewById(R.id.recycler_view);
        KernelServer.waitFor(() -> grid.getChildCount() > 3);
        // The fourth cell is the counselling function, and its badge is visible before the tap.
        View psy = grid.getChildAt(3);
        assertEquals("心理咨询", ((TextView) psy.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, psy.findViewById(R.id.point_num).getVisibility());
        KernelServer.started(app);

        psy.performClick();

        // its app link names the counselling home, which opens for the child shown
        Intent psyHome = KernelServer.templateFor(KernelServer.started(app), CounselingFragment.class);
        assertEquals("s1", psyHome.getBundleExtra("fragment_args").getString("studentID"));
        // the server is told the function was read, and the rebuilt grid shows no badge on it
        KernelServer.waitFor(() -> {
            RecyclerView rebuilt = row(index, 6).findViewById(R.id.recycler_view);
            // rebuilt != grid demands a new grid instance, so the old grid cannot pass the check
            // by chance.
            return rebuilt != grid && rebuilt.getChildCount() > 3
                    && rebuilt.getChildAt(3).findViewById(R.id.point_num).getVisibility() == View.GONE;
        });
    }

    @Test
    public void aParentWithoutChildrenBindsOneWithTheInvitationCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IndexFragment index = home(app);
        PortalState state = PortalActions.getStore(app).state();
        // Feeding an empty students list into the portal store, tagged with the current state's
        // uuid, gives a parent with no children. The list then holds only the bind row, type 12.
        PortalActions.dispatchLoadStudentsFinish(PortalActions.getStore(app), state.uuid,
                PortalState.PortalStatus.STUDENTS_SUCCESS, Collections.emptyList());
        KernelServer.waitFor(() -> viewTypes(index).equals(Collections.singletonList(12)));
        PinEntryEditText pin = row(index, 12).findViewById(R.id.pin_entry_edit_text);
        KernelServer.started(app);

        // Setting the full six-character code is all it takes to submit. No button tap follows.
        pin.setText("8K3Q2M");

        // the server accepts the code and the child's information page opens in the web view
        List<Intent> opened = new ArrayList<>();
        // Intents are gathered across polls because each started(app) call returns a fresh batch,
        // and the web view intent may arrive in any of them.
        KernelServer.waitFor(() -> {
            opened.addAll(KernelServer.started(app));
            return KernelServer.templateFor(opened, WebkitFragment.class) != null;
        });
        String url = KernelServer.templateFor(opened, WebkitFragment.class)
                .getBundleExtra("fragment_args").getString("visit_url");
        assertTrue(url, url.endsWith("/m/parent/#/bind?code=8K3Q2M"));
        // After a successful bind the pin field is emptied.
        assertEquals(0, pin.getText().length());
    }

    @Test
    public void aChildWithoutTheSchoolCardDeviceGetsItBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // the parent last looked at the second child, who has no card bound
        Prefs.getNamed(app, TokenStore.getUserId(app) + "_remember").put("student_id", "s2");
        // The remembered student is written under the user id plus "_remember" before MainActivity
        // starts, so the home tab opens on s2 instead of s1.
        MainActivity main = KernelServer.main(app).get();
        IndexFragment index = (IndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.page_container_2);
        // s2's day ends in row type 9, the card-binding row, instead of attendance.
        dayShown(index, 9);
        View card = row(index, 9);

        ((TextView) card.findViewById(R.id.cardID)).setText("C-20170302");
        card.findViewById(R.id.bindingCard).performClick();

        // the server takes the card and the page says so
        KernelServer.waitFor(() -> {
            // The wait scans every shown dialog for a showing AppCompat AlertDialog, the dialog
            // that reports the card was taken.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing()) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("s2", index.currentStudent.studentID);
        assertTrue(index.bindCardChanged);
    }

    @Test
    public void theCircleMenuOpensTheFamilyCircleOfTheChildShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IndexFragment index = home(app);
        KernelServer.started(app);

        index.getView().findViewById(R.id.btnCircle).performClick();
        // Idling lets the popup be shown before the latest popup window is read.
        KernelServer.idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView menu = popup.getContentView().findViewById(R.id.popup_listView);
        KernelServer.waitFor(() -> menu.getChildCount() == 2);
        // The first of the two menu entries opens the family circle.
        menu.getChildAt(0).performClick();

        Intent circle = KernelServer.templateFor(KernelServer.started(app), CircleFragment.class);
        assertEquals("s1", circle.getBundleExtra("fragment_args").getString("studentID"));
        assertEquals("李小明", circle.getBundleExtra("fragment_args").getString("studentName"));
        // The popup is dismissed once an entry has opened its screen.
        assertFalse(popup.isShowing());
    }

    @Test
    public void todaysTimetableOpensTheChildsTimetablePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IndexFragment index = home(app);
        View schedule = row(index, 13);
        KernelServer.started(app);

        schedule.findViewById(R.id.today_schedule).performClick();

        Intent web = KernelServer.templateFor(KernelServer.started(app), WebkitFragment.class);
        // The URL is the server's http host plus the parent timetable path carrying the shown
        // child's id.
        assertEquals(KernelServer.server().hostHttp() + "/m/parent/#/timetable?studentID=s1", web.getBundleExtra("fragment_args").getString("visit_url"));
    }

    @Test
    public void aNewUserSeesTheGuideOnceAndStepsThroughIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home(app);
        // the guide is marked shown as it opens, so it comes once
        KernelServer.waitFor(() -> Prefs.getDefault(app).get("key_user_guide", false)
                && ShadowDialog.getLatestDialog() instanceof GuideDialog);
        // The latest dialog is the guide, already checked inside the wait.
        Dialog guide = ShadowDialog.getLatestDialog();
        View image = guide.findViewById(R.id.guide);

        // taps a moment apart, as a finger makes them
        image.performClick();
        // The guide stays open after two taps and closes on the third. Idling after each tap lets
        // its step finish first.
        KernelServer.idle();
        image.performClick();
        KernelServer.idle();
        assertTrue(guide.isShowing());
        image.performClick();
        KernelServer.idle();

        assertFalse(guide.isShowing());
    }
}
