/*
 * Uploads the photos chosen on the add-photo screen to an album. uploadPhotos returns early if the
 * presenter has been destroyed; otherwise it shows loading, turns each item's compressed-file path
 * into a file Uri and starts one upload request. UploadCallback later hides the loading indicator
 * and reports the result.
 */
package com.pridano.edu.ui.message.zone;

import android.content.Context;
import android.framework.storage.StoragePaths;
import android.net.Uri;

import app.client.api.ApiClient;

import com.luck.picture.lib.entity.LocalMedia;
import com.pridano.edu.presenter.PhotoUploadPresenter;
import com.pridano.edu.presenter.PhotoUploadView;
import com.pridano.edu.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZonePublishPresenter extends PhotoUploadPresenter {

    public ZonePublishPresenter(Context context, PhotoUploadView view) {
        super(context, view);
    }

    @Override
    public void uploadPhotos(String albumID, List<LocalMedia> media) {
        if (isDestroyed()) {
            return;
        }
        showLoading();

        List<Uri> uris = new ArrayList<>();
        if (!ListUtil.isEmpty(media)) {
            for (LocalMedia localMedia : media) {
                // Each item's compressed file is sent, which matches the compression setting used
                // when the gallery opens.
                String compressPath = localMedia.getCompressPath();
                uris.add(Uri.fromFile(new File(compressPath)));
            }
        }
        // If ListUtil reports the list as empty, the request is still sent, with an empty Uri
        // list.
        ApiClient.with(context).uploadImages(requestId, albumID, uris, "gallery", StoragePaths.getStorageDir(context),
                new UploadCallback(this));
    }

    @Override
    protected void onDestroy() {

    }
}
