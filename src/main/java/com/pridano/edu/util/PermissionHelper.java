/*
 * Wraps a permission library's request builder and supplies the prompt dialogs used around it.
 * Each request method sets the permissions, a rationale handler and a result listener, and only
 * then calls start(), so every handler is in place before the flow begins. The Context variant
 * uses a RationaleHandler that gets no listener, while the Fragment variant passes the caller's
 * listener to both its rationale handler and its result callback. The package-private dialog
 * methods share one title and message and differ only in their buttons and listeners.
 */
package com.pridano.edu.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.alibaba.sdk.thirdpush.R;

import app.permissions.core.request.PermissionRequest;
import app.permissions.core.request.PermissionListener;
import app.permissions.core.request.ResultCallback;

public class PermissionHelper {
	public static void requestPermissions(Context context, PermissionListener callback, String... pes) {
		PermissionRequest request = app.permissions.core.PermissionHelper.with(context).newRequest();
		request.permissions(pes);
		request.setRationaleHandler(new RationaleHandler());
		request.setPermissionListener(new PermissionGrantCallback(callback, context, pes));
		request.start();
	}

	public static void requestPermissions(Fragment fr, PermissionListener l, String... pes) {
		Context ctx = fr.getContext();
		PermissionRequest request = app.permissions.core.PermissionHelper.forFragment(fr).newRequest();
		request.permissions(pes);
		request.setRationaleHandler(new RationaleCallbackHandler(l));
		request.setPermissionListener(new FragmentPermissionCallback(l, ctx, fr, pes));
		request.start();
	}

	public static void startPermissionRequest(Fragment fr) {
		app.permissions.core.PermissionHelper.forFragment(fr).newStarter().start(100);
	}

	static void showDeniedDialog(final Context context, final PermissionListener l) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.title_tips);
		// The app name is substituted into the message format string.
		builder.setMessage(context.getString(R.string.permission_message_format, context.getString(R.string.app_name)));
		// No listener here: the click handler is attached to the button itself after show().
		builder.setPositiveButton(R.string.permission_setting, null);
		builder.setNegativeButton(R.string.permission_out, new FinishActivityDialogListener(context));

		AlertDialog alertDialog = builder.create();
		// Neither Back nor a tap outside can close the dialog, so the user must pick a button.
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();

		// getButton only returns the button once the dialog has been shown, so this must follow
		// show(); a listener set directly on the button replaces the dialog's own handler, so this
		// button no longer dismisses the dialog by itself.
		Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		btnPositive.setOnClickListener(new DismissDenyClickListener(alertDialog, l));
	}

	static void showSettingsDialog(final Context context, PermissionListener l, ResultCallback cb) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.title_tips);
		builder.setMessage(context.getString(R.string.permission_message_format, context.getString(R.string.app_name)));
		builder.setPositiveButton(R.string.permission_setting, new PositiveDialogListener(cb, l));
		builder.setNegativeButton(R.string.permission_cancel, new DismissDialogListener());

		Dialog alertDialog = builder.create();
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	static void showRationaleDialog(final Context context, final ResultCallback cb) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.title_tips);
		builder.setMessage(context.getString(R.string.permission_message_format, context.getString(R.string.app_name)));
		builder.setPositiveButton(R.string.permission_allow, new ExecuteDialogListener(cb));
		builder.setNegativeButton(R.string.permission_out, new FinishActivityClickListener(context));

		Dialog alertDialog = builder.create();
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

}
