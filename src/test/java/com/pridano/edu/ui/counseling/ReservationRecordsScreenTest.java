/*
 * Covers the reservation records fragment and the search fragment it opens, both started for
 * student "s1" through KernelServer. The first test waits for a filter label and checks that the
 * year and month labels follow the device clock and that a school name is shown. It then taps the
 * search group and checks the intent that tap started. The other two tests type a name into the
 * search box, send Enter and wait for either a result row or the empty-view text. Clicking a
 * result row must start the detail screen with referID "r1".
 */
package com.pridano.edu.ui.counseling;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.pridano.edu.KernelServer;
import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.reservation.review.ReservationReviewFragment;
import com.pridano.edu.ui.counseling.reservation.review.ReservationReviewSearchFragment;
import com.pridano.edu.ui.counseling.review.ReviewFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3 and J4: the reservation records with the server's filters, and the search by student name
 * that the records screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationRecordsScreenTest {

    private Application app;

    @Before
    public void signedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
    }

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theFiltersComeFromTheServerAndTheSearchBoxOpensTheSearch() {
        // KernelServer.args builds the argument bundle from the given key and value pairs. The
        // studentID here is the one the search intent must carry on.
        ReservationReviewFragment records = KernelServer.open(app, ReservationReviewFragment.class,
                KernelServer.args("studentID", "s1"));
        View screen = records.getView();
        // the school's reservations of this month, of every status
        KernelServer.waitForText(screen, "全部");
        // The expected labels are built from the clock at run time, so the test holds in any
        // month.
        Calendar today = Calendar.getInstance();
        List<String> shown = KernelServer.texts(screen);
        // Calendar.MONTH counts from zero, so one is added. In March get returns 2 and the
        // expected month label is built from 3.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(today.get(Calendar.YEAR) + "年",
                (today.get(Calendar.MONTH) + 1) + "月", "育才实验小学")));

        // The search group is tapped rather than typed into. The records screen answers by
        // starting the search screen, and the next started intent shows it.
        KernelServer.tap(screen.findViewById(R.id.searchGroup));
        Intent next = shadowOf(records.getActivity()).getNextStartedActivity();
        assertEquals(ReservationReviewSearchFragment.class.getName(), next.getStringExtra("fragment_clazz"));
        assertEquals("s1", next.getBundleExtra("fragment_args").getString("studentID"));
    }

    @Test
    public void theEnterKeySearchesByNameAndTheLastPageEndsTheList() {
        ReservationReviewSearchFragment search = KernelServer.open(app, ReservationReviewSearchFragment.class,
                KernelServer.args("studentID", "s1"));
        View screen = search.getView();
        EditText box = screen.findViewById(R.id.search);
        box.setText("李小明");
        // Only a key-down Enter is dispatched, with no key-up, and results are still expected
        // afterwards.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        // Waiting for a row's type text ensures the results have arrived before the texts are
        // read.
        KernelServer.waitForText(screen, "学习困扰");
        List<String> shown = KernelServer.texts(screen);
        assertTrue(shown.toString(), shown.contains("李小明"));
        // The end-of-list text must be present and the loading text absent. Together they show the
        // results fit in one page and paging stopped.
        assertTrue(shown.toString(), shown.contains("没有更多了"));
        assertFalse(shown.toString(), shown.contains("正在加载…"));

        // Clicking the row's type label opens that reservation's detail. The reservation ID
        // expected for this name is "r1".
        KernelServer.click(screen, "学习困扰");
        Intent next = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(ReviewFragment.class.getName(), next.getStringExtra("fragment_clazz"));
        assertEquals("r1", next.getBundleExtra("fragment_args").getString("referID"));
    }

    @Test
    public void aNameWithNoReservationShowsTheEmptyView() {
        ReservationReviewSearchFragment search = KernelServer.open(app, ReservationReviewSearchFragment.class,
                KernelServer.args("studentID", "s1"));
        View screen = search.getView();
        EditText box = screen.findViewById(R.id.search);
        box.setText("王五");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        // The wait for the empty-view text is this test's only check.
        KernelServer.waitForText(screen, "暂无数据");
    }
}
