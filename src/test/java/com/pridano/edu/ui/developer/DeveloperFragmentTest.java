/*
 * Drives the developer screen. After sign-in it records the current config's HTTP host and picks
 * the spinner's last environment. It waits for the third text field to become editable, types the
 * host into it, saves from the toolbar menu and confirms the dialog. It then reloads the config
 * from ConfigStore and expects the custom alias, the same host and no stored login. The find
 * helper lays the view out first, so the recycler view has its rows, and then scans those rows for
 * a spinner or input field.
 */
package com.pridano.edu.ui.developer;

import android.app.Application;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.network.TokenStore;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.config.domain.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hidden developer screen: the custom environment is chosen, its host typed, and saving
 * stores it as the app's config and ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Returns the index-th field of the given type found by scanning rows for the spinner id or
     * the input id, with index 0 as the first match. It returns null when fewer rows match, which
     * the wait below relies on while the rows are still changing.
     */
    private static View find(RecyclerView list, Class<? extends View> type, int index) {
        // Laying out from the root makes the recycler view create its visible rows before they are
        // counted.
        KernelServer.layout(list.getRootView());
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View field = row.findViewById(type == Spinner.class ? R.id.spinner : R.id.input);
            // seen is incremented only when a field matches, and the comparison uses its value
            // before the increment. So with index 2 the third matching field is returned.
            if (field != null && type.isInstance(field) && seen++ == index) {
                return field;
            }
        }
        return null;
    }

    @Test
    public void aCustomHostIsSavedAsTheConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        // The current host is typed back in later, so the saved value can be compared with a known
        // string.
        String host = ConfigStore.currentConfig(app).hostHttp;
        DeveloperFragment developer = KernelServer.open(app, DeveloperFragment.class, null);
        RecyclerView list = developer.getView().findViewById(R.id.recyclerView);

        Spinner configs = (Spinner) find(list, Spinner.class, 0);
        // The last spinner entry is the custom environment, whose alias is checked after saving.
        configs.setSelection(configs.getCount() - 1);
        // The third input becomes editable only after the new selection takes effect, so the test
        // waits for it to exist and to be enabled.
        KernelServer.waitFor(() -> find(list, EditText.class, 2) != null && find(list, EditText.class, 2).isEnabled());
        ((EditText) find(list, EditText.class, 2)).setText(host);

        Toolbar toolbar = developer.getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        // Saving asks for confirmation, which is given by tapping the positive button of the
        // latest dialog.
        KernelServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        Config saved = ConfigStore.load(app);
        assertEquals("自定义", ConfigStore.load(app).alias);
        assertEquals(host, saved.hostHttp);
        assertFalse(TokenStore.isLoggedIn(app));
    }
}
