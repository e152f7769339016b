/*
 * Handles row actions that CircleAdapter reports for CircleFragment. A link tap opens an in-app
 * web page. An item action first asks for confirmation: the dialog's positive button hands the
 * chosen Friend to DeleteConfirmListener, which passes it to the presenter, and the negative
 * button uses DialogCancelListener.
 */
package com.pridano.edu.ui.circle;

import android.content.Context;
import android.edu.business.domain.Friend;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.R;

class CircleItemActionListener implements CircleAdapter.ItemActionCallback {

    final CircleFragment fragment;

    CircleItemActionListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlClick(String url) {
        // Passes null as the second argument; the URL is the one the row's listener read from its
        // Friend.
        IntentNavigator.startWebkitActivity(fragment.getContext(), null, url);
    }

    @Override
    public void onItemAction(View view, int adapterPosition, Friend item) {
        AlertDialog.Builder sureBuilder = new AlertDialog.Builder(fragment.getContext());
        sureBuilder.setTitle(R.string.title_tips);

        Context ctx = fragment.getContext();
        // The message resource is formatted with the fragment's studentName, not with data from
        // the tapped friend.
        String message = ctx.getString(R.string.message_tip_delete_msg, fragment.studentName);
        sureBuilder.setMessage(message);

        //确定
        sureBuilder.setPositiveButton(R.string.message_dialog_sure, new DeleteConfirmListener(this, item));

        sureBuilder.setNegativeButton(R.string.message_dialog_cancel, new DialogCancelListener(this));

        sureBuilder.show();
    }
}
