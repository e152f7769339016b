/*
 * Feeds a two-column filter grid from a flat list of FilterItem rows, each naming a view type and
 * how many cells share its grid row. onCreateViewHolder picks a holder by that type, and
 * onBindViewHolder binds it with the date listener for time rows or the subject listener for all
 * other rows. Subject choices are kept as SingleSelect wrappers whose flag toggleSubject flips,
 * and the hosting fragment reads the start time, end time and chosen subject ids when the user
 * confirms. A data observer is registered in the constructor and released only by destroy.
 */
package com.pridano.edu.ui.homework.filter;

import android.content.Context;
import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.homework.Subject;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.widget.DatePickerDialogWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import com.pridano.edu.R;

/**
 * 过滤界面
 */

public class HomeworkFilterAdapter extends BaseHolderAdapter<HomeworkFilterAdapter.FilterHolder> {

  /**
   * Rows in display order; the item count, view types and span sizes are all read from here.
   */
  final List<FilterItem> items = new ArrayList<>();
  /**
   * One wrapper per subject passed to setSubjects, in the same order, each starting unselected.
   */
  final List<SingleSelect<Subject>> subjectSelections = new ArrayList<>();
  /**
   * Source of getSelectedSubjectIds; emptied by destroy.
   */
  final Set<String> selectedSubjectIds = new HashSet<>();
  private final Context context;
  // Date selection callback
  private final DateSelectListener dateSelectListener = new TimeChangeListener(this);
  /**
   * Registered in the constructor and unregistered in destroy, so destroy has to run once the list
   * is gone.
   */
  private final RecyclerView.AdapterDataObserver dataObserver = new FilterAdapterObserver(this);
  // Subject callback
  private final SubjectClickListener subjectClickListener = new SubjectToggleListener(this);
  private final Fragment fragment;
  /**
   * Zero until assigned; the fragment treats zero or below as not chosen.
   */
  long startTime;
  long endTime;

  HomeworkFilterAdapter(Context context, Fragment fragment) {
    super(context);
    this.context = context;
    this.fragment = fragment;
    registerAdapterDataObserver(dataObserver);
  }

  final boolean isSubjectListEmpty() {
    return null == subjectSelections || subjectSelections.isEmpty();
  }

  /**
   * 科目选中点击事件
   *
   * @param position  position
   * @param subjectId id
   */
  final void toggleSubject(int position, String subjectId) {

    // Scans the wrappers for the first whose subject id matches; because of the break, later
    // wrappers with the same id are left unchanged.
    if (null != subjectSelections && !subjectSelections.isEmpty()) {

      int counts = subjectSelections.size();
      for (int i = 0; i < counts; i++) {
        SingleSelect<Subject> selection = subjectSelections.get(i);
        if (null != selection.student && null != selection.student.subjectID
            && selection.student.subjectID.equals(subjectId)) {
          selection.isSelect = !selection.isSelect;
          // Only the given adapter position is redrawn. It comes from the caller and is not the
          // index into subjectSelections, so the two can differ.
          notifyItemChanged(position);
          break;
        }
      }
    }
  }

  /**
   * 每行共 2 格：spanCol 为 1 时占满一行，为 2 时占半行
   */
  int getSpanSize(int position) {
    // A full row is the fallback for positions past the end and for null items.
    int spanSize = 2;
    if (null != items && !items.isEmpty() && position < items.size()) {
      FilterItem filterItem = items.get(position);
      // The span is 2 divided by getSpanCol: a value of 1 gives span 2 (a whole row), and a value
      // of 2 gives span 1, so SubjectItem and WideItem cells sit two to a row.
      if (null != filterItem)
        spanSize = 2 / filterItem.getSpanCol();
    }
    return spanSize;
  }

  /**
   * 科目
   */
  void setSubjects(List<Subject> subjectList) {
    // Replaces the wrappers rather than appending to them; the items list is not touched here.
    subjectSelections.clear();
    if (null != subjectList && !subjectList.isEmpty()) {
      for (Subject student : subjectList) {
        SingleSelect<Subject> selection = new SingleSelect<>();
        selection.student = student;
        selection.isSelect = false;
        subjectSelections.add(selection);
      }
    }
  }

  /**
   * Empties all three collections and unregisters the observer; afterwards getItemCount reports 0
   * because it reads items.
   */
  public void destroy() {
    if (null != items)
      items.clear();
    if (null != subjectSelections)
      subjectSelections.clear();
    selectedSubjectIds.clear();
    unregisterAdapterDataObserver(dataObserver);
  }

  long getEndTime() {
    return endTime;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // An empty list falls back to the base class type; otherwise the item's own type is returned,
    // and the item classes shown here use 1 to 6.
    if (!items.isEmpty())
      return items.get(position).getViewType();
    return super.getItemViewType(position);
  }

  long getStartTime() {
    return startTime;
  }

  /**
   * Returns null instead of an empty array when nothing is chosen; because the ids come from a
   * HashSet, their order is not fixed.
   */
  String[] getSelectedSubjectIds() {
    if (!selectedSubjectIds.isEmpty()) {
      return selectedSubjectIds.toArray(new String[selectedSubjectIds.size()]);
    }
    return null;
  }

  @Override
  public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FilterHolder holder = null;
    // These cases mirror the item classes' getViewType: 1 time, 2 single, 3 subject, 4 spacer, 5
    // wide, 6 footer.
    switch (viewType) {
      case 1:
        holder = new TimeHolder(context, parent);
        break;
      case 2:
        holder = new SingleHolder(context, parent);
        break;
      case 3:
        holder = new SubjectHolder(context, parent);
        break;
      case 4:
        holder = new SpacerHolder(context, parent);
        break;
      case 5:
        holder = new WideHolder(context, parent);
        break;
      case 6:
        holder = new FooterHolder(context, parent);
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(FilterHolder holder, int position) {
    // Time rows (type 1) get the date callback; every other type gets the subject callback, which
    // only SubjectHolder acts on.
    if (holder.getItemViewType() != 1)
      holder.bindWithSubjectListener(fragment, items.get(position), subjectClickListener);
    else
      holder.bindWithDateListener(fragment, items.get(position), dateSelectListener);
  }

  /**
   * Row model: getSpanCol is how many cells share one grid row (1 or 2), and getViewType picks the
   * holder in onCreateViewHolder.
   */
  public interface FilterItem {

    int getSpanCol();

    int getViewType();
  }

  /**
   * A full-width row; FilterDividerDecoration draws its line with the left indent.
   */
  static class SpacerItem implements FilterItem {
    @Override
    public int getSpanCol() {
      return 1;
    }

    @Override
    public int getViewType() {
      return 4;
    }
  }

  /**
   * A full-width footer row whose holder binds no data.
   */
  static class FooterItem implements FilterItem {
    @Override
    public int getSpanCol() {
      return 1;
    }

    @Override
    public int getViewType() {
      return 6;
    }
  }

  /**
   * A half-width cell whose holder binds no data.
   */
  static class WideItem implements FilterItem {
    @Override
    public int getSpanCol() {
      return 2;
    }

    @Override
    public int getViewType() {
      return 5;
    }
  }

  /**
   * A full-width row whose holder binds nothing.
   */
  static class SingleItem implements FilterItem {
    @Override
    public int getSpanCol() {
      return 1;
    }

    @Override
    public int getViewType() {
      return 2;
    }
  }

  /**
   * The start or end boundary of the date range; its time goes into new Date when shown, and 0
   * means nothing chosen, so the hint shows.
   */
  static class TimeItem implements FilterItem {

    // 1 为开始时间
    private final int boundaryType;
    /**
     * Copied into the holder on each bind.
     */
    long time;

    TimeItem(int boundaryType, long time) {
      this.boundaryType = boundaryType;
      this.time = time;
    }

    String getHint(Context context) {
      return context.getString(isStart() ? R.string.homework_filter_start_tip : R.string.homework_filter_end_tip);
    }

    String getTitle(Context context) {
      return context.getString(isStart() ? R.string.homework_filter_start : R.string.homework_filter_end);
    }

    boolean isStart() {
      // Only 1 means start; any other value is treated as the end boundary.
      return boundaryType == 1;
    }

    @Override
    public int getSpanCol() {
      return 1;
    }

    @Override
    public int getViewType() {
      return 1;
    }
  }

  /**
   * One subject cell, two to a row; position is its index among the subject cells and drives its
   * column and row padding.
   */
  static class SubjectItem implements FilterItem {

    private final SingleSelect<Subject> selection;
    private final int position;

    SubjectItem(SingleSelect<Subject> selection, int position) {
      this.selection = selection;
      this.position = position;
    }

    int getRightPadding(Context context) {
      // Even positions form the left column and take the centre margin on their right; odd
      // positions take the outer margin.
      return position % 2 == 0 ? context.getResources().getDimensionPixelOffset(R.dimen.homework_filter_item_margin_center)
          : context.getResources().getDimensionPixelSize(R.dimen.homework_filter_item_margin);
    }

    int getCheckIconRes() {
      return !isSelected() ? R.drawable.icon_vote_off : R.drawable.icon_vote_on;
    }

    int getConditionalTopPadding(Context context) {
      // Only the first row gets top padding, which spaces it from what sits above; later rows rely
      // on the bottom padding, which uses the same dimension.
      return isFirstRow() ? getTopPadding(context) : 0;
    }

    boolean isSelected() {
      return selection.isSelect;
    }

    boolean isFirstRow() {
      // With two columns, positions 0 and 1 make up the first row.
      return position < 2;
    }

    Subject getSubject() {
      return selection.student;
    }

    String getSubjectName() {
      // Null when the wrapper holds no subject.
      return getSubject() != null ? getSubject().subjectName : null;
    }

    Drawable getBackground(Context context) {
      return ContextCompat
          .getDrawable(context, isSelected() ? R.drawable.bg_subject_selected : R.drawable.bg_subject_normal);
    }

    int getTopPadding(Context context) {
      return context.getResources().getDimensionPixelOffset(R.dimen.homework_filter_item_margin_top);
    }

    int getLeftPadding(Context context) {
      // Both branches read the same margin and differ only in rounding: getDimensionPixelOffset
      // truncates, while getDimensionPixelSize rounds and keeps a nonzero value at least 1 px.
      return position % 2 == 0 ? context.getResources().getDimensionPixelOffset(R.dimen.homework_filter_item_margin)
          : context.getResources().getDimensionPixelSize(R.dimen.homework_filter_item_margin);
    }

    @Override
    public int getSpanCol() {
      return 2;
    }

    @Override
    public int getViewType() {
      return 3;
    }
  }

  public static class SingleHolder extends FilterHolder<SingleItem> {
    SingleHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_details_empty);
    }

    @Override
    public void bindWithSubjectListener(Fragment fragment, SingleItem item, SubjectClickListener subjectClickListener) {
    }
  }

  public static class TimeHolder extends FilterHolder<TimeItem> {

    /**
     * Formats a chosen time as year-month-day for display; one instance is shared by all time
     * holders.
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
        Locale.SIMPLIFIED_CHINESE);
    TextView time;
    TextView selectTime;
    /**
     * Copy of the item's time, taken on each bind.
     */
    long selectedTime;
    private DatePickerDialogWrapper datePicker;

    TimeHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_filter_time);
    }

    @Override
    public void bindWithDateListener(Fragment fragment, final TimeItem item, final DateSelectListener dateSelectListener) {

      Context context = fragment.getContext();
      selectedTime = item.time;
      int boundaryType = item.boundaryType;

      time.setText(item.getTitle(context));
      selectTime.setHint(item.getHint(context));

      long time = selectedTime;
      // A zero time clears the text, so the hint set just above shows instead.
      selectTime.setText(time == 0L ? null : dateFormat.format(new Date(time)));
      // A new click listener on each bind, so a recycled holder opens the picker for the item it
      // now shows.
      itemView.setOnClickListener(
          new TimeClickListener(this, context, boundaryType, item, dateSelectListener));
    }

    /**
     * The picker is created on first show and reused by this holder. Each show attaches a listener
     * for the item the holder is bound to now, so a rebound holder reports its current boundary.
     */
    final void showDatePicker(Context context, int boundaryType, TimeItem item, long time,
                              DateSelectListener dateSelectListener, TextView selectTime) {
      if (null == datePicker) {
        datePicker = new DatePickerDialogWrapper(context);
      }
      datePicker.setDateSelectListener(new DatePickedListener(this, item, selectTime,
          dateSelectListener, boundaryType));
      // Preloads the picker with the given time before it is shown.
      datePicker.setDate(time);
      datePicker.show();
    }
  }

  public static class FooterHolder extends FilterHolder<FooterItem> {
    FooterHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_filter_subject_footer);
    }

    @Override
    public void bindWithSubjectListener(Fragment fragment, FooterItem item, SubjectClickListener subjectClickListener) {
    }
  }

  public static class SpacerHolder extends FilterHolder<SpacerItem> {
    SpacerHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_filter_subject_title);
    }

    @Override
    public void bindWithSubjectListener(Fragment fragment, SpacerItem item, SubjectClickListener subjectClickListener) {
    }
  }

  /**
   * These fields are filled by the view binding for this holder and must be set before the first
   * bind.
   */
  public static class SubjectHolder extends FilterHolder<SubjectItem> {
    TextView subject;
    ImageView check;
    View group;

    SubjectHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_filter_subject);
    }

    @Override
    public void bindWithSubjectListener(Fragment fragment, final SubjectItem item, final SubjectClickListener subjectClickListener) {

      Context context = fragment.getContext();
      subject.setText(item.getSubjectName());
      check.setImageResource(item.getCheckIconRes());
      // Padding order is left, top, right, bottom; the bottom always takes the top-padding
      // dimension.
      itemView.setPadding(item.getLeftPadding(context), item.getConditionalTopPadding(context),
          item.getRightPadding(context), item.getTopPadding(context));
      // The background switches between the selected and normal drawables with the wrapper's flag.
      ViewCompat.setBackground(group, item.getBackground(context));
      // A new listener per bind carries the current item, so a tap on a recycled holder reports
      // the row it now shows.
      itemView.setOnClickListener(new SubjectItemClickListener(this, subjectClickListener, item));
    }
  }

  public static class WideHolder extends FilterHolder<WideItem> {
    WideHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_filter_placeholder);
    }

    @Override
    public void bindWithSubjectListener(Fragment fragment, WideItem item, SubjectClickListener subjectClickListener) {
    }
  }

  /**
   * Base holder whose bind methods do nothing; each subclass overrides the one that
   * onBindViewHolder calls for its view type.
   */
  public static abstract class FilterHolder<II extends FilterItem> extends BaseViewHolder {
    FilterHolder(Context context, ViewGroup parent, int layoutId) {
      super(context, parent, layoutId);
    }

    public void bindWithSubjectListener(Fragment fragment, II item, SubjectClickListener subjectClickListener) {
    }

    public void bindWithDateListener(Fragment fragment, II item, DateSelectListener dateSelectListener) {
    }
  }

  public interface SubjectClickListener {
    void onSubjectToggled(int position, String subjectId);
  }

  public interface DateSelectListener {
    /**
     * boundaryType follows TimeItem: 1 for start, any other value for end.
     */
    void onTimeChanged(int boundaryType, long time);
  }
}
