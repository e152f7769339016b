/*
 * Handles the camera permission result for the scan fragment. A grant marks the camera started and
 * restarts preview and scanning; a denial goes to PermissionHelper.
 */
package com.pridano.edu.ui.scan;

import com.pridano.edu.util.PermissionHelper;

import java.util.List;

class PermissionListener implements app.permissions.core.request.PermissionListener {
  final ScanFragment fragment;

  PermissionListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted(List<String> permissions) {
    fragment.cameraStarted = true;

    // Stopping before starting restarts the camera even if it was already open. Scanning then
    // resumes with the frame shown.
    if (fragment.zXingView != null) {
      fragment.zXingView.stopCamera();
      fragment.zXingView.startCamera();
      fragment.zXingView.startSpotAndShowRect();
    }
  }

  @Override
  public void onDenied(List<String> permissions) {
    PermissionHelper.startPermissionRequest(fragment);
  }
}
