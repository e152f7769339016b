/*
 * Observer that rebuilds the evaluation adapter's flat row list on each full change notification.
 * It reads the adapter's evaluates list and flags, and range-level notifications leave the rows as
 * they are. For example, two evaluations with endOfList false give seven rows: header, divider,
 * row, divider, row, divider and footer.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.edu.business.domain.counseling.Evaluate;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class PsyEvaluateDataObserver extends RecyclerView.AdapterDataObserver {
  final PsyEvaluateAdapter adapter;

  PsyEvaluateDataObserver(PsyEvaluateAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    // The rebuild starts from scratch, so rows added to items elsewhere are dropped.
    adapter.items.clear();
    adapter.items.add(new PsyEvaluateAdapter.HeaderItem());
    // With no evaluations only the header remains, with no footer or end marker.
    if (ListUtil.isNotEmpty(adapter.evaluates)) {
      for (Evaluate evaluate : adapter.evaluates) {
        // Null entries add neither a divider nor a row.
        if (evaluate == null) {
          continue;
        }
        adapter.items.add(new PsyEvaluateAdapter.DividerItem());
        adapter.items.add(new PsyEvaluateAdapter.EvaluateItem(evaluate));
      }
      // A closing divider follows the last row, so every evaluation row sits between two dividers.
      adapter.items.add(new PsyEvaluateAdapter.DividerItem());
      // At the end of the list an end marker replaces the footer, so no more loading is offered.
      if (adapter.endOfList) {
        adapter.items.add(new PsyEvaluateAdapter.EmptyItem());
      } else {
        adapter.items.add(new PsyEvaluateAdapter.FooterItem(adapter.loadFailed));
      }
    }
  }
}
