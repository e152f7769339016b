/*
 * Opens ZoneAddFragment for album-1 and checks that submitting with nothing picked only shows a
 * toast. It then picks one picture through the grid's add cell and submits it. The picture is a
 * small JPEG written to the cache dir and returned as a file Uri through the shadow activity's
 * result. The upload lands in the server's zone table.
 */
package com.pridano.edu.ui.message.zone;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.pridano.edu.KernelServer;
import com.pridano.edu.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding photos to a zone album (opened from the web page's bridge with the album id): the
 * picked pictures show in the grid and the submit uploads them to the album.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneAddFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * A 64×48 ARGB bitmap filled with one colour and compressed at quality 90 gives a real JPEG
     * file for the pick result.
     */
    private static Uri picture(Application app) throws Exception {
        File file = new File(app.getCacheDir(), "class-photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void thePickedPhotosAreUploadedToTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        Bundle args = new Bundle();
        args.putString("albumID", "album-1");
        ZoneAddFragment zone = KernelServer.open(app, ZoneAddFragment.class, args);
        Activity activity = zone.getActivity();
        // At first the grid holds only the add cell.
        KernelServer.waitFor(() -> zone.recyclerView.getChildCount() == 1);

        // nothing picked yet: the submit only asks for photos
        zone.toolbar.getMenu().performIdentifierAction(R.id.opt_submit, 0);
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        zone.recyclerView.getChildAt(0).findViewById(R.id.icon_add).performClick();
        // The add cell starts a pick for result. The shadow keeps that request so a result can be
        // fed back to it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult delivers RESULT_OK with the file Uri as data, the way a picker returns its
        // choice.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(app)));
        // Two children now: the picked photo plus the add cell.
        KernelServer.waitFor(() -> zone.recyclerView.getChildCount() == 2);

        zone.toolbar.getMenu().performIdentifierAction(R.id.opt_submit, 0);

        // The activity finishes as soon as submit is chosen. The upload's success toast comes
        // later, so it is waited on.
        assertTrue(activity.isFinishing());
        KernelServer.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // the server keeps the photo in the album
        JsonArray photos = KernelServer.server().table("zone");
        assertEquals(1, photos.size());
        assertEquals("album-1", photos.get(0).getAsJsonObject().get("albumID").getAsString());
    }
}
