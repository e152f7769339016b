/*
 * Abstract presenter bound to a ProfileView that adds nothing to BasePresenter.
 */
package im.presenter;

import android.content.Context;

public abstract class ProfilePresenter extends BasePresenter<ProfileView> {

    public ProfilePresenter(Context context, ProfileView view) {
        super(context, view);
    }
}
