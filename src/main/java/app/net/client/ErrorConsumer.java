/*
 * RxJava error consumer that passes each Throwable to the JsonHelper callback supplied at
 * construction.
 */
package app.net.client;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final JsonHelper.Callback callback;
    final JsonHelper helper;

    ErrorConsumer(JsonHelper jsonHelper, JsonHelper.Callback callback) {
        this.helper = jsonHelper;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        JsonHelper.Callback target = this.callback;
        // With a null callback the error is dropped instead of thrown.
        if (target != null) {
            target.onError(th);
        }
    }
}
