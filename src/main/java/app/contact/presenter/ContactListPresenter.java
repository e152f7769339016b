/*
 * Loads a class's contact list and chooses the repository request from the session number. Every
 * result goes to one shared ContactListCallback. Requests carry instanceTag, which onDestroy hands
 * to the repository's clear.
 */
package app.contact.presenter;

import app.contact.sort.ImRepository;
import app.net.client.ApiClient;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.network.resty.domain.ListEntity;

import im.presenter.SessionPresenter;
import im.presenter.SessionView;

public class ContactListPresenter extends SessionPresenter {
    /**
     * Built once in the constructor and shared by every request, so overlapping requests report to
     * the same callback.
     */
    private ApiClient.AuthCallback<ListEntity<BaseContact>> callback;

    public ContactListPresenter(Context context, SessionView sessionView) {
        super(context, sessionView);
        callback = new ContactListCallback(this);
    }

    @Override
    protected void onDestroy() {
        ImRepository.with(context).clear(instanceTag);
    }

    @Override
    public void onSessionResult(int session, boolean batch, String className) {
        // After destroy, session results start neither a request nor the loading state.
        if (isDestroyed()) return;

        showLoading();
        // Session 0 loads teachers and 1 loads guardians. Any other value sends no request,
        // although showLoading has already run.
        switch (session) {
            case 0:
                ImRepository.with(context).getClassTeachers(instanceTag, batch, className, callback);
                break;
            case 1:
                ImRepository.with(context).getClassGuardians(instanceTag, batch, className, callback);
                break;
        }
    }

}
