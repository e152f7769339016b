/*
 * Full-width section caption that carries its title; view type 6 makes the adapter create a
 * NeedTitleHolder.
 */
package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class SectionItem implements ListItem {

    final String title;

    SectionItem(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }
}
