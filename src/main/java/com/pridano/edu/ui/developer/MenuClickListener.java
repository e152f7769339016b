/*
 * Handles the toolbar's save item by asking the user to confirm. Confirm applies the selected
 * config through ConfirmClickListener, and cancel does nothing.
 */
package com.pridano.edu.ui.developer;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pridano.edu.R;

class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    final DeveloperFragment fragment;

    MenuClickListener(DeveloperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other menu items return false, so this listener leaves them unhandled.
        if (item.getItemId() != R.id.action_save) return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(R.string.title_tips);
        builder.setMessage(R.string.message_developer);
        // 确定
        builder.setPositiveButton(R.string.opt_confirm, new ConfirmClickListener(this));
        // 取消
        builder.setNegativeButton(R.string.opt_cancel, new CancelClickListener(this));
        // Taps outside the dialog don't dismiss it, so the user has to press a button or use the
        // back key to leave.
        builder.show().setCanceledOnTouchOutside(false);
        return true;
    }
}
