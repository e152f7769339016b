/*
 * Opens the student card of child s1 for a signed-in parent and checks the identity rows, whose
 * values stay masked until their toggle is tapped. It also checks that a head image upload clears
 * the loading view. identity finds a row by its title among the rows that have a toggle and
 * returns its value view. card waits until the id row shows before handing the fragment over.
 */
package com.pridano.edu.ui.student;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The student card: the child's fields from the server, the ID number and the address masked
 * until their toggle is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentCardFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }
    private static final String ID_NO = "330100201504130011";

    private static TextView idNumber(RecyclerView list) {
        return identity(list, "身份证号");
    }

    /** The description of the identity row with this title, or null. */
    private static TextView identity(RecyclerView list, String titleText) {
        // Lays the views out first so the list has attached the rows to walk; only rows currently
        // attached are found.
        KernelServer.layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View toggle = list.getChildAt(i).findViewById(R.id.passwordToggle);
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (toggle != null && title != null && titleText.equals(title.getText().toString())) {
                return list.getChildAt(i).findViewById(R.id.description);
            }
        }
        return null;
    }

    /** The first child's card, signed in, once its rows show the id number. */
    private static StudentCardFragment card(Application app) throws Exception {
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("studentID", "s1");
        StudentCardFragment card = KernelServer.open(app, StudentCardFragment.class, args);
        RecyclerView list = card.getView().findViewById(R.id.recycler_view);
        // The id row only shows once the server's data is bound, so this waits for the load.
        KernelServer.waitFor(() -> idNumber(list) != null);
        return card;
    }

    @Test
    public void theIdNumberIsMaskedUntilRevealed() throws Exception {
        RecyclerView list = card(RuntimeEnvironment.getApplication()).getView().findViewById(R.id.recycler_view);
        assertTrue(KernelServer.texts(list).contains("李小明"));
        // The mask keeps the first three and the last three of the 18 characters and stars the 12
        // between them.
        assertEquals("330************011", idNumber(list).getText().toString());
        // an address in Chinese characters is hidden whole
        assertEquals("***********", identity(list, "户籍地址").getText().toString());

        // The toggle sits in the same row as the value and is found through the value's parent.
        KernelServer.tap(((View) idNumber(list).getParent()).findViewById(R.id.passwordToggle));
        assertEquals(ID_NO, idNumber(list).getText().toString());
    }

    @Test
    public void anUploadedHeadImageLeavesNoLoadingViewOverTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StudentCardFragment card = card(app);

        // Calls the pick listener directly with a picture, skipping the picker; a toast is taken
        // as the sign that the upload ended.
        new HeadImagePickListener(card).onImagePicked(true, KernelServer.picture(app, "head.png"));
        KernelServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(card.contentRefreshLayout.isLoading());
    }
}
