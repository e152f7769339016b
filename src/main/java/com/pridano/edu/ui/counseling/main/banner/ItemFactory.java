/*
 * Creates an empty page view, then fills it for one real index.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.view.View;

public interface ItemFactory<T> {

    View createView();

    void bind(int position, T data, View itemView);
}
