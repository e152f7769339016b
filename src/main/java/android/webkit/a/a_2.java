package android.webkit.a;

import android.content.DialogInterface;

class a_2 implements DialogInterface.OnDismissListener {
  a_2(b_2 client) {
    this.owner = client;
  }

  /**
   * Runs no cleanup on dismissal; b_2 resets its state in onHideCustomView.
   */
  public void onDismiss(DialogInterface dialog) { }

  final b_2 owner;
}
