/*
 * Opens the course centre for student "s1", waits for a course title and checks a column title. It
 * then taps the row holding that course and expects a WebkitFragment screen whose visit_url ends
 * with the course path. The withText helper finds the TextView with the course title. The test
 * climbs from it to the list's direct child, so the tap reaches the row rather than the text.
 */
package com.pridano.edu.ui.course;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.ui.webkit.WebkitFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The course centre of the school: columns with their courses; a course opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Returns the first TextView whose text equals the given string, or null when none matches.
     * The search is depth-first in child order, and each view is checked before its children.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theColumnsCoursesAreShownAndOpenInTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("studentID", "s1");
        CourseFragment course = KernelServer.open(app, CourseFragment.class, args);
        RecyclerView list = course.getView().findViewById(R.id.recycler_view);
        KernelServer.waitForText(list, "分数的认识");
        assertTrue(KernelServer.texts(list).contains("微课堂"));
        // The started intents are read once before the tap. The later read, where the browser
        // intent is looked for, is taken after the tap.
        KernelServer.started(app);

        View cell = withText(list, "分数的认识");
        // Climbs parents until the next parent is the RecyclerView, which leaves cell on the row
        // that the list holds directly.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        KernelServer.tap(cell);
        Intent web = KernelServer.templateFor(KernelServer.started(app), WebkitFragment.class);
        assertNotNull(web);
        // Only the end of the URL is checked, so the test holds whatever host the config points
        // at.
        assertTrue(web.getBundleExtra("fragment_args").getString("visit_url").endsWith("/m/parent/#/course/1"));
    }
}
