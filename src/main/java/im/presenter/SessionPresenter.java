/*
 * Abstract presenter for a SessionView; subclasses handle a session outcome given a student id,
 * success flag and message.
 */
package im.presenter;

import android.content.Context;

public abstract class SessionPresenter extends BasePresenter<SessionView> {

    public SessionPresenter(Context context, SessionView view) {
        super(context, view);
    }

    public abstract void onSessionResult(int studentId, boolean success, String msg);
}
