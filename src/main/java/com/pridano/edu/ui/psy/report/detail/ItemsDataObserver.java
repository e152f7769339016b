/*
 * Rebuilds a DetailAdapter's flat item list from its detail group each time the adapter reports a
 * full data change. Each group entry with content adds an optional title, one row per flow item
 * chosen by its type, and a divider between entries. Count data, if present, is added last.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.edu.business.domain.Image;
import android.edu.business.domain.psy.FlowCountData;
import android.edu.business.domain.psy.FlowDetailGroupItem;
import android.edu.business.domain.psy.FormFlowItem;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.pridano.edu.ui.psy.report.CountDataItem;
import com.pridano.edu.ui.psy.report.PsyReportAdapter;
import com.pridano.edu.ui.psy.report.ReportLabelItem;
import com.pridano.edu.util.ListUtil;

import java.util.List;

class ItemsDataObserver extends RecyclerView.AdapterDataObserver {
  final DetailAdapter adapter;

  ItemsDataObserver(DetailAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    // Clearing first makes each notification a full rebuild. detailGroup must be non-null or the
    // next line throws.
    adapter.items.clear();
    List<FlowDetailGroupItem> detailGroupItems = adapter.detailGroup.details;
    if (ListUtil.isNotEmpty(detailGroupItems)) {
      int groupSize = detailGroupItems.size();
      int lastIndex = groupSize - 1;
      for (int i = 0; i < groupSize; i++) {
        FlowDetailGroupItem detailGroupItem = detailGroupItems.get(i);
        // Null entries and entries without audit content are skipped whole, including their title.
        if (null == detailGroupItem) continue;
        List<FormFlowItem> flowItems = detailGroupItem.auditContent;
        if (ListUtil.isEmpty(flowItems)) continue;
        String detailTitle = detailGroupItem.detailTitle;
        if (!TextUtils.isEmpty(detailTitle))
          adapter.items.add(new DetailTitleItem(detailTitle));
        int listSize = flowItems.size();
        for (int j = 0; j < listSize; j++) {
          FormFlowItem flowItem = flowItems.get(j);
          if (null == flowItem) continue;
          // Type 0 becomes a text row. Type 1 becomes an image row only when it has images. Any
          // other type becomes a label row with just the title.
          switch (flowItem.type) {
            case 0:
              adapter.items.add(new PsyReportAdapter.TextItem(flowItem));
              break;
            case 1:
              List<Image> images = flowItem.images;
              if (ListUtil.isNotEmpty(images)) {
                adapter.items.add(new PsyReportAdapter.ImageListItem(flowItem.title, images));
              }
              break;
            default:
              adapter.items.add(new ReportLabelItem(flowItem.title));
              break;
          }
        }
        // Dividers go by index. With three entries, two dividers are added and none after the
        // last. An entry skipped above still counts, so if the last entry is skipped, the one
        // before it keeps its divider.
        if (i != lastIndex) {
          adapter.items.add(new PsyReportAdapter.DividerItem());
        }
      }
    }
    // Count data is added after all entries, even when details is empty.
    FlowCountData countData = adapter.detailGroup.countData;
    if (null != countData) {
      adapter.items.add(new CountDataItem(countData));
    }
  }
}
