package android.webkit.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.CompatChromeClient;
import android.webkit.r;

public abstract class b_2 extends CompatChromeClient {
  public abstract int getRequestedOrientation();

  /**
   * Orientation saved before going fullscreen; it is restored when the custom view is hidden.
   */
  private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  private Dialog customViewDialog;
  private WebChromeClient.CustomViewCallback customViewCallback;

  public abstract void setRequestedOrientation(int requestedOrientation);

  public void onHideCustomView() {
    super.onHideCustomView();
    hideCustomViewDialog();
  }

  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
    showCustomViewDialog(view, callback);
  }

  public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
    super.onShowCustomView(view, requestedOrientation, callback);
    showCustomViewDialog(view, callback);
  }

  // Closes the fullscreen dialog and restores the saved orientation.
  private void hideCustomViewDialog() {
    if (this.customViewDialog == null) {
      return;
    }
    // Restores the orientation before dismissing the dialog.
    setRequestedOrientation(this.savedOrientation);
    if (this.customViewDialog.isShowing()) {
      this.customViewDialog.dismiss();
    }
    // Clearing the dialog lets the next show open a new one. The early return above makes a
    // repeated hide do nothing.
    this.customViewDialog = null;
    this.customViewCallback = null;
  }

  // The user closed the dialog (back key): cleans up and tells the page that it left fullscreen.
  // A dismiss that hideCustomViewDialog started finds customViewDialog already cleared and is
  // ignored.
  void onDialogDismissed(DialogInterface dialog) {
    if (dialog != this.customViewDialog) {
      return;
    }
    WebChromeClient.CustomViewCallback callback = this.customViewCallback;
    onHideCustomView();
    callback.onCustomViewHidden();
  }

  // Shows the custom view in a fullscreen landscape dialog; if one is already open, the new view is hidden at once.
  private void showCustomViewDialog(View view, WebChromeClient.CustomViewCallback callback) {
    if (this.customViewDialog != null) {
      callback.onCustomViewHidden();
      return;
    }

    // Saved before forcing landscape so hideCustomViewDialog can put it back.
    this.savedOrientation = getRequestedOrientation();
    this.customViewCallback = callback;
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    this.customViewDialog = new Dialog(view.getContext(), r.Webkit_Dialog_Custom);
    this.customViewDialog
            .setContentView(view);

    this.customViewDialog.setOnDismissListener(new a_2(this));

    this.customViewDialog.show();
  }
}
