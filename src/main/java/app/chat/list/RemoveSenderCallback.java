package app.chat.list;

import app.net.client.JsonHelper;

/**
 * The result is ignored, and failures are logged without being rethrown.
 */
class RemoveSenderCallback extends JsonHelper.Callback<Boolean> {
    final ChatPresenter presenter;

    RemoveSenderCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        new RuntimeException("Remove Sender Error", t).printStackTrace();
    }

    @Override
    public void onSuccess(Boolean r) {
        //do nothing
    }
}
