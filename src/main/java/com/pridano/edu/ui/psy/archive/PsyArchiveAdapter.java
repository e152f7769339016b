/*
 * RecyclerView adapter for a student's archive reports, where every row is read from the items
 * list by position. Each item reports its own view type: 0 for a report row, 1 for the end footer
 * and 2 for the loading footer. onCreateViewHolder turns that type into a matching holder.
 * onBindViewHolder then passes the item, the context and the item callback to that holder's bind.
 * setReports and appendReports keep the report list and the paging flags, and a data observer is
 * registered at construction.
 */
package com.pridano.edu.ui.psy.archive;

import android.content.Context;
import android.edu.business.domain.psy.ArchiveReport;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

public class PsyArchiveAdapter extends BaseHolderAdapter<PsyArchiveAdapter.ArchiveHolder> {

  /**
   * Rows in display order; the count, the view types and binding all index into this list.
   */
  final List<ArchiveItem> items = new ArrayList<>();
  boolean endOfList;
  /**
   * Accumulated reports: setReports empties the list before appending, while appendReports only
   * adds.
   */
  List<ArchiveReport> reports = new ArrayList<>();
  boolean hasMore = false;
  private ItemActionCallback callback;
  private RecyclerView.AdapterDataObserver dataObserver = new ArchiveDataObserver(this);

  /**
   * Receives item taps and item errors. It stays null until setItemCallback is called and is
   * handed to each holder on bind.
   */
  interface ItemActionCallback {
    void onItemClick(View itemView, int position, Object object);

    void onItemError(String message);
  }

  /**
   * The returned type must be one of the cases handled in onCreateViewHolder.
   */
  interface ArchiveItem {
    int getViewType();
  }

  static class ReportItem implements ArchiveItem {
    private ArchiveReport report;

    public ReportItem(ArchiveReport report) {
      this.report = report;
    }

    @Override
    public int getViewType() {
      return 0;
    }
  }

  static class LoadingItem implements ArchiveItem {
    private boolean hasMore;

    LoadingItem(boolean hasMore) {
      this.hasMore = hasMore;
    }

    @Override
    public int getViewType() {
      return 2;
    }
  }

  static class FooterItem implements ArchiveItem {
    @Override
    public int getViewType() {
      return 1;
    }
  }

  /**
   * Base holder typed by the item it shows; the default bind does nothing, which is all the end
   * footer uses.
   */
  abstract static class ArchiveHolder<T extends ArchiveItem> extends BaseViewHolder {
    public ArchiveHolder(Context context, ViewGroup parent, int layoutResource) {
      super(context, parent, layoutResource);
    }

    public void bind(Context context, T item, ItemActionCallback callback) {
    }
  }

  static class StandardHolder extends ArchiveHolder<ReportItem> {
    TextView time;
    TextView title;
    /**
     * Each row holder has its own formatter. It prints year-month-day and 24-hour time in the
     * device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

    public StandardHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.counsel_archive_item);
    }

    @Override
    public void bind(Context context, ReportItem item, ItemActionCallback callback) {
      super.bind(context, item, callback);
      ArchiveReport r = item.report;
      title.setText(r.reportName);
      // createTime is read as epoch milliseconds by the Date constructor.
      time.setText(dateFormat.format(new Date(r.createTime)));
      // A fresh listener is set on every bind, so a recycled row reports the report it currently
      // shows.
      itemView.setOnClickListener(new ReportClickListener(this, callback, r));
    }
  }

  static class FooterHolder extends ArchiveHolder<FooterItem> {
    FooterHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_footer_end);
    }
  }

  static class FooterLoadingHolder extends ArchiveHolder<LoadingItem> {
    ProgressBar progressBar;
    TextView txtMore;

    FooterLoadingHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_footer_loading);
    }

    @Override
    public void bind(Context mContext, LoadingItem item, ItemActionCallback callback) {
      super.bind(mContext, item, callback);
      // With hasMore true, the spinner is hidden and the footer shows the error text. With hasMore
      // false, the spinner is visible and the refresh text is shown.
      progressBar.setVisibility(item.hasMore ? View.GONE : View.VISIBLE);
      if (!item.hasMore) {
        txtMore.setText(mContext.getString(R.string.tag_refresh));
      } else {
        txtMore.setText(R.string.tag_error);
        // Only this branch makes the footer clickable, and it passes the loading item to the
        // listener.
        itemView.setOnClickListener(new FooterClickListener(this, callback, item));
      }
    }
  }

  PsyArchiveAdapter(Context context) {
    super(context);
    // Registered at construction, so the observer receives every later change notification from
    // this adapter.
    registerAdapterDataObserver(dataObserver);
  }

  /**
   * This only stores the flag; setReports later passes it on unchanged to appendReports.
   */
  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  /**
   * Only items is counted; reports, endOfList and hasMore are not read here.
   */
  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  /**
   * Replaces the report list by clearing it and appending the new one, keeping the current hasMore
   * value. The items list and change notifications are not touched here.
   */
  public void setReports(List<ArchiveReport> reportList, boolean endOfList) {
    reports.clear();
    appendReports(reportList, endOfList, hasMore);
  }

  public void appendReports(List<ArchiveReport> reportList, boolean endOfList, boolean hasMore) {
    // reportList must not be null, because addAll throws NullPointerException on null.
    reports.addAll(reportList);
    this.endOfList = endOfList;
    this.hasMore = hasMore;
  }

  @Override
  public PsyArchiveAdapter.ArchiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The cases mirror the getViewType values 0, 1 and 2; any other type falls through and returns
    // null.
    switch (viewType) {
      case 0:
        return new StandardHolder(context, parent);
      case 1:
        return new FooterHolder(context, parent);
      case 2:
        return new FooterLoadingHolder(context, parent);
    }
    return null;
  }

  public void setItemCallback(ItemActionCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onBindViewHolder(PsyArchiveAdapter.ArchiveHolder holder, int position) {
    // The raw holder type lets any item reach bind. If a holder is bound with an item of another
    // class, its typed bind override throws ClassCastException.
    ArchiveItem item = items.get(position);
    holder.bind(context, item, callback);
  }
}
