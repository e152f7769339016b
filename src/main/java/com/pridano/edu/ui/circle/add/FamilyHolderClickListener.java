/*
 * Passes a row click, with its bound FamilyStyle item, to the adapter's ItemClickListener; a null
 * listener makes the click a no-op.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import com.pridano.edu.styles.family.FamilyStyle;

class FamilyHolderClickListener implements View.OnClickListener {
	final FamilyAddAdapter.FamilyHolder holder;
	final FamilyAddAdapter.ItemClickListener clickListener;
	final FamilyStyle item;

	FamilyHolderClickListener(FamilyAddAdapter.FamilyHolder holder, FamilyAddAdapter.ItemClickListener clickListener, FamilyStyle item) {
		this.holder = holder;
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (this.clickListener != null) {
			// The position is read at click time and may be RecyclerView.NO_POSITION (-1).
			this.clickListener.onItemClick(v, holder.getAdapterPosition(), item);
		}
	}
}
