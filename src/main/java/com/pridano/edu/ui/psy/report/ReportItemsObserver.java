/*
 * Turns a PsyReportAdapter's reportDetail into its flat list of items on each full data change.
 * The list is rebuilt from scratch: a header with time and report name, then a separator, then at
 * most one row per non-null auditContent entry, chosen by the entry's type. With no reportDetail
 * the list ends up empty.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.Image;
import android.edu.business.domain.psy.FlowDetailGroup;
import android.edu.business.domain.psy.FormFlowItem;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.ui.psy.report.detail.CountDataItem;
import com.pridano.edu.util.ListUtil;

import java.util.List;

class ReportItemsObserver extends RecyclerView.AdapterDataObserver {
    final PsyReportAdapter adapter;

    ReportItemsObserver(PsyReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        if (null != adapter.reportDetail) {
            // Header and separator come first for any non-null report, even one with no audit
            // content.
            adapter.items.add(new PsyReportAdapter.HeaderItem(
                    adapter.reportDetail.createTime, adapter.reportDetail.studentName,
                    adapter.reportDetail.reportName));
            adapter.items.add(new PsyReportAdapter.SeparatorItem());
            List<FormFlowItem> flowItems = adapter.reportDetail.auditContent;
            if (!ListUtil.isEmpty(flowItems)) {
                for (FormFlowItem item : flowItems) {
                    if (null != item) {
                        // Example: entries of types 0, 1 with no images, 2 with a group, and 3
                        // give Header, Separator, TextItem, CountDataItem, ReportLabelItem, since
                        // the empty image entry is dropped.
                        switch (item.type) {
                            // 文本
                            case 0:
                                adapter.items.add(new PsyReportAdapter.TextItem(item));
                                break;

                            // 图片
                            case 1:
                                List<Image> images = item.images;
                                // An image entry with no images adds nothing, not even its title.
                                if (ListUtil.isNotEmpty(images)) {
                                    adapter.items.add(new PsyReportAdapter.ImageListItem(item.title,
                                            images));
                                }
                                break;

                            // 详情分组
                            case 2:
                                FlowDetailGroup detailGroup = item.detailGroup;
                                if (null != detailGroup) {
                                    // This CountDataItem is the one from the detail package and
                                    // wraps the group; an entry with no group is dropped.
                                    adapter.items.add(new CountDataItem(detailGroup));
                                }
                                break;

                            // 未知类型
                            default:
                                // Any other type still shows its title, through a ReportLabelItem.
                                adapter.items.add(new ReportLabelItem(item.title));
                                break;
                        }
                    }
                }
            }
        }
    }
}
