/*
 * Bottom-sheet dialog with a close image that, once shown, closes itself after five seconds unless
 * it is dismissed sooner. show() posts DismissTask on a main-looper handler; any dismissal then
 * triggers DismissListener, which removes that pending task and nulls the handler.
 */
package com.pridano.edu.webkit;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;

import com.pridano.edu.R;

public class WebDialog {
    private Dialog dialog;
    private Context context;

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Field initializers run before the constructor body, so the handler and this task already
     * exist when init() wires up the listeners.
     */
    final Runnable dismissTask = new DismissTask(this);

    public WebDialog(Context context) {
        this.context = context;

        init();
    }

    private void scheduleDismiss() {
        if (handler != null) {
            // 5 * 1000 ms is 5000 ms, i.e. five seconds after show().
            handler.postDelayed(dismissTask, 5 * 1000);
        }
    }

    private void init() {
        dialog = new BottomSheetDialog(context, R.style.Review_BottomSheet_Dialog);
        View view = View.inflate(context, R.layout.layout_web_dialog, null);
        ImageView close = view.findViewById(R.id.imageview_dialog_close_1);

        dialog.setOnDismissListener(new DismissListener(this));
        close.setOnClickListener(new CloseClickListener(this));

        dialog.setContentView(view);
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
                scheduleDismiss();
            }
        }
    }
}
