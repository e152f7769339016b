/*
 * Selects its tab as a user interaction when clicked, and does nothing if it was built with a null
 * tab.
 */
package android.ui.tab;

import android.view.View;

class TabClickListener<T, I> implements View.OnClickListener {

    private TabBar.Tab<T, I> tab;

    public TabClickListener(TabBar.Tab<T, I> tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        if(tab != null)
            tab.select(true);
    }
}
