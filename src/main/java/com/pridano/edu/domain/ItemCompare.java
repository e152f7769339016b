/*
 * Extends ContentComparable with two int getters: view type and span column.
 */
package com.pridano.edu.domain;

import android.edu.business.domain.ContentComparable;

public interface ItemCompare extends ContentComparable {
    int getViewType();

    int getSpanCol();
}
