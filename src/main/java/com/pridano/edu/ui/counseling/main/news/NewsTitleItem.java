/*
 * Holds a header title and reports span 1 and type 3; the no-argument constructor leaves the title
 * null.
 */
package com.pridano.edu.ui.counseling.main.news;

import com.pridano.edu.ui.counseling.main.ListItem;

public class NewsTitleItem implements ListItem {
    String title;

    public NewsTitleItem(String s) {
        title = s ;
    }

    public NewsTitleItem() {
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 3;
    }
}
