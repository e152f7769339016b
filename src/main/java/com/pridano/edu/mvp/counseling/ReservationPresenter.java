/*
 * Abstract presenter tied to a ReservationView; subclasses implement submitting a reservation and
 * reporting its outcome back.
 */
package com.pridano.edu.mvp.counseling;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

/**
 * ReservationPresenter
 */
public abstract class ReservationPresenter extends BasePresenter<ReservationView> {

    public ReservationPresenter(Context context, ReservationView view) {
        super(context, view);
    }

    /**
     * 预约申请
     *
     * @param entityId  预约实体ID
     */
    public abstract void submitReservation(boolean requestId, long entityId, String type, String comment, String phone, String comments, int reservation, String setting);

    /**
     * Takes a boolean flag and a message string, the same shape as the other notify methods in
     * these presenters.
     */
    public abstract void notifyReservationResult(boolean enabled, String message);
}
