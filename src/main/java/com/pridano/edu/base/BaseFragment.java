/*
 * Base class for fragments. It binds ButterKnife views for each created view and navigates back to
 * MainActivity with CLEAR_TOP and an extra (sign_in, sign_out, new_student or tab_position). It
 * shows a non-cancelable error dialog whose button signs out. On every resume it opens invite
 * screens for queued push messages that carry new-student parameters, then empties the queue.
 */
package com.pridano.edu.base;

import android.content.Intent;
import android.edu.push.domain.NewStudent;
import android.edu.push.domain.PushMessage;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.network.TokenStore;
import app.push.MessageStore;
import push.PushService;
import app.stats.Analytics;
import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.presenter.BaseView;
import com.pridano.edu.prefs.Tagged;
import com.pridano.edu.util.IntentNavigator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public abstract class BaseFragment extends support.base.BaseFragment implements BaseView, Tagged {
    private Unbinder viewUnbinder;

    /**
     * Clears portal app state, the stored token, the analytics user and push callbacks and
     * notifications. goToMainSignOut runs it before restarting MainActivity.
     */
    private void clearSession() {
        PortalActions.dispatchClearApp(getContext());

        TokenStore.clear(getContext());

        Analytics.get().logout();

        PushService.get().setCallback(null);
        PushService.get().clearNotifications();
    }

    /**
     * Example: with three queued messages, one of which has newStudentParams, one invite screen
     * opens and all three messages are removed.
     */
    private void dispatchPendingPushes() {
        List<PushMessage> pushes = MessageStore.getInstance(getContext()).getMessageList();
        if (pushes != null && !pushes.isEmpty()) {
            for (PushMessage push : pushes) {
                if (push != null) {
                    if (push.newStudentParams != null) {
                        IntentNavigator.openInvite(this, push.newStudentParams);
                    }
                }
            }
        }
        // Runs even when the list is null or empty, and it drops messages that opened nothing.
        MessageStore.getInstance(getContext()).clear();
    }

    @Override
    public void showLoading() {

    }

    public void showProgress() {
    }

    /**
     * Only broadcasts a notify-message event through EventActions; subclasses may override it.
     */
    protected void clearLocalCache() {
        EventActions.broadcastNotifyMessage(getContext());
    }

    /**
     * CLEAR_TOP finishes any activities above an existing MainActivity in the task, so that
     * activity receives the extra.
     */
    public final void goToMainSignIn() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("sign_in", true);
        startActivity(intent);
    }

    protected final void goToMainSignOut() {
        clearSession();
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("sign_out", true);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * The dialog cannot be dismissed with back or by touching outside, so its positive button,
     * which signs out, is the only way to close it.
     */
    protected final void showErrorDialog(String message) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.error_tip_title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.error_tip_positive, new SignOutClickListener(this));

        AlertDialog dialog;
        dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);

        // The button and the title view exist only after show(), so this styling must follow it.
        // The title area is hidden.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setBackgroundResource(R.drawable.dialog_btn_white);

        View view = dialog.findViewById(R.id.title_template);
        view.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // An empty result is handled as an error, and confirming the dialog leads to sign-out.
        showErrorDialog(getString(R.string.error_tips_calimed_invalid));
    }

    public final void goToMainNewStudent(NewStudent params) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("new_student", params);
        startActivity(intent);
    }

    public final void goToMainTab(int tabPosition) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab_position", tabPosition);
        startActivity(intent);
    }

    public final void showToast(CharSequence message) {
        // Needs the fragment to be attached so that getContext() returns a context.
        Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Default does not consume the key; BaseActivity calls this on visible fragments and stops at
     * the first that returns true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check covers a fragment whose view was never created.
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchPendingPushes();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound here and unbound in onDestroyView, following the view's lifecycle rather than the
        // fragment's.
        viewUnbinder = ButterKnife.bind(this, view);
    }
}
