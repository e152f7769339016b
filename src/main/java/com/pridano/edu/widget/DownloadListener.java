/*
 * Maps ApkDownloader events onto the UpdateVersionDialog. Start and pending show the progress
 * view; completion, failure and a paused reason hide it; running updates the bar and the text with
 * a percentage. onPaused and onRetry leave the dialog as it is.
 */
package com.pridano.edu.widget;

import android.net.Uri;

import app.apk.ApkDownloader;

class DownloadListener implements ApkDownloader.DownloadCallback {

  final UpdateVersionDialog dialog;

  DownloadListener(UpdateVersionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onStart(String apkUrl) {
    dialog.showProgress(true);
  }

  @Override
  public void onComplete(String apkUrl, Uri fileUri) {
    dialog.showProgress(false);
  }

  @Override
  public void onPending(String apkUrl, float progress) {
    dialog.showProgress(true);
  }

  @Override
  public void onPaused(String apkUrl, float progress) {

  }

  @Override
  public void onRunning(String apkUrl, float progress) {
    // Clamps progress to the range 0 to 1 before scaling, and the cast drops the fraction: 0.456
    // gives 45, 1.3 gives 100 and -0.2 gives 0.
    if (progress <= 0) {
      progress = 0;
    } else if (progress >= 1) {
      progress = 1;
    }

    int progress2 = (int) (progress * 100);
    dialog.setProgress(progress2);
    dialog.setProgressText(progress2);
  }

  @Override
  public void onFailed(String apkUrl, long total) {
    dialog.showProgress(false);
  }

  @Override
  public void onPausedReason(String apkUrl, long total) {
    dialog.showProgress(false);
  }

  @Override
  public void onRetry(String apkUrl) {

  }
}
