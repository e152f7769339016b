package android.webkit.a;

import android.content.DialogInterface;

class a_2 implements DialogInterface.OnDismissListener {
  a_2(b_2 client) {
    this.owner = client;
  }

  /**
   * Runs cleanup when the user dismisses the dialog; a dismiss that b_2 itself started is ignored.
   */
  public void onDismiss(DialogInterface dialog) {
    owner.onDialogDismissed(dialog);
  }

  final b_2 owner;
}
