/*
 * Opens the contact screens for a signed-in parent and checks what they list from the server's
 * seed data, and which screen a tap starts. One test instead calls ImRepository directly without a
 * session. Screens are waited on by their visible texts. A started screen is found with
 * templateFor over what KernelServer.started reports, and its arguments are read from the intent's
 * "fragment_args" bundle.
 */
package com.pridano.edu.ui.imcontact;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import android.im.repository.domain.BaseContact;
import android.network.resty.domain.ListEntity;

import app.contact.sort.ImRepository;
import app.net.client.ApiClient;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.TemplateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The contacts: the classes on the contacts tab (a tap opens the class's contacts), a class's
 * guardians with the local search over them, and a child's relatives.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theContactsTabListsTheClass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        IMContactFragment contacts = KernelServer.open(app, IMContactFragment.class, null);
        RecyclerView list = contacts.getView().findViewById(R.id.content_recycler);
        // Waits until the class row has loaded before it is tapped.
        KernelServer.waitForText(list, "三年级(2)班");
        KernelServer.started(app);

        // the class's app link opens its contacts screen
        KernelServer.click(list, "三年级(2)班");
        Intent clazz = KernelServer.templateFor(KernelServer.started(app), IMClazzContactFragment.class);
        // The class row must pass its id, c1, to the class contacts screen.
        assertEquals("c1", clazz.getBundleExtra("fragment_args").getString("clazzID"));
    }

    @Test
    public void aClassesContactsAreSearchedByName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("clazzID", "c1");
        IMClazzContactFragment clazz = KernelServer.open(app, IMClazzContactFragment.class, args);
        RecyclerView list = clazz.getView().findViewById(R.id.content_recycler);
        // Both guardians must be listed before the search starts, so the later absence of one
        // shows the filter at work and not a slow load.
        KernelServer.waitFor(() -> KernelServer.texts(list).contains("李建国") && KernelServer.texts(list).contains("王芳"));
        KernelServer.started(app);

        // Tapping the list's first row starts the search screen.
        KernelServer.tap(list.getChildAt(0));
        Intent search = KernelServer.templateFor(KernelServer.started(app), IMSearchFragment.class);
        assertNotNull(search);
        // The started intent is launched as a real activity, so the search fragment runs and its
        // input can be typed into.
        TemplateActivity shown = KernelServer.launch(TemplateActivity.class, search).get();
        ((EditText) shown.findViewById(R.id.toolbar_search_input)).setText("王");
        // Leaves time for the search to react to the typed text before the results are read.
        KernelServer.pause(300);
        RecyclerView results = shown.findViewById(R.id.recycler_view);
        KernelServer.waitForText(results, "王芳");
        // Only names containing the typed character may remain.
        assertFalse(KernelServer.texts(results).contains("李建国"));
    }

    @Test
    public void aClassesContactsAskedForWithoutASessionEndAsUnauthorized() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the clients are set up, but nobody has signed in: the server answers 401
        KernelServer.pointAt(app);
        KernelServer.grant(app);
        final List<String> heard = new ArrayList<>();
        // Each outcome is recorded as a word, with errors carrying their throwable, so one
        // assertion checks both the kind and the order of the answers.
        ApiClient.AuthCallback<ListEntity<BaseContact>> callback = new ApiClient.AuthCallback<ListEntity<BaseContact>>() {
            @Override
            public void onSuccess(Date date, Date date2, ListEntity<BaseContact> entity) {
                heard.add("success");
            }

            @Override
            public void onUnauthorized(Date date, Date date2) {
                heard.add("unauthorized");
            }

            @Override
            public void onError(Throwable throwable) {
                heard.add("error " + throwable);
            }
        };
        ImRepository.with(app).getClassTeachers("teachers", true, "c1", callback);
        ImRepository.with(app).getClassGuardians("guardians", true, "c1", callback);
        // Both calls share one callback, so two entries mean both answered. Each must arrive as
        // onUnauthorized and not as onError.
        KernelServer.waitFor(() -> heard.size() == 2);
        assertEquals(Arrays.asList("unauthorized", "unauthorized"), heard);
    }

    @Test
    public void aChildsRelativesAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("studentID", "s1");
        args.putString("studentName", "李小明");
        IMRelativeContactFragment relatives = KernelServer.open(app, IMRelativeContactFragment.class, args);
        RecyclerView list = relatives.getView().findViewById(R.id.recycler_view);
        // the signed-in parent's own row shows 我, the other relative's the relation
        KernelServer.waitForText(list, "爸爸");
        // Both the parent's own row and the other relative's phone line must be in the list.
        assertTrue(KernelServer.texts(list).containsAll(java.util.Arrays.asList("我", "手机号：13800000002")));
    }
}
