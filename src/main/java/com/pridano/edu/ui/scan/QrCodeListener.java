package com.pridano.edu.ui.scan;

class QrCodeListener implements cn.bingoogolapple.qrcode.zxing.a.j.a_2 {
  final ScanFragment fragment;

  QrCodeListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void pa(String result) {
    // A live scan vibrates first, then reaches the same handleScanResult used for gallery images.
    fragment.vibrate();

    fragment.zXingView.Cm();
    fragment.handleScanResult(result);
  }

  @Override
  public void ua() {
    fragment.showToast(fragment.getContext().getString(2131755491));
  }
}
