/*
 * Turns clicks and load requests from the items of one message page into navigation or into calls
 * on that page's fragment and presenter. Most handlers put their arguments into a Bundle under
 * fixed keys and open a target fragment through IntentNavigator. fire calls loadPage(false), and
 * onDetailsClick asks the presenter to delete the message by type and id.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.gallery.PhotoViewFragment;
import android.os.Bundle;

import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;
import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

class MessagePagerListener extends MessageItemListenerAdapter {
    final MessagePagerFragment fragment;

    MessagePagerListener(MessagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fire() {
        super.fire();

        fragment.loadPage(false);
    }

    @Override
    public void onUrlClick2(String url) {
        super.onUrlClick2(url);

        IntentNavigator.openWebkit(fragment, null, url);
    }

    @Override
    public void onUrlClick(String url) {
        // Unlike onUrlClick2, this sends the link to AppRouter with the fragment's context instead
        // of opening the in-app web view.
        AppRouter.openLink(fragment.getContext(), url);
    }

    @Override
    public void onActionClick(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("visit_url", url);
        IntentNavigator.openFragmentWithArgs(fragment, WebkitFragment.class, bundle);

    }

    @Override
    public void onHomeworkClick(String homeworkID) {
        super.onHomeworkClick(homeworkID);

        Bundle bundle = new Bundle();
        bundle.putString("homework_id", homeworkID);
        IntentNavigator.openFragmentWithArgs(fragment, HomeworkDetailsFragment.class, bundle);
    }

    @Override
    public void onImageClick(int index, List<String> images) {
        Bundle bundle = new Bundle();
        // images must be an ArrayList at run time or this cast throws ClassCastException; index
        // sets the first photo shown.
        bundle.putStringArrayList("key_photos", (ArrayList) images);
        bundle.putInt("key_photo_position", index);
        IntentNavigator.openFragmentWithArgs(fragment, PhotoViewFragment.class, bundle);
    }

    @Override
    public void onDetailsClick(String messageType, String msgID) {
        super.onDetailsClick(messageType, msgID);

        // With no presenter, the click does nothing.
        if (fragment.presenter != null) {
            fragment.presenter.deleteAttendanceMsg(messageType, msgID);
        }
    }

    @Override
    public void onMsgSelect(AttendanceMsg msgSelect) {
        // A null selection is ignored; a null leaveID is passed on unchanged.
        if (msgSelect != null) {
            String leaveID = msgSelect.leaveID;
            //打开请假单
            Bundle bundle = new Bundle();
            bundle.putString("key_leave_id", leaveID);
            IntentNavigator.openFragmentWithArgs(fragment, LeaveDetailsFragment.class, bundle);
        }
    }
}
