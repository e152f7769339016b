/*
 * Abstract presenter that loads relatives into a RelativeView, driven by a show flag and an imtag
 * value.
 */
package im.presenter;

import android.content.Context;

public abstract class RelativePresenter extends BasePresenter<RelativeView> {

    public RelativePresenter(Context context, RelativeView view) {
        super(context, view);
    }

    public abstract void loadRelatives(boolean show, String imtag);
}
