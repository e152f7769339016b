package app.net.client;

import io.reactivex.functions.Consumer;

class SuccessConsumer implements Consumer<Object> {
    final JsonHelper.Callback callback;
    final JsonHelper helper;

    SuccessConsumer(JsonHelper jsonHelper, JsonHelper.Callback callback) {
        this.helper = jsonHelper;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // With a null callback this is a no-op and the value is dropped.
        JsonHelper.Callback target = this.callback;
        if (target != null) {
            target.onSuccess(obj);
        }
    }
}
