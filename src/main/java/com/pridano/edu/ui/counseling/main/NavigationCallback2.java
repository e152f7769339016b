/*
 * Implements the adapter's navigation hooks for CounselingFragment and passes the fragment's
 * studentID to each target screen. Most hooks build a Bundle and open the screen through
 * IntentNavigator.openFragmentWithArgs. Review, event detail, links and web URLs use their own
 * launch helpers instead. studentID and studentName are read at click time, so they hold whatever
 * onViewCreated set, null included.
 */
package com.pridano.edu.ui.counseling.main;

import android.os.Bundle;

import com.pridano.edu.ui.counseling.reservation.ReservationFragment;
import com.pridano.edu.ui.counseling.reservation.review.ReservationReviewFragment;
import com.pridano.edu.ui.counseling.review.ReviewFragment;
import com.pridano.edu.ui.psy.archive.PsyArchiveFragment;
import com.pridano.edu.ui.psy.evaluate.PsyEvaluateFragment;
import com.pridano.edu.ui.psy.event.PsyEventFragment;
import com.pridano.edu.ui.psy.event.detail.PsyEventDetailFragment;
import com.pridano.edu.ui.psy.collection.PsyCollectionInfoFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;

class NavigationCallback2 implements CounselingAdapter.CounselingListener {
    final CounselingFragment fragment;

    NavigationCallback2(CounselingFragment fragment) {
        this.fragment = fragment;
    }

    // 预约面询
    @Override
    public void openReservation() {
        Bundle extras = new Bundle();
        // Reservation is the only target that also receives studentName.
        extras.putString("studentID", fragment.studentID);
        extras.putString("studentName", fragment.studentName);
        IntentNavigator.openFragmentWithArgs(fragment, ReservationFragment.class, extras);
    }

    @Override
    public void openArchive() {
        Bundle extras = new Bundle();
        extras.putString("studentID", fragment.studentID);
        IntentNavigator.openFragmentWithArgs(fragment, PsyArchiveFragment.class, extras);
    }

    @Override
    public void openEvents() {
        Bundle extras = new Bundle();
        extras.putString("studentID", fragment.studentID);
        IntentNavigator.openFragmentWithArgs(fragment, PsyEventFragment.class, extras);
    }

    @Override
    public void openReview(String id) {
        ReviewFragment.launch(fragment, id);
    }

    // 查看活动详情页
    @Override
    public void openEventDetail(String id) {
        // The row's id identifies the event, and the student is passed alongside it.
        PsyEventDetailFragment.start(fragment, id, fragment.studentID);
    }

    @Override
    public void openReservationReview() {
        Bundle extras = new Bundle();
        extras.putString("studentID", fragment.studentID);
        IntentNavigator.openFragmentWithArgs(fragment, ReservationReviewFragment.class, extras);
    }

    // 其它页面打开各种链接，通用
    @Override
    public void openUrl(String url) {
        // Links open through AppRouter with nothing appended, unlike openWebUrlWithId.
        AppRouter.openLink(fragment.getContext(), url);
    }

    // 自我评估
    @Override
    public void openEvaluate() {
        Bundle extras = new Bundle();
        extras.putString("studentID", fragment.studentID);
        IntentNavigator.openFragmentWithArgs(fragment, PsyEvaluateFragment.class, extras);
    }

    @Override
    public void openInfo() {
        Bundle extras = new Bundle();
        extras.putString("studentID", fragment.studentID);
        IntentNavigator.openFragmentWithArgs(fragment, PsyCollectionInfoFragment.class, extras);
    }

    @Override
    public void openWebUrlWithId(String url) {
        // Picks the separator for the id parameter: "page" becomes "page?id=S1" and "page?a=1"
        // becomes "page?a=1&id=S1". url must be non-null, and a null studentID appends the text
        // "id=null".
        if (url.contains("?"))
            url += "&";
        else
            url += "?";
        url += "id=" + fragment.studentID;
        IntentNavigator.startWebkitActivity(fragment.getContext(), null, url);
    }
}
