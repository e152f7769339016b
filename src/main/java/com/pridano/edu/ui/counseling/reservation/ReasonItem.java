package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ReasonItem implements ListItem {

    @Override
    public int getType() {
        // Type 9 maps to ReasonHolder and spans all three columns.
        return 9;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }
}
