/*
 * Extends the profile presenter with one step: on destroy, it clears whatever the repository holds
 * under this presenter's instanceTag.
 */
package app.contact.presenter;

import app.contact.sort.ImRepository;

import android.content.Context;

import im.presenter.ProfilePresenter;
import im.presenter.ProfileView;

public class ContactBasePresenter extends ProfilePresenter {

    public ContactBasePresenter(Context context, ProfileView profileView) {
        super(context, profileView);
    }

    @Override
    protected void onDestroy() {
        ImRepository.with(context).clear(instanceTag);
    }

}
