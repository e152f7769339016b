package com.pridano.edu.ui.scan;

import com.pridano.edu.R;

class QrCodeListener implements cn.bingoogolapple.qrcode.core.QRCodeView.Delegate {
  final ScanFragment fragment;

  QrCodeListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    // A live scan vibrates first, then reaches the same handleScanResult used for gallery images.
    // Scanning starts again when the result dialog closes, or when the screen shows again after
    // a page has opened.
    fragment.vibrate();

    fragment.handleScanResult(result);
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    fragment.showToast(fragment.getContext().getString(R.string.scan_error_camera));
  }
}
