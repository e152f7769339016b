/*
 * Click handler bound to one evaluation row; it forwards that evaluation's url to the adapter's
 * ItemCallback, which decides how to open it.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.edu.business.domain.counseling.Evaluate;
import android.view.View;

/**
 * 评测项点击事件
 */
class EvaluateItemClickListener implements View.OnClickListener{
    final PsyEvaluateAdapter.StandardHolder holder;
    final PsyEvaluateAdapter.ItemCallback callback;
    final Evaluate evaluate;

    EvaluateItemClickListener(PsyEvaluateAdapter.StandardHolder holder, PsyEvaluateAdapter.ItemCallback callback, Evaluate evaluate) {
        this.holder = holder;
        this.callback = callback;
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(View v) {
        // With no callback set the click does nothing, and evaluate.url is passed as is, even if
        // it is null.
        if (callback != null) {
            callback.onUrlClick(evaluate.url);
        }
    }
}
