/*
 * Loads a teacher or student list whenever the status changes. Every result goes through one
 * ContactCallback built in the constructor, and onDestroy clears the repository entries tagged
 * with instanceTag.
 */
package app.contact.presenter;

import app.contact.sort.ImRepository;
import app.net.client.ApiClient;

import android.content.Context;
import android.im.repository.domain.Contact;
import android.network.resty.domain.ResultEntity;

import im.presenter.ContactView;
import im.presenter.StatusPresenter;

public class ContactPresenter extends StatusPresenter {
    private ApiClient.AuthCallback<ResultEntity<Contact>> callback;

    public ContactPresenter(Context context, ContactView contactView) {
        super(context, contactView);
        callback = new ContactCallback(this);
    }

    @Override
    protected void onDestroy() {
        ImRepository.with(context).clear(instanceTag);
    }

    @Override
    public void onStatusChanged(boolean batch, int session) {
        // After destroy, status changes are ignored, so showLoading is never called.
        if (isDestroyed()) return;

        showLoading();
        // Session 0 loads teachers and 1 loads students. Other values send nothing, but
        // showLoading has already run.
        switch (session) {
            case 0:
                // Requests share the one callback built in the constructor, so overlapping
                // requests all report to it.
                ImRepository.with(context).getTeacherList(instanceTag, batch, callback);
                break;
            case 1:
                ImRepository.with(context).getStudentList(instanceTag, batch, callback);
                break;
        }
    }

}
