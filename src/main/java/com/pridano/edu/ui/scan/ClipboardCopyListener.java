/*
 * Copies text passed by the scan options dialog to the system clipboard as a plain-text clip with
 * an empty label. It uses the fragment's context, so the fragment must be attached.
 */
package com.pridano.edu.ui.scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

class ClipboardCopyListener implements ScanOptDialog.CopyCallback {
  final ScanFragment fragment;

  ClipboardCopyListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void copy(String text) {
    ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("", text);
    clipboard.setPrimaryClip(clip);
  }
}
