/*
 * Opens the school ID card for the first student of a signed-in account and checks two fields that
 * come from the server: the serial number text and the battery label. The battery label is
 * compared with the app's own string resource, not a literal.
 */
package com.pridano.edu.ui.school;

import android.app.Application;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The school ID card of a child: its serial number and battery state from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolIDCardFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    @Test
    public void theCardsSerialAndBatteryAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Student child = KernelServer.students(app).get(0);
        Bundle args = new Bundle();
        // The student goes into the fragment's arguments as a Serializable under the key
        // "student", before open is called.
        args.putSerializable("student", child);
        SchoolIDCardFragment card = KernelServer.open(app, SchoolIDCardFragment.class, args);
        TextView serial = card.getView().findViewById(R.id.schoolIDCardSerialNO);
        // The serial is waited for before the battery label is read, so the assertion below never
        // runs against a card that has not yet been filled.
        KernelServer.waitFor(() -> serial.getText().toString().contains("SC-0001-2231"));
        assertEquals(card.getString(R.string.electricity_surplus_enough),
                ((TextView) card.getView().findViewById(R.id.textViewElectricityType)).getText().toString());
    }
}
