/*
 * Opens MessageFragment with a messageType string for a signed-in parent and works its header
 * list, view pager and per-child pages. firstChildsPage taps the header's second entry. It then
 * waits until pager fragment 1 has rows of the given view type laid out. messageRows counts those
 * rows in a page's adapter. The tests cover the title, opening homework from a message, loading
 * more school messages at the list's end, a page made again after leaving it, and the clear item
 * with a receipt.
 */
package com.pridano.edu.ui.message;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The message centre of one message type, opened as a push or an app link opens it: a header
 * with "all" and each child, one page per entry, each page the child's messages of that type; the
 * clear item while the page holds messages; a receipt sent from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    private static MessageFragment open(Application app, String type) throws Exception {
        KernelServer.signedIn(app);
        // The students are fetched before the screen opens. The header then holds "all" plus one
        // entry per child.
        KernelServer.students(app);
        Bundle args = new Bundle();
        args.putString("messageType", type);
        return KernelServer.open(app, MessageFragment.class, args);
    }

    /** Taps the header entry of the first child and waits for its page's first message row. */
    private static RecyclerView firstChildsPage(MessageFragment messages, int viewType) {
        // Header position 0 is "all", so position 1 is the first child and pager index 1 is its
        // page.
        messages.headerRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait needs three things: the page fragment exists, its adapter has rows of the type,
        // and its RecyclerView has laid-out children. Only then can callers read getChildAt(0).
        KernelServer.waitFor(() -> messages.pagerAdapter.findPagerFragment(1) != null
                && messageRows(messages.pagerAdapter.findPagerFragment(1).recyclerView, viewType) > 0
                && messages.pagerAdapter.findPagerFragment(1).recyclerView.getChildCount() > 0);
        return messages.pagerAdapter.findPagerFragment(1).recyclerView;
    }

    @Test
    public void theAttendanceMessagesOfAChildAreListedOnItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageFragment messages = open(app, "0");

        // Type "0" gives the attendance title.
        assertEquals("考勤消息", messages.title.getText().toString());
        // "all" and the two children, one page each
        KernelServer.waitFor(() -> messages.headerRecyclerView.getChildCount() == 3);
        assertEquals(3, messages.pagerAdapter.getCount());
        RecyclerView page = firstChildsPage(messages, 1);

        // Tapping the header entry also moved the pager to page 1.
        assertEquals(1, messages.viewPager.getCurrentItem());
        assertEquals("李小明今天8:12到校。",
                ((TextView) page.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
    }

    @Test
    public void aHomeworkMessageOpensItsHomework() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageFragment messages = open(app, "3");
        KernelServer.waitFor(() -> messages.headerRecyclerView.getChildCount() == 3);
        // For type "3", homework, the message rows have view type 3.
        RecyclerView page = firstChildsPage(messages, 3);
        KernelServer.started(app);

        // The click goes to the row's content group, not to the row view itself.
        page.getChildAt(0).findViewById(R.id.content_group).performClick();

        Intent homework = KernelServer.templateFor(KernelServer.started(app), HomeworkDetailsFragment.class);
        assertNotNull(homework);
        assertEquals("h1", homework.getBundleExtra("fragment_args").getString("homework_id"));
    }

    @Test
    public void schoolMessagesLoadTheNextPageAtTheEndOfTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageFragment messages = open(app, "2");
        KernelServer.waitFor(() -> messages.headerRecyclerView.getChildCount() == 3);
        RecyclerView page = firstChildsPage(messages, 4);
        // the server sends five at a time; the child has seven school messages
        assertEquals(5, messageRows(page, 4));

        // Scrolling to the last adapter position reaches the list's end and loads the next page: 5
        // rows plus 2 more make 7.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);

        KernelServer.waitFor(() -> messageRows(page, 4) == 7);
    }

    @Test
    public void aChildsPageMadeAgainShowsItsMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageFragment messages = open(app, "2");
        KernelServer.waitFor(() -> messages.headerRecyclerView.getChildCount() == 3);
        firstChildsPage(messages, 4);
        // on "all" the second child's page loses its view; it is made again when tapped
        messages.headerRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling lets the pager settle on "all" before the next tap.
        KernelServer.idle();
        messages.headerRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Pager index 2 is the second child's page. The wait passes once its new RecyclerView
        // shows rows again.
        KernelServer.waitFor(() -> messages.pagerAdapter.findPagerFragment(2) != null
                && messageRows(messages.pagerAdapter.findPagerFragment(2).recyclerView, 4) > 0);
    }

    @Test
    public void aPageWithMessagesOffersTheClearItemAndAReceiptTurnsItsRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Type "1" uses page 0, "all", whose message rows have view type 2 and carry the receipt
        // button.
        MessageFragment messages = open(app, "1");
        KernelServer.waitFor(() -> messages.pagerAdapter.findPagerFragment(0) != null
                && messageRows(messages.pagerAdapter.findPagerFragment(0).recyclerView, 2) > 0);
        RecyclerView page = messages.pagerAdapter.findPagerFragment(0).recyclerView;
        KernelServer.waitForText(page, "点击回执");
        // The clear item is visible while the page holds messages.
        assertTrue(messages.toolbar.getMenu().findItem(R.id.message_del).isVisible());
        assertEquals("清空消息", messages.toolbar.getMenu().findItem(R.id.message_del).getTitle().toString());

        KernelServer.click(page, "点击回执");
        // After the receipt the row shows 已回执 and no 点击回执 remains. The clear item stays visible
        // because the messages remain.
        KernelServer.waitForText(page, "已回执");
        assertTrue(!KernelServer.texts(page).contains("点击回执"));
        assertTrue(messages.toolbar.getMenu().findItem(R.id.message_del).isVisible());
    }

    /**
     * Counts adapter positions rather than laid-out children, so off-screen rows count too. A null
     * adapter gives 0.
     */
    private static int messageRows(RecyclerView page, int viewType) {
        int rows = 0;
        for (int i = 0; page.getAdapter() != null && i < page.getAdapter().getItemCount(); i++) {
            if (page.getAdapter().getItemViewType(i) == viewType) {
                rows++;
            }
        }
        return rows;
    }
}
