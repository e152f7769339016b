package com.pridano.edu;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appNameResolvesThroughTheResourceApkByItsPinnedId() {
        Application app = RuntimeEnvironment.getApplication();
        // 2131755048 is app_name in R$string.java
        assertEquals("家长端", app.getString(2131755048));
        assertEquals("app_name", app.getResources().getResourceEntryName(2131755048));
    }
}
