/*
 * Checks that resource ids used as bare numbers, or as constants in other packages, still resolve
 * to the intended entries in the packaged resources, so a build that shifts ids fails here. The
 * test runs under a plain Application, so reading resources needs none of the app's start-up code.
 */
package com.pridano.edu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import app.im.res.StringRes;
import map.resources.MapDimenIds;
import map.ui.UiDrawableIds;
import map.ui.UiLayoutIds;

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
        // The entry name is checked as well as the text, since a different string could carry the
        // same text.
        assertEquals("app_name", app.getResources().getResourceEntryName(2131755048));
    }

    @Test
    public void idsTheMapAndChatCodeNamesByNumberAreTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // reached only on a device: AMap's marker and info window, the IM clients' errors
        assertEquals("lbs_ui_info_window", res.getResourceEntryName(UiLayoutIds.lbs_ui_info_window));
        assertEquals("lbs_ui_icon_position_address", res.getResourceEntryName(UiDrawableIds.lbs_ui_icon_position_address));
        assertEquals("lbs_infowindow_offset_y", res.getResourceEntryName(MapDimenIds.lbs_infowindow_offset_y));
        // The string is compared by value, because its text is what the error path shows.
        assertEquals("网络异常，请稍后重试", res.getString(StringRes.im_error_network));
    }
}
