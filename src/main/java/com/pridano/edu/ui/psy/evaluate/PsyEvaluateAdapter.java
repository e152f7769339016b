/*
 * RecyclerView adapter for a student's evaluation list, built from five row kinds: header,
 * evaluation row, divider, end marker and loading footer. Callers fill evaluates with setEvaluates
 * or addEvaluates and then call notifyDataSetChanged. The registered PsyEvaluateDataObserver then
 * rebuilds the flat items list from evaluates, endOfList and loadFailed. Item count, view type and
 * binding all read items. Each ViewItem's view type number selects its holder in
 * onCreateViewHolder, and each holder's bind fills the row and sends taps to the ItemCallback.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.content.Context;
import android.edu.business.domain.counseling.Evaluate;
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

public class PsyEvaluateAdapter extends BaseHolderAdapter<PsyEvaluateAdapter.ViewHolder> {
  /**
   * The number returned here must match a case in onCreateViewHolder, or no holder is created for
   * the row.
   */
  interface ViewItem {
    int getViewType();
  }

  static class HeaderItem implements ViewItem {
    @Override
    public int getViewType() {
      return 0;
    }
  }

  /**
   * The evaluation may be null here; StandardHolder then leaves the row untouched.
   */
  static class EvaluateItem implements ViewItem {
    private Evaluate evaluate;

    public EvaluateItem(Evaluate evaluate) {
      this.evaluate = evaluate;
    }

    @Override
    public int getViewType() {
      return 1;
    }
  }

  static class DividerItem implements ViewItem {
    @Override
    public int getViewType() {
      return 2;
    }
  }

  static class EmptyItem implements ViewItem {
    @Override
    public int getViewType() {
      return 3;
    }
  }

  /**
   * Copies the adapter's loadFailed at rebuild time, so a change shows up only after the next full
   * change notification.
   */
  static class FooterItem implements ViewItem {
    private boolean loadFailed;

    FooterItem(boolean loadFailed) {
      this.loadFailed = loadFailed;
    }

    @Override
    public int getViewType() {
      return 4;
    }
  }

  /**
   * The footer click listener calls onItemClick with the footer item and its adapter position.
   */
  interface ItemCallback {
    void onItemClick(View view, int pos, Object object);
    void onUrlClick(String url);
  }

  /**
   * The default bind does nothing, so header, divider and end rows only inflate their layouts.
   */
  abstract static class ViewHolder<T extends PsyEvaluateAdapter.ViewItem> extends BaseViewHolder {
    public ViewHolder(ViewGroup parent, int resourceId) {
      super(parent, resourceId);
    }

    public void bind(Context context, T object, ItemCallback callback) {
      // nothing
    }
  }

  static class HeaderViewHolder extends ViewHolder<HeaderItem> {
    public HeaderViewHolder(ViewGroup parent) {
      super(parent, R.layout.counsel_item_evaluate_head);
    }
  }

  static class DividerViewHolder extends ViewHolder<DividerItem> {
    public DividerViewHolder(ViewGroup parent) {
      super(parent, R.layout.adapter_common_separator);
    }
  }

  static class FooterLoadingHolder extends ViewHolder<FooterItem> {
    /**
     * Assigned by PsyEvaluateAdapter$FooterLoadingHolder_ViewBinding.
     */
    ProgressBar progressBar;
    TextView txtMore;

    FooterLoadingHolder(ViewGroup parent) {
      super(parent, R.layout.adapter_footer_loading);
    }

    @Override
    public void bind(Context context, FooterItem object, ItemCallback callback) {
      super.bind(context, object, callback);
      // A failed footer hides the spinner, shows the error text and gets a retry click listener.
      // Otherwise the spinner shows with the refresh text.
      progressBar.setVisibility(object.loadFailed ? View.GONE : View.VISIBLE);
      if (!object.loadFailed) {
        txtMore.setText(context.getString(R.string.tag_refresh));
      } else {
        txtMore.setText(R.string.tag_error);
        // The listener keeps this holder and item, so a tap can show the spinner again and report
        // the footer's position.
        itemView.setOnClickListener(new PsyEvaluateFooterClickListener(this, callback, object));
      }
    }
  }

  static class EmptyViewHolder extends ViewHolder<PsyEvaluateAdapter.EmptyItem> {
    EmptyViewHolder(ViewGroup parent) {
      super(parent, R.layout.adapter_footer_end);
    }
  }

  static class StandardHolder extends ViewHolder<EvaluateItem> {
    TextView title;
    TextView time;
    TextView status;
    /**
     * One formatter per holder, used during bind; it renders year, month, day, hour and minute in
     * 24-hour form.
     */
    private java.text.SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public StandardHolder(ViewGroup parent) {
      super(parent, R.layout.counsel_item_evaluate_row);
    }

    @Override
    public void bind(Context context, EvaluateItem object, ItemCallback callback) {
      super.bind(context, object, callback);
      Evaluate evaluate = object.evaluate;
      // With a null evaluation no field is set, so a recycled holder keeps its old texts and
      // listener.
      if (evaluate != null) {
        title.setText(evaluate.paperName);
        String timeText;
        // An endTime of zero shows the placeholder string. Any other value is read as epoch
        // milliseconds and formatted.
        if (evaluate.endTime == 0) {
          timeText = context.getString(R.string.psy_evaluate_empty_time);
        } else {
          timeText = dateFormat.format(new Date(evaluate.endTime));
        }
        // The chosen text is inserted into the psy_evaluate_time format string.
        time.setText(context.getString(R.string.psy_evaluate_time, timeText));
        // The status code picks a text colour resource from EvaluateLoader, while the label itself
        // comes from statusName.
        com.pridano.edu.event.EvaluateItem item = com.pridano.edu.event.EvaluateLoader.with(context).get(evaluate.status);
        status.setText(evaluate.statusName);
        status.setTextColor(context.getResources().getColor(item.getResId()));
        itemView.setOnClickListener(new EvaluateItemClickListener(this, callback, evaluate));
      }
    }
  }

  /**
   * Flat row list that the data observer builds from evaluates. Edits made here directly are lost
   * at the next full change notification.
   */
  final List<PsyEvaluateAdapter.ViewItem> items = new ArrayList<>();
  /**
   * Source evaluations in display order; the observer skips null entries.
   */
  final List<Evaluate> evaluates = new ArrayList<>();
  /**
   * Chooses between the end marker and the loading footer when rows are rebuilt.
   */
  boolean endOfList;
  /**
   * Sets the footer's error state at the next rebuild.
   */
  boolean loadFailed = false;
  private ItemCallback callback;
  private RecyclerView.AdapterDataObserver dataObserver = new PsyEvaluateDataObserver(this);

  PsyEvaluateAdapter(Context context) {
    super(context);
    // From here on, every notifyDataSetChanged rebuilds items from evaluates and the flags.
    registerAdapterDataObserver(dataObserver);
  }

  /**
   * The footer changes only after the next notifyDataSetChanged.
   */
  public void setLoadFailed(boolean loadFailed) {
    this.loadFailed = loadFailed;
  }

  @Override
  public PsyEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The cases must match the numbers returned by the ViewItem classes. An unknown type returns
    // null.
    switch (i) {
      case 0:
        return new HeaderViewHolder(viewGroup);
      case 1:
        return new StandardHolder(viewGroup);
      case 2:
        return new DividerViewHolder(viewGroup);
      case 3:
        return new EmptyViewHolder(viewGroup);
      case 4:
        return new FooterLoadingHolder(viewGroup);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(PsyEvaluateAdapter.ViewHolder holder, int position) {
    // The holder's raw type works because the holder and the item both come from the same view
    // type number.
    holder.bind(context, items.get(position), callback);
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The observer is removed first, so later notifications no longer rebuild rows, and then both
   * lists are emptied.
   */
  public void destroy() {
    unregisterAdapterDataObserver(dataObserver);
    evaluates.clear();
    items.clear();
  }

  public void setCallback(PsyEvaluateAdapter.ItemCallback callback) {
    this.callback = callback;
  }

  /**
   * Appends the evaluations and overwrites both flags. The rows change only after
   * notifyDataSetChanged.
   */
  void addEvaluates(List<Evaluate> evaluates, boolean endOfList, boolean loadFailed) {
    this.evaluates.addAll(evaluates);
    this.endOfList = endOfList;
    this.loadFailed = loadFailed;
  }

  /**
   * Replaces the list but keeps the current loadFailed value, so an earlier footer failure carries
   * over.
   */
  void setEvaluates(List<Evaluate> evaluates, boolean endOfList) {
    this.evaluates.clear();
    addEvaluates(evaluates, endOfList, loadFailed);
  }
}
