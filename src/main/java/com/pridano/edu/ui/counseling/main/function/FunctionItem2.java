/*
 * Holds the URL the counseling shortcut opens, and reports span 1 and type 1, apart from the other
 * items' types 2, 3 and 5.
 */
package com.pridano.edu.ui.counseling.main.function;

import com.pridano.edu.ui.counseling.main.ListItem;

public class FunctionItem2 implements ListItem {

    private String url ;

    public FunctionItem2(String s) {
        url = s ;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 1;
    }
}
