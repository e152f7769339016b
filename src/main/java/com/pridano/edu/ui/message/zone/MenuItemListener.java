/*
 * Routes toolbar menu clicks: the submit item calls the fragment's submit and returns true to mark
 * it handled, and any other item returns false so default handling goes on.
 */
package com.pridano.edu.ui.message.zone;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pridano.edu.R;

class MenuItemListener implements Toolbar.OnMenuItemClickListener {
    final ZoneAddFragment fragment;

    MenuItemListener(ZoneAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.opt_submit:
                fragment.submit();
                return true;
        }
        return false;
    }
}
