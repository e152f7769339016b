/*
 * Shows the five shortcut views of the function layout and routes each click to one
 * CounselingListener method. Each view gets its own small listener class, and that class reads
 * this holder's callback at click time.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;

public class FunctionHolder extends CounselingAdapter.ItemHolder<FunctionItem2> {
    View counselingGroup;
    View reservationGroup;
    View actiongroup;
    View archivesGroup;
    View evaluateGroup;

    /**
     * Set once in the constructor and may be null, so every click listener checks it before
     * calling.
     */
    final CounselingAdapter.CounselingListener callback;

    public FunctionHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.item_function);
        this.callback = callback;

    }

    @Override
    public void bind(FunctionItem2 item) {
        super.bind(item);

        // The five view fields must already be assigned, as FunctionHolder_ViewBinding does, or
        // these calls throw. Each bind replaces the earlier listeners, so the URL always comes
        // from the latest item.
        counselingGroup.setOnClickListener(new CounselingClickListener(this,item));
        reservationGroup.setOnClickListener(new ReservationGroupClickListener(this));
        actiongroup.setOnClickListener(new ActionGroupClickListener(this));
        archivesGroup.setOnClickListener(new ArchivesGroupClickListener(this));
        evaluateGroup.setOnClickListener(new EvaluateGroupClickListener(this));
    }
}
