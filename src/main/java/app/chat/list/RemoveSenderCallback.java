package app.chat.list;

import app.net.client.JsonHelper;

/**
 * The result is ignored, and failures are rethrown as unchecked exceptions.
 */
class RemoveSenderCallback extends JsonHelper.Callback<Boolean> {
    final ChatPresenter presenter;

    RemoveSenderCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        throw new RuntimeException("Remove Sender Error", t);
    }

    @Override
    public void onSuccess(Boolean r) {
        //do nothing
    }
}
