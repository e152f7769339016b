package com.pridano.edu.ui.scan;

class QrDecodeSubscriber implements c.a.l<String> {
  final ImagePickCallback callback;
  final String content;

  QrDecodeSubscriber(ImagePickCallback callback, String content) {
    this.callback = callback;
    this.content = content;
  }

  @Override
  public void a(c.a.k<String> e) throws Exception {
    String text = cn.bingoogolapple.qrcode.zxing.a_2.oc(content);
    e.onNext(text);
    e.onComplete();
  }
}
