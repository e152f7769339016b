/*
 * Abstract presenter driving a ContactView; subclasses react to a status change result for a
 * student id.
 */
package im.presenter;

import android.content.Context;

public abstract class StatusPresenter extends BasePresenter<ContactView> {

    public StatusPresenter(Context context, ContactView view) {
        super(context, view);
    }

    public abstract void onStatusChanged(boolean success, int studentId);
}
