package app.net.client;

import c.a.d.d_2;

class SuccessConsumer implements d_2<Object> {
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
