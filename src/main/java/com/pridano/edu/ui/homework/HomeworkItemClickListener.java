/*
 * Opens the details screen for a tapped homework item and remembers its id on the fragment.
 */
package com.pridano.edu.ui.homework;

import android.os.Bundle;
import android.text.TextUtils;

import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;
import com.pridano.edu.util.IntentNavigator;

class HomeworkItemClickListener implements HomeworkTimelineAdapter.OnItemClickListener {

    final HomeworkFragment homeworkFragment;

    HomeworkItemClickListener(HomeworkFragment homeworkFragment) {
        this.homeworkFragment = homeworkFragment;
    }

    @Override
    public void onItemClick(String homeworkID, int timelineType) {
        // Null or empty ids are ignored. The id is stored first so that
        // HomeworkFragment.onActivityResult can mark this item read. 11000 is both the request
        // code and the request_code argument, and it must match the code that method checks.
        if (!TextUtils.isEmpty(homeworkID)) {
            this.homeworkFragment.homeworkID = homeworkID;

            Bundle args = new Bundle();
            args.putString("homework_id", homeworkID);
            args.putInt("request_code", 11000);
            IntentNavigator.openFragmentWithArgsForResult(HomeworkItemClickListener.this.homeworkFragment, HomeworkDetailsFragment.class, args, 11000);
        }
    }
}
