/*
 * Builds the counseling referral apply request from the image keys produced by earlier uploads,
 * returning the Retrofit Observable so a flattening operator can chain it after the uploads.
 */
package app.client.api;

import android.edu.business.domain.counseling.ReferApply;
import android.edu.business.params.ApplyReferParams;
import android.network.resty.domain.ResultEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * 申请心理咨询
 */
class ReferApplyFunction implements Function<java.util.List<String>, ObservableSource<? extends Response<ResultEntity<ReferApply>>>> {
    final ApiClient client;
    final String studentId;
    final long applyDate;
    final String referReason;
    final String contactPhone;
    final String remark;

    /**
     * The form fields are captured once per instance and sent unchanged with whatever key list
     * arrives.
     */
    ReferApplyFunction(ApiClient apiClient, String studentId,
                       long applyDate, String referReason, String contactPhone, String remark) {
        client = apiClient;
        this.studentId = studentId;
        this.applyDate = applyDate;
        this.referReason = referReason;
        this.contactPhone = contactPhone;
        this.remark = remark;
    }

    @Override
    public ObservableSource<? extends Response<ResultEntity<ReferApply>>> apply(java.util.List<String> iurls) throws Exception {
        List<String> imgUrls = new ArrayList<>();
        // A null or empty key list becomes an empty list, so ApplyReferParams always receives a
        // non-null list.
        if (iurls != null && !iurls.isEmpty()) {
            imgUrls.addAll(iurls);
        }
        // Returned unsubscribed; the request is sent only when the outer operator subscribes to
        // it.
        Observable<Response<ResultEntity<ReferApply>>> upload = client.apiService.applyRefer(
                new ApplyReferParams(this.studentId, this.applyDate, this.referReason,
                        this.contactPhone, this.remark, imgUrls));
        return upload;
    }
}
