/*
 * Builds the home screen's list as a sequence of ItemCompare entries, each drawn by a holder
 * chosen from its view type. Every setter stores its piece of data and calls rebuildItems. That
 * method builds a fresh list from all current fields and lets DiffUtil compute and dispatch the
 * changes against the old list. An item's view type selects its holder in onCreateViewHolder and
 * also the bind overload used in onBindViewHolder. pendingRefresh, set by requestRefresh, is
 * carried into the student-list item on each rebuild until updateStudents clears it.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.edu.business.domain.AdColumn;
import android.edu.business.domain.Attendance;
import android.edu.business.domain.FunctionItem;
import android.edu.business.domain.ScheduleTable;
import android.edu.business.domain.Student;
import android.edu.push.domain.FunctionParams;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.time.TimeChangeNotifier;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.domain.ItemCompare;
import com.pridano.edu.ui.index.placeholder.PlaceholderHolder;
import com.pridano.edu.ui.index.ad.AdHolder;
import com.pridano.edu.ui.index.ad.AdItem;
import com.pridano.edu.ui.index.attendance.AttendanceHolder;
import com.pridano.edu.ui.index.attendance.AttendanceItem;
import com.pridano.edu.ui.index.binding.BindingHolder;
import com.pridano.edu.ui.index.binding.BindingItem;
import com.pridano.edu.ui.index.function.FunctionHolder;
import com.pridano.edu.ui.index.function.FunctionListItem;
import com.pridano.edu.ui.index.schedule.ScheduleGroupItem;
import com.pridano.edu.ui.index.schedule.ScheduleHolder;
import com.pridano.edu.ui.index.student.StudentGalleryHolder;
import com.pridano.edu.ui.index.student.StudentListCompare;
import com.pridano.edu.ui.index.trips.TripsHolder;
import com.pridano.edu.ui.index.unbindingdevice.UnBindingDeviceHolder;
import com.pridano.edu.ui.index.unbindingdevice.UnBindingDeviceItem;
import com.pridano.edu.ui.index.untrips.TripsUnAttendanceHolder;
import com.pridano.edu.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

// 首页列表Adapter
public class IndexAdapter extends BaseHolderAdapter<IndexAdapter.CompareHolder> {
  private final Context context;// Context
  private final Fragment fragment;// Fragment
  private final List<ItemCompare> items = new ArrayList<>();// 数据集
  private final TimeChangeNotifier imageLoader;
  private ScheduleTable timetable;
  private List<Student> students = new ArrayList<>();// 学生列表
  private Student student;// 当前学生
  private List<Attendance> attendances;// 考勤数据
  private List<FunctionItem> functionItems;// 校园服务
  private AdColumn adColumn;// 广告列表
  private IndexCallback callback;// Fragment中事件回调
  /**
   * Set in updateStudents and passed only to the student-list holder, view type 7.
   */
  private long lastUpdateTime;// 学生列表更新时间
  private boolean pendingRefresh;// 需要刷新状态

  // 构造器
  IndexAdapter(Context context, Fragment fragment) {
    super(context);
    this.context = context;
    this.fragment = fragment;
    imageLoader = new TimeChangeNotifier(context);
  }

  // 清空数据
  public void clear() {
    // The lists are set to null rather than emptied, while the final items list is cleared in
    // place. No rebuild or change notification is issued here.
    students = null;
    callback = null;
    student = null;
    functionItems = null;
    items.clear();
  }

  // 切换当前学生
  void setStudent(Student student) {
    // Only stores the student and, unlike the other setters, does not rebuild. The change appears
    // at the next rebuild.
    this.student = student;
  }

  // 设置课程表
  void setTimetable(ScheduleTable timetable) {
    this.timetable = timetable;
    rebuildItems();
  }

  // 更新学生列表
  void updateStudents(List<Student> students, Student student) {
    // The time is stamped before the rebuild so the student-list holder binds with it.
    // pendingRefresh is cleared only after the rebuild, so the new student-list item still carries
    // a pending request.
    lastUpdateTime = System.currentTimeMillis();
    this.students = students;
    this.student = student;
    rebuildItems();
    pendingRefresh = false;
  }

  // 重置数据集，如果没有学生，则显示绑定引导，否则填充正常数据集，并刷新
  private synchronized void rebuildItems() {
    // synchronized keeps two rebuilds from interleaving their diff, clear and addAll on items.
    List<Student> studentBackup = ListUtil.deepCopy(students);// 保存备份
    List<ItemCompare> itemsBackup = new ArrayList<>();// 更新后的备份数据
    // With no students, the list is the binding guide alone. Otherwise the order is: student list,
    // ads (only when the column has ads), functions (if any), then the schedule and device items.
    if (ListUtil.isEmpty(studentBackup)) {
      itemsBackup.add(new BindingItem());
    } else {
      itemsBackup.add(new StudentListCompare(studentBackup, student, pendingRefresh));
      if (adColumn != null && !ListUtil.isEmpty(adColumn.ads)) {
        itemsBackup.add(new AdItem(adColumn));
      }
      if (!ListUtil.isEmpty(functionItems)) {
        itemsBackup.add(new FunctionListItem(functionItems));
      }
      addMainItems(itemsBackup);
    }
    // The diff is computed while items still holds the old entries. Only then is the list swapped,
    // and the updates are dispatched last.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(items, itemsBackup));// 计算差异
    items.clear(); // 更新数据集
    items.addAll(itemsBackup);// 更新数据集
    diffResult.dispatchUpdatesTo(this);// 刷新
  }

  // 判断设备是否绑定
  private boolean isDeviceBound() {
    return student != null && student.isDevice;
  }

  /**
   * Appends the schedule when a timetable is set. It then adds either the unbound-device item or
   * one attendance item per non-null day.
   */
  private void addMainItems(List<ItemCompare> items) {
    if(timetable != null){
      String scheduleUrl = student != null ? student.timetableUrl : "";
      items.add(new ScheduleGroupItem(timetable, scheduleUrl));
    }
    if (!isDeviceBound()) {
      addUnbindingItem(items);
    } else {
      if (attendances != null) {
        int length = attendances.size();
        // The loop index, not a count of added items, is passed as the day. For [a, null, b] this
        // yields items for days 0 and 2.
        for (int day = 0; day < length; day++) {
          Attendance dailyAttendance = attendances.get(day);
          if (dailyAttendance != null) {
            items.add(new AttendanceItem(dailyAttendance, day));
          }
        }
      }
    }
  }

  private void addUnbindingItem(List<ItemCompare> items) {
    items.add(new UnBindingDeviceItem(student !=null ? student.studentID : ""));
  }

  /**
   * An empty list or an out-of-range position reports 2. Otherwise the item's own span column
   * value is returned, which IndexSpanSizeLookup divides into 2.
   */
  int getSpanSize(int position) {
    return !ListUtil.isEmpty(items) && position>-1 && position< items.size()
        ? items.get(position).getSpanCol() : 2;
  }

  // 设置考勤数据
  void setAttendances(List<Attendance> attendances) {
    this.attendances = attendances;
    rebuildItems();
  }

  // 校园服务
  void setFunctionItems(List<FunctionItem> functionItems) {
    this.functionItems = functionItems;
    rebuildItems();
  }

  // 推送消息更新未读数
  void updateFunctionUnread(FunctionParams functionParams) {
    // Only the first item with a matching functionID is updated, and only then is the list
    // rebuilt. Without a match nothing is redrawn. functionParams must not be null.
    if (!ListUtil.isEmpty(functionItems)) {
      for (FunctionItem functionItem : functionItems) {
        if (functionItem == null) {
          continue;
        }
        if (TextUtils.equals(functionItem.functionID, functionParams.functionID)) {
          functionItem.unreadCount = functionParams.unreadCount;
          rebuildItems();
          break;
        }
      }
    }
  }

  // 标记未读数已读
  void markFunctionRead(String functionID) {
    if (!TextUtils.isEmpty(functionID) && !ListUtil.isEmpty(functionItems)) {
      for (FunctionItem functionItem : functionItems) {
        if (functionItem == null) {
          continue;
        }
        if (TextUtils.equals(functionItem.functionID, functionID)) {
          functionItem.unreadCount = 0;
          break;
        }
      }
    }
    // Unlike updateFunctionUnread, this rebuilds even when the id is empty or no item matches.
    rebuildItems();
  }

  public void destroy() {
    if (imageLoader != null) {
      imageLoader.clearListeners();
      imageLoader.destroy();
    }
    clear();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public long getItemId(int position) {
    // Ids equal positions, so an item that moves gets a new id.
    return position;
  }

  @Override public CompareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CompareHolder holder = null;
    // Any view type not listed here yields a null holder. The cases must match the values the
    // items return from getViewType.
    switch (viewType) {
      case 7:// 学生列表
        holder = StudentGalleryHolder.create(context, parent);
        break;
      case 2:// 行程
        holder = new TripsHolder(context, parent);
        break;
      case 5:// 无考勤行程
        holder = new TripsUnAttendanceHolder(context, parent);
        break;
      case 4:
        holder = new PlaceholderHolder(context, parent);
        break;
      case 3:// 考勤
        holder = new AttendanceHolder(context, parent);
        break;
      case 12:// 绑定引导
        holder = BindingHolder.create(context, parent);
        break;
      case 13:// 课程表
        holder = new ScheduleHolder(context, parent);
        break;
      case 9:// 未绑定设备
        holder = UnBindingDeviceHolder.create(context, parent);
        break;
      case 10:// 广告
        holder = AdHolder.create(context, parent);
        break;
      case 6:// 校园服务
        holder = FunctionHolder.create(context, parent);
        break;
    }
    return holder;
  }

  @Override public int getItemViewType(int position) {
    return !items.isEmpty() ? items.get(position).getViewType() : super.getItemViewType(position);
  }

  @SuppressWarnings("unchecked") @Override public void onBindViewHolder(CompareHolder holder, int position) {
    ItemCompare itemCompare = items.get(position);
    // Type 7 (student list) also gets lastUpdateTime. Types 6, 9, 10, 12 and 13 get only the
    // callback. Every other type also gets imageLoader.
    switch (holder.getItemViewType()) {
      case 7:
        holder.bind(fragment, itemCompare, callback, lastUpdateTime);
        break;
      case 6:
      case 9:
      case 10:
      case 12:
      case 13:
        holder.bind(fragment, itemCompare, callback);
        break;
      default:
        holder.bind(fragment, itemCompare, imageLoader, callback);
        break;
    }
  }

  // 刷新状态
  void requestRefresh() {
    // Takes effect at the next rebuild, which passes it into the student-list item.
    pendingRefresh = true;
  }

  // 设置事件回调
  public void setCallback(IndexCallback callback) {
    this.callback = callback;
  }

  void setAdColumn(AdColumn adColumn) {
    this.adColumn = adColumn;
    rebuildItems();
  }

  /**
   * The three bind overloads do nothing by default. Each holder overrides the one onBindViewHolder
   * picks for its type.
   */
  static public abstract class CompareHolder<II extends ItemCompare> extends BaseViewHolder {

    public CompareHolder(Context context, ViewGroup parent, int viewType) {
      super(context, parent, viewType);
    }

    public void bind(Fragment fragment, II item, TimeChangeNotifier imageLoader, IndexCallback callback) {
    }

    public void bind(Fragment fragment, II item, IndexCallback callback) {
    }

    public void bind(Fragment fragment, II item, IndexCallback callback, long lastUpateTime) {
    }
  }
}
