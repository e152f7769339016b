/*
 * An abstract pair of callbacks over one request type: a answers with a boolean and b with a
 * response, each given the WebView.
 */
package android.webkit;

import android.annotation.TargetApi;

/**
 * Declared for API 11 and up; R is the request type both methods receive.
 */
@TargetApi(11)
public abstract class RequestHandler<R> {
  public abstract boolean a(WebView view, R request);

  public abstract WebResourceResponse b(WebView view, R request);
}
