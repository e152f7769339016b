/*
 * Error handler for decoding a gallery image. Any failure, including an image with no readable
 * code, shows a short toast through the fragment's context.
 */
package com.pridano.edu.ui.scan;

import android.widget.Toast;
import com.pridano.edu.R;

class ErrorToastConsumer implements io.reactivex.functions.Consumer<Throwable> {
  final ImagePickCallback callback;

  ErrorToastConsumer(ImagePickCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Throwable t) throws Exception {
    Toast.makeText(callback.fragment.getContext(),
        R.string.scan_not_found_code,
        Toast.LENGTH_SHORT).show();
  }
}
