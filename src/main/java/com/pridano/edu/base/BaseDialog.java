/*
 * Base for dialogs whose layout comes from getLayoutId. The final onCreate fixes the order: set
 * the content view, bind the views, then call the onActivityCreated hook.
 */
package com.pridano.edu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;

import butterknife.ButterKnife;

public abstract class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void bindViews(Bundle savedInstanceState) {
        // Binds against the decor view, so it needs setContentView to have run first, as onCreate
        // ensures.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    protected void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        bindViews(savedInstanceState);

        onActivityCreated(savedInstanceState);
    }

    public abstract int getLayoutId();
}
