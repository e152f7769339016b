/*
 * Hands text decoded from a gallery image to handleScanResult, the same path that live camera
 * scans take.
 */
package com.pridano.edu.ui.scan;

class ScanResultConsumer implements io.reactivex.functions.Consumer<String> {
  final ImagePickCallback callback;

  ScanResultConsumer(ImagePickCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(String text) throws Exception {
    callback.fragment.handleScanResult(text);
  }
}
