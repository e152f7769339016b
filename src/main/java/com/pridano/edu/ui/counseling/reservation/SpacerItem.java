/*
 * Full-width list item, view type 3 and span 3, that carries no data.
 */
package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class SpacerItem implements ListItem {
    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }
}
