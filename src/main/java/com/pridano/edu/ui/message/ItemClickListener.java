package com.pridano.edu.ui.message;

import android.view.View;

/**
 * Callback for a click on a view that carries an int and an object payload.
 */
public interface ItemClickListener {
	void onItemClick(View view, int data0, Object data1);
}
