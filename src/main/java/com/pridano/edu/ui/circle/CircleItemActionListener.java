package com.pridano.edu.ui.circle;

import android.content.Context;
import android.edu.business.domain.Friend;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pridano.edu.util.IntentNavigator;

class CircleItemActionListener implements CircleAdapter.ItemActionCallback {

    final CircleFragment fragment;

    CircleItemActionListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlClick(String url) {
        // The title is null; only the url is passed.
        IntentNavigator.startWebkitActivity(fragment.getContext(), null, url);
    }

    @Override
    public void onItemAction(View view, int adapterPosition, Friend item) {
        // Builds a new confirm dialog for each item action. Its message includes the fragment's
        // studentName.
        AlertDialog.Builder sureBuilder = new AlertDialog.Builder(fragment.getContext());
        sureBuilder.setTitle(2131755560);

        Context ctx = fragment.getContext();
        String message = ctx.getString(2131755275, fragment.studentName);
        sureBuilder.setMessage(message);

        //确定
        sureBuilder.setPositiveButton(2131755261, new DeleteConfirmListener(this, item));

        // Cancel only closes the dialog.
        sureBuilder.setNegativeButton(2131755259, new DialogCancelListener(this));

        sureBuilder.show();
    }
}
