/*
 * Row holder that shows a titled grid of images, four columns wide, backed by a FlowImageAdapter.
 * The adapter receives the tap callback at construction. Each bind replaces the adapter's images
 * with the item's list and refreshes the grid before setting the title.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.psy.report.FlowImageAdapter;
import com.pridano.edu.ui.psy.report.PsyReportAdapter;
import com.pridano.edu.R;

public class ImageHolder extends PsyReportAdapter.ReportViewHolder<PsyReportAdapter.ImageListItem> {

  RecyclerView imageRecycler;

  TextView title;

  private FlowImageAdapter imageAdapter;

  public ImageHolder(Context context, ViewGroup parent, PsyReportAdapter.Callback callback) {
    super(context, parent, R.layout.adapter_flow_item_image);
    imageAdapter = new FlowImageAdapter(context);
    imageAdapter.setCallback(callback);
    // Four columns per row, so seven images take two rows.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
    imageRecycler.setLayoutManager(gridLayoutManager);
    imageRecycler.setAdapter(imageAdapter);
  }

  @Override
  public void bindWithCallback(PsyReportAdapter.ImageListItem item, PsyReportAdapter.Callback callback) {
    super.bindWithCallback(item, callback);
    bindImages(item);
    title.setText(item.title);
  }

  private void bindImages(PsyReportAdapter.ImageListItem item) {
    imageAdapter.setImages(item.list);
    imageAdapter.notifyDataSetChanged();
  }
}
