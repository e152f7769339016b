/*
 * Index-page row that carries the whole list of function items for one FunctionHolder, with view
 * type 6 and one span.
 */
package com.pridano.edu.ui.index.function;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.FunctionItem;

import com.pridano.edu.domain.ItemCompare;

import java.util.List;

public class FunctionListItem implements ItemCompare {
    public List<FunctionItem> list;

    public FunctionListItem(List<FunctionItem> holderArrayList) {
        this.list = holderArrayList;
    }

    @Override
    public boolean areContentEqual(ContentComparable contentComparable) {
        // Returns false for any argument, including this row itself.
        return false;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
