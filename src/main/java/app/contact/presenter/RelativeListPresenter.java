/*
 * Loads a class's relatives with a new callback for each request and clears the repository entries
 * under instanceTag on destroy.
 */
package app.contact.presenter;

import app.contact.sort.ImRepository;

import android.content.Context;

import im.presenter.RelativePresenter;
import im.presenter.RelativeView;

public class RelativeListPresenter extends RelativePresenter {

    public RelativeListPresenter(Context context, RelativeView relativeView) {
        super(context, relativeView);
    }

    @Override
    protected void onDestroy() {
        ImRepository.with(context).clear(instanceTag);
    }

    @Override
    public void loadRelatives(boolean batch, String className) {
        // After destroy, no loading state or request is started.
        if (isDestroyed()) return;

        showLoading();
        // getRelatives takes className before batch, the reverse of this method's parameters.
        ImRepository.with(context).getRelatives(instanceTag, className, batch, new RelativeListCallback(this));
    }
}
