/*
 * Abstract base that ties a presenter to a LeaveListView; it declares no operations of its own.
 */
package com.pridano.edu.presenter.leave;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class LeaveBasePresenter extends BasePresenter<LeaveListView>{
    public LeaveBasePresenter(Context context, LeaveListView view) {
        super(context, view);
    }

}
