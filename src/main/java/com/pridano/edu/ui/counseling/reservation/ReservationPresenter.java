/*
 * Issues the two network calls for the reservation screen through ApiClient under this presenter's
 * requestId: loading settings, answered by ConfigCallback, and submitting the request, answered by
 * ApplyCallback. Each call shows loading first and is skipped once the presenter is destroyed.
 * onDestroy clears pending requests for requestId.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.framework.storage.StoragePaths;
import android.net.Uri;

import app.client.api.ApiClient;
import com.pridano.edu.mvp.counseling.ReferApplyPresenter;
import com.pridano.edu.mvp.counseling.ReferApplyView;

import java.util.List;

public class ReservationPresenter extends ReferApplyPresenter {

    ReservationPresenter(Context context, ReferApplyView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void notifyReferApplyResult(boolean loadOnFailure, long startSyncTime, String createBookingIds) {
        if (isDestroyed()) {
            return;
        }
        showLoading();
        // Loading shown above is hidden by ConfigCallback on every outcome.
        ApiClient.with(context).getReferCofing(requestId, loadOnFailure, startSyncTime, createBookingIds, new ConfigCallback(this));
    }

    @Override
    public void submitReferApply(String studentId, long startSyncTime, String remark, String timeId, String id, List<Uri> images) {
        if (isDestroyed()) {
            return;
        }
        showLoading();
        // The images travel with a gallery label and the storage directory from StoragePaths;
        // ApplyCallback hides the loading.
        ApiClient.with(context).submitReferApply(requestId, studentId, startSyncTime, remark, timeId, id, images, "gallery", StoragePaths.getStorageDir(context), new ApplyCallback(this));
    }
}
