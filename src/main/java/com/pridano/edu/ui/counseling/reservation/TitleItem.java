/*
 * Full-width list item (view type 7, span 3) that carries only a title string.
 */
package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class TitleItem implements ListItem {
    final String title;

    TitleItem(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }
}
