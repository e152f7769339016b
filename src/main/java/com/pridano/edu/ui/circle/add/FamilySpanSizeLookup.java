/*
 * Sizes each grid cell as integer 1 divided by the adapter's getSpanSize for that position, or 1
 * while fragment.adapter is null.
 */
package com.pridano.edu.ui.circle.add;

import android.support.v7.widget.GridLayoutManager;

class FamilySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final FamilyAddFragment fragment;

	FamilySpanSizeLookup(FamilyAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getSpanSize(int position) {
		return fragment.adapter != null ? 1 / fragment.adapter.getSpanSize(position) : 1;
	}
}
