/*
 * Switches a bound identity row between its masked and full text on each tap of the toggle, and
 * keeps the toggle's selected state in step, so selected means the full text is showing.
 */
package com.pridano.edu.ui.student;

import android.text.TextUtils;
import android.view.View;

class IdentityClickListener implements View.OnClickListener {

    final StudentCardAdapter.IdentityHolder holder;
    final String maskedText;
    final String originalText;

    IdentityClickListener(StudentCardAdapter.IdentityHolder holder, String maskedText, String originalText) {
        this.holder = holder;
        this.maskedText = maskedText;
        this.originalText = originalText;
    }

    @Override
    public void onClick(View v) {
        // The text currently on screen decides which way to switch, so the listener keeps no state
        // of its own.
        if (TextUtils.equals(holder.description.getText(), maskedText)) {
            holder.passwordToggle.setSelected(true);
            holder.description.setText(originalText);
        } else {
            holder.passwordToggle.setSelected(false);
            holder.description.setText(maskedText);
        }
    }
}
