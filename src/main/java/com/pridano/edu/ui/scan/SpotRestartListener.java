package com.pridano.edu.ui.scan;

import android.content.DialogInterface;

/**
 * Scanning starts again once the result dialog is closed, while the camera is on.
 */
class SpotRestartListener implements DialogInterface.OnDismissListener {
  final ScanFragment fragment;

  SpotRestartListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (fragment.cameraStarted) {
      fragment.zXingView.startSpot();
    }
  }
}
