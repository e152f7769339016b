package android.webkit.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.CompatChromeClient;
import android.webkit.r;

public abstract class b_2 extends CompatChromeClient {
  public abstract int getRequestedOrientation();

  /**
   * Orientation saved before going fullscreen; it is restored when the custom view is hidden.
   */
  private int uoa = 1;
  private Dialog voa;
  private WebChromeClient.CustomViewCallback woa;

  public abstract void setRequestedOrientation(int requestedOrientation);

  public void onHideCustomView() {
    super.onHideCustomView();
    HE();
  }

  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
    a(view, callback);
  }

  public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
    super.onShowCustomView(view, requestedOrientation, callback);
    a(view, callback);
  }

  // Closes the fullscreen dialog and restores the saved orientation.
  private void HE() {
    if (this.voa == null) {
      return;
    }
    // Restores the orientation before dismissing the dialog.
    setRequestedOrientation(this.uoa);
    if (this.voa.isShowing()) {
      this.voa.dismiss();
    }
    // Clearing the dialog lets the next show open a new one. The early return above makes a
    // repeated hide do nothing.
    this.voa = null;
    this.woa = null;
  }

  // The user closed the dialog (back key): cleans up and tells the page that it left fullscreen.
  // A dismiss that HE started finds voa already cleared and is ignored.
  void onDialogDismissed(DialogInterface dialog) {
    if (dialog != this.voa) {
      return;
    }
    WebChromeClient.CustomViewCallback callback = this.woa;
    onHideCustomView();
    callback.onCustomViewHidden();
  }

  // Shows the custom view in a fullscreen landscape dialog; if one is already open, the new view is hidden at once.
  private void a(View view, WebChromeClient.CustomViewCallback callback) {
    if (this.voa != null) {
      callback.onCustomViewHidden();
      return;
    }

    // Saved before forcing landscape so HE can put it back.
    this.uoa = getRequestedOrientation();
    this.woa = callback;
    setRequestedOrientation(0);
    this.voa = new Dialog(view.getContext(), r.Webkit_Dialog_Custom);
    this.voa
            .setContentView(view);

    this.voa.setOnDismissListener(new a_2(this));

    this.voa.show();
  }
}
