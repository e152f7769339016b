// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): picks from the device's media through the system picker.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;

public final class PictureSelector {

    /** the selection asked for last; the picker's result is read against it */
    static PictureSelectionModel current;
    static Context appContext;

    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
        appContext = fragment.getContext().getApplicationContext();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        current = new PictureSelectionModel(this, mimeType);
        return current;
    }

    public PictureSelector themeStyle(int themeStyle) {
        // The style is ignored, unlike the library, which themes its pages with it.
        return this;
    }

    /**
     * Shows the picture at position with the device's viewer.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(media.getPath())), media.getPictureType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(intent);
    }

    /**
     * The pictures the user picked, at most maxSelectNum, compressed when compress(true) was asked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() || appContext == null) {
            return Collections.emptyList();
        }
        int max = current != null ? current.maxSelectNum : uris.size();
        List<LocalMedia> medias = new ArrayList<>();
        // Picks past maxSelectNum are dropped here, after the picker has returned, unlike the
        // library, which stops selection in its gallery; compression runs on the calling thread
        // before the list is returned.
        for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
            String type = appContext.getContentResolver().getType(uri);
            LocalMedia media = new LocalMedia(path(uri), type != null ? type : "image/jpeg", 1);
            if (current != null && current.compress) {
                try {
                    media.setCompressPath(Luban.with(appContext).load(uri).get().get(0).getAbsolutePath());
                } catch (IOException ignored) {
                    // left uncompressed
                }
            }
            medias.add(media);
        }
        return medias;
    }

    private static String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without a file path
        }
        return uri.toString();
    }
}
