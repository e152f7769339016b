/*
 * Applies a row click to FamilyAddFragment. It stores the clicked FamilyStyle as selectedType,
 * shows its alias through setNick and marks the position selected in the adapter. Nothing changes
 * if the item or the adapter is null.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import com.pridano.edu.styles.family.FamilyStyle;

class ItemSelectListener implements FamilyAddAdapter.ItemClickListener {
	final FamilyAddFragment fragment;

	ItemSelectListener(FamilyAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View v, int position, FamilyStyle item) {
		if (item != null && fragment.adapter != null) {
			fragment.selectedType = item;
			fragment.setNick(fragment.selectedType.getAlias());
			fragment.adapter.setSelectedPosition(position);
		}
	}
}
