/*
 * Row holder that embeds a vertical RecyclerView with its own DetailAdapter, so one outer row can
 * show a whole detail group. Binding copies the item's group into the inner adapter and notifies
 * it. That notification makes the inner adapter's observer rebuild its rows. The tap callback is
 * fixed at construction and passed down to the inner adapter.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.content.Context;
import android.edu.business.domain.psy.FlowDetailGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.psy.report.PsyReportAdapter;
import com.pridano.edu.R;

public class DetailHolder extends PsyReportAdapter.ReportViewHolder<CountDataItem> {

  RecyclerView recyclerView;

  private Context context;
  private DetailAdapter adapter;

  public DetailHolder(Context context, ViewGroup parent, PsyReportAdapter.Callback callback) {
    super(context, parent, R.layout.adapter_flow_item_detail);
    this.context = context;
    adapter = new DetailAdapter(context);
    adapter.setCallback(callback);
    // recyclerView is not assigned in this class, so it must already be set by the time the
    // superclass constructor returns.
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void bindCallbackItem(CountDataItem countDataItem, PsyReportAdapter.Callback callback) {
    super.bindCallbackItem(countDataItem, callback);
    FlowDetailGroup detailGroup = countDataItem.detailGroup;
    adapter.setDetailGroup(detailGroup);
    // The notify has to come after setDetailGroup, because the notification is what rebuilds the
    // items from the new group.
    adapter.notifyDataSetChanged();
  }
}
