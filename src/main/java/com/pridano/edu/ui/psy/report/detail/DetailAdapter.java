/*
 * Adapter for a nested list that shows one detail group. Setting the group and calling
 * notifyDataSetChanged makes the registered ItemsDataObserver rebuild items from that group. The
 * adapter then maps each item's view type to a holder and binds it with the shared callback. The
 * callback should be set before holders are created, because ImageHolder captures it in its
 * constructor.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.content.Context;
import android.edu.business.domain.psy.FlowDetailGroup;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.psy.report.CountDataHolder;
import com.pridano.edu.ui.psy.report.PsyReportAdapter;
import com.pridano.edu.ui.psy.report.UnknownTypeHolder;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseHolderAdapter<PsyReportAdapter.ReportViewHolder> {

  /**
   * Flat row list filled only by ItemsDataObserver; getItemCount and getItemViewType read from it.
   */
  List<PsyReportAdapter.Item> items = new ArrayList<>();
  FlowDetailGroup detailGroup;
  private PsyReportAdapter.Callback callback;

  /**
   * Registered in the constructor; its onChanged flattens detailGroup into items each time the
   * data set is notified.
   */
  private RecyclerView.AdapterDataObserver dataObserver =
      new ItemsDataObserver(this);

  DetailAdapter(Context context) {
    super(context);
    registerAdapterDataObserver(dataObserver);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  @Override
  public void onBindViewHolder(PsyReportAdapter.ReportViewHolder holder, int position) {
    // Type 4 image lists are bound with bindWithCallback; every other type goes through
    // bindCallbackItem.
    switch (holder.getItemViewType()) {
      // image list
      case 4:
        holder.bindWithCallback(items.get(position), callback);
        break;
      default:
        holder.bindCallbackItem(items.get(position), callback);
        break;
    }
  }

  @Override
  public PsyReportAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // These codes must match what the items return from getViewType; any code not listed returns
    // null.
    switch (viewType) {
      case 6:
        return new TextHolder(context, parent);
      case 4:
        return new ImageHolder(context, parent, callback);
      case 5:
        return new PsyReportAdapter.DividerHolder(context, parent);
      case 7:
        return new UnknownTypeHolder(context, parent);
      case 11:
        return new CountDataHolder(context, parent);
      case 1:
        return new TitleHolder(context, parent);
      default:
        return null;
    }
  }

  /**
   * Only stores the group; items are rebuilt when notifyDataSetChanged fires the observer.
   */
  void setDetailGroup(FlowDetailGroup detailGroup) {
    this.detailGroup = detailGroup;
  }

  void setCallback(PsyReportAdapter.Callback callback) {
    this.callback = callback;
  }
}
