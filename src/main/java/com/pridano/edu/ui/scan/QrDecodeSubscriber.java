/*
 * Decodes a QR code from the image at the stored file path on whichever thread subscribes, then
 * emits the text and completes. A null decode becomes an error.
 */
package com.pridano.edu.ui.scan;

class QrDecodeSubscriber implements io.reactivex.ObservableOnSubscribe<String> {
  final ImagePickCallback callback;
  final String content;

  QrDecodeSubscriber(ImagePickCallback callback, String content) {
    this.callback = callback;
    this.content = content;
  }

  @Override
  public void subscribe(io.reactivex.ObservableEmitter<String> e) throws Exception {
    String text = cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.syncDecodeQRCode(content);
    e.onNext(text);
    e.onComplete();
  }
}
