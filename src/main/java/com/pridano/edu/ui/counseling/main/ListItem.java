/*
 * Row contract for CounselingAdapter: getType returns the code that selects the holder class.
 */
package com.pridano.edu.ui.counseling.main;

public interface ListItem {
    int getType();
    int getSpanSize();
}
