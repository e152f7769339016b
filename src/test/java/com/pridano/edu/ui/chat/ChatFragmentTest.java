/*
 * Hosts ChatFragment in TemplateActivity with a signed-in session. The first test opens the screen
 * twice, so that the second visit reads the current event from the HTTP cache the first one
 * filled. It then checks that the event dialog shows on resume only once, that its image opens the
 * event page and that scan opens the scanner. The second test feeds messages through
 * WebMessageBridge and waits for the list to reflect them.
 */
package com.pridano.edu.ui.chat;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.ui.event.EventDialog;
import com.pridano.edu.ui.scan.ScanFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;

import im.webbridge.WebMessageBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The messages tab: the conversations of the signed-in parent; the current event (read from the
 * HTTP cache, which the first visit fills) pops up once and its image opens the event page; the
 * scan button opens the scanner; a pushed message updates its conversation, one without a sender
 * is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theConversationsAndTheEventAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // The first host only fills the cache, and is destroyed once its list has loaded so that
        // it takes no part in the rest of the test.
        ActivityController<TemplateActivity> first = KernelServer.host(app, ChatFragment.class, null);
        RecyclerView firstList = first.get().findViewById(R.id.list_live);
        KernelServer.waitForText(firstList, "明天记得带美术工具。");
        first.pause().stop().destroy();

        ActivityController<TemplateActivity> host = KernelServer.host(app, ChatFragment.class, null);
        ChatFragment chat = (ChatFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = chat.getView().findViewById(R.id.list_live);
        KernelServer.waitForText(list, "明天记得带美术工具。");
        assertTrue(KernelServer.texts(list).contains("我晚上去接孩子。"));
        // Each conversation row carries a swipe menu whose delete item reads 删除.
        assertEquals("删除", ((android.widget.TextView) list.findViewById(R.id.menu_delete)).getText().toString());

        // the events the page loaded pop up when the page comes back
        KernelServer.waitFor(() -> AdvEventCache.getActiveEvent(app, 1) != null);
        host.pause().resume();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof EventDialog);
        // Takes the intents started so far, so get(0) after the tap is the intent the tap started.
        KernelServer.started(app);
        KernelServer.tap(shown.findViewById(R.id.imgEvent));
        Intent page = KernelServer.started(app).get(0);
        // The event page opens in WebkitFragment, with a visit_url ending in the event's path.
        assertTrue(page.getBundleExtra("fragment_args").getString("visit_url").endsWith("/m/parent/#/event/ev1"));
        assertEquals(WebkitFragment.class.getName(), page.getStringExtra("fragment_clazz"));

        host.pause().resume();
        // A second resume leaves the same dialog as the latest one, so the event popped up only
        // once.
        assertEquals(shown, ShadowDialog.getLatestDialog());

        KernelServer.tap(chat.getView().findViewById(R.id.btn_scan));
        assertNotNull(KernelServer.templateFor(KernelServer.started(app), ScanFragment.class));
    }

    @Test
    public void aPushedMessageUpdatesItsConversationAndOneWithoutASenderIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        ChatFragment chat = KernelServer.open(app, ChatFragment.class, null);
        RecyclerView list = chat.getView().findViewById(R.id.list_live);
        KernelServer.waitForText(list, "明天记得带美术工具。");

        // the IM pushes the web page's bridge passes on as silent pushes
        WebMessageBridge bridge = new WebMessageBridge(app);
        // The message without a sender is sent first, so by the time the later message is listed,
        // the nameless one has had its chance to appear.
        bridge.message("{\"type\": 0, \"msg\": \"无名消息\", \"date\": " + System.currentTimeMillis() + "}");
        bridge.message("{\"type\": 0, \"sender\": \"t1\", \"msg\": \"周五开家长会。\", \"date\": "
                + System.currentTimeMillis() + ", \"unread\": 1}");
        KernelServer.waitForText(list, "周五开家长会。");
        assertTrue(!KernelServer.texts(list).contains("无名消息"));
    }
}
