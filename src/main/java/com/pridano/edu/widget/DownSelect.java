/*
 * A dropdown selector made of a horizontal row with a label and an arrow, plus showPopup, which
 * opens a popup under an anchor holding a RecyclerView. The popup lists either the plain strings
 * from setDatas or, when setReferDatas was given data, each school as a title row followed by its
 * sub-type rows. DownSelectAdapter builds these rows into one flat list when the RecyclerView
 * registers its observer, so the data, callback and selected index must be set before setAdapter.
 * Row taps, the row click and the popup's dismissal are handled by listener classes that receive
 * this view or the holder.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.edu.business.domain.counseling.ReferType;
import android.edu.business.domain.counseling.SubType;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.util.ListUtil;
import com.yalantis.ucrop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   : 下拉切换
 * PackageName   : com.pridano.edu.widget
 */
public class DownSelect extends LinearLayout {
  /**
   * Plain option labels; selectedIndex picks the entry shown in the label.
   */
  private List<String> list;
  TextView textView;
  private ImageView imageView;
  SafePopupWindow popupWindow;
  private Context context;
  SelectCallback callback;

  /**
   * School data; when it is non-null, showPopup uses it in place of list.
   */
  private List<ReferType> referDatas;

  public void setCallback(SelectCallback callback) {
    this.callback = callback;
  }

  /**
   * Index of the selected entry. The adapter copies it into each row as the position that shows
   * the check mark.
   */
  int selectedIndex;

  public DownSelect(Context context) {
    this(context, null);
  }

  public DownSelect(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  public void setDatas(List<String> list) {
    setDatasWithIndex(list, 0);
  }

  /**
   * When list is non-empty, selectedIndex must lie inside it or list.get throws
   * IndexOutOfBoundsException; when ListUtil reports the list empty, the label is left unchanged.
   */
  public void setDatasWithIndex(List<String> list, int selectedIndex) {
    this.selectedIndex = selectedIndex;
    this.list = list;
    if (ListUtil.isNotEmpty(list)) {
      textView.setText(list.get(selectedIndex));
    }
  }

  public void setReferDatas(List<ReferType> referDatas) {
    this.referDatas = referDatas;
  }

  public void setText(String text) {
    textView.setText(text);
  }

  // Popup弹窗
  final void showPopup(View anchorView) {
    // Each call creates a new window and replaces the reference that dismissPopup uses.
    this.popupWindow = new SafePopupWindow(context);
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // Full-size window with the color_black_transparent background behind the list; outside
    // touches are not enabled.
    popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_black_transparent)));
    popupWindow.setOutsideTouchable(false);
    popupWindow.setOnDismissListener(new DownSelectDismissListener(this));

    View view = View.inflate(context, R.layout.popup_down_select, null);
    RecyclerView recyclerView = view.findViewById(R.id.list);
    LinearLayoutManager layoutManager = new DownSelectLayoutManager(this, context);
    layoutManager.setReverseLayout(false);
    layoutManager.setSmoothScrollbarEnabled(true);
    recyclerView.setLayoutManager(layoutManager);
    // The divider built from icon_divider is wrapped in the composite builder, which yields the
    // single decoration added to the list.
    ImageLoaderBuilder builder = new ImageLoaderBuilder(getContext());
    DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
    dividerBuilder.setDividerResource(R.drawable.icon_divider);
    builder.add(dividerBuilder.build());
    recyclerView.addItemDecoration(builder.build());

    popupWindow.setContentView(view);

    final DownSelectAdapter adapter = new DownSelectAdapter(getContext());
    // Refer data takes priority: the string list is ignored whenever referDatas is non-null, even
    // if it is empty.
    if (referDatas != null) {
      adapter.setReferList(referDatas);
    } else {
      adapter.setList(list);
    }
    // Callback and selected index are set before setAdapter because setAdapter makes RecyclerView
    // register its observer, and that is when the adapter builds its rows.
    adapter.setCallback(adapterCallback);
    adapter.setSelectedIndex(selectedIndex);
    recyclerView.setAdapter(adapter);
    // On Android 7.0 and later, SafePopupWindow first sets its height to the space below the
    // anchor.
    popupWindow.showAsDropDown(anchorView);

    // 限制高度
    LinearLayout.LayoutParams layoutParams = (LayoutParams) recyclerView.getLayoutParams();
    // The list wraps its content unless the string list has more than 6 entries, in which case the
    // height is capped at select_list_max_height; refer rows are not counted. The cast requires
    // the list's parent in popup_down_select to be a LinearLayout.
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    if (ListUtil.isNotEmpty(list) && list.size() > 6) {
      layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.select_list_max_height);
    }
    recyclerView.setLayoutParams(layoutParams);
  }

  // Adapter回调
  private final SelectCallback adapterCallback = new DownSelectCallbackAdapter(this);

  // 初始化布局
  private void init() {
    setOrientation(LinearLayout.HORIZONTAL);
    // Inflating with this view as the root attaches view_down_select's children directly to this
    // layout.
    View rootView = LayoutInflater.from(context).inflate(R.layout.view_down_select, this);

    textView = rootView.findViewById(R.id.text);
    imageView = rootView.findViewById(R.id.image);

    // The whole inflated row, not only the arrow, receives clicks.
    rootView.setOnClickListener(new DownSelectClickListener(this));
  }

  // 设置图片
  final void setImageCheck(boolean check) {
    // Shows the up arrow while check is true and the down arrow otherwise; without the image view
    // nothing happens.
    if (imageView != null) {
      imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(context, check
          ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down));
    }
  }

  // 设置标题颜色
  final void setTextCheck(boolean check) {
    // The selected state uses palette_primary and the unselected state palette_text_primary.
    if (textView != null) {
      textView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, check
          ? R.color.palette_primary : R.color.palette_text_primary));
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplies the selected entry on attach, so a non-empty list overrides text given earlier
    // through setText.
    if (ListUtil.isNotEmpty(list)) {
      textView.setText(list.get(selectedIndex));
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  public interface SelectCallback {
    void onItemSelected(String schoolId, int referType, String typeName);
    void onStart();
  }

  public void dismissPopup() {
    // Dismisses only a window that exists and is showing, so calling this before showPopup, or
    // twice, does nothing.
    if (this.popupWindow != null && this.popupWindow.isShowing()) {
      this.popupWindow.dismiss();
    }
  }

  // 下拉列表适配器
  private static class DownSelectAdapter extends BaseHolderAdapter<ItemHolder> {

    /**
     * Selected index copied into every row when the rows are built; changing it afterwards does
     * not alter rows already built.
     */
    private int position; // 选中条目
    private List<String> list;
    private List<ReferType> referDatas;
    private SelectCallback callback;
    /**
     * Flat rows in display order; getItemViewType, getItemCount and onBindViewHolder all read from
     * this list.
     */
    private final List<DownSelectItem> items = new ArrayList<>();

    DownSelectAdapter(Context context) {
      super(context);
    }

    public void setList(List<String> list) {
      this.list = list;
    }

    public void setReferList(List<ReferType> list) {
      this.referDatas = list;
    }

    void setSelectedIndex(int selectedIndex) {
      this.position = selectedIndex;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
      holder.bind(context, items.get(position), callback);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public int getItemViewType(int position) {
      return items.get(position).getType();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Types 0, 1 and 2 come from getType of TitleItem, StandardItem and SubTypeItem and pick the
      // matching holder; any other type returns null.
      switch (viewType) {
        case 0 :
          return new TitleHolder(parent);
        case 1 :
          return new StandardHolder(parent);
        case 2 :
          return new SubTitleHolder(parent);
      }
      return null;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
      // Rows are appended after the superclass records the observer, using list, referDatas and
      // position as they stand at that moment.
      super.registerAdapterDataObserver(observer);
      // When both sources are set, the string rows come first and the school rows follow.
      if (ListUtil.isNotEmpty(list)) {
        for (String item : list) {
          items.add(new StandardItem(item, position));
        }
      }
      if (ListUtil.isNotEmpty(referDatas)) {
        for (int i = 0; i < referDatas.size(); i++) {
          ReferType referType = referDatas.get(i);
          if (referType == null) {
            continue;
          }
          // Only i == 0 is checked, and i also counts null entries, so for [null, A, B] school A
          // at i = 1 gets no check.
          boolean checked = i == 0; // 默认第一个学校选中
          items.add(new DownSelect.TitleItem(referType.schoolId, referType.schoolName, checked, position));
          // Each school's non-null sub-types follow its title row, giving rows such as Title A,
          // Sub A1, Sub A2, Title B.
          List<SubType> subTypes = referType.typeList;
          if (ListUtil.isNotEmpty(subTypes)) {
            for (SubType subType : subTypes) {
              if (subType == null) {
                continue;
              }
              items.add(new DownSelect.SubTypeItem(subType, position));
            }
          }
        }
      }
    }

    void setCallback(SelectCallback callback) {
      this.callback = callback;
    }
  }

  // 接口
  interface DownSelectItem {
    int getType();
  }

  // 一级标题
  static class TitleItem implements DownSelectItem {
    /**
     * True only for the first school entry; TitleHolder combines it with the position match.
     */
    boolean checked;
    String schoolId;
    String schoolName;
    /**
     * Selected index in the flat row list, compared with the holder's adapter position.
     */
    private int position;

    public TitleItem(String schoolId, String schoolName, boolean checked, int position) {
      this.schoolId = schoolId;
      this.schoolName = schoolName;
      this.checked = checked;
      this.position = position;
    }
    @Override
    public int getType() {
      return 0;
    }
  }


  static class StandardItem implements DownSelectItem {
    private String value;
    private int position;

    public StandardItem(String value, int position) {
      this.value = value;
      this.position = position;
    }

    @Override
    public int getType() {
      return 1;
    }
  }

  static class SubTypeItem implements DownSelectItem {

    private SubType subType;
    private int position;

    public SubTypeItem(SubType subType, int position) {
      this.subType = subType;
      this.position = position;
    }

    @Override
    public int getType() {
      return 2;
    }
  }

  /**
   * Base holder typed by its row item; bind does nothing here, and subclasses call it before their
   * own work.
   */
  abstract static class ItemHolder<T extends DownSelectItem> extends BaseViewHolder {

    public ItemHolder(ViewGroup parent, int layoutRes) {
      super(parent, layoutRes);
    }

    public void bind(Context context, T item, SelectCallback callback) {

    }
  }

  // 标题
  static class TitleHolder extends ItemHolder<TitleItem> {

    TextView text;
    ImageView checkImage;

    public TitleHolder(ViewGroup parent) {
      super(parent, R.layout.adapter_down_select_title);
    }

    @Override
    public void bind(Context context, TitleItem item, SelectCallback callback) {
      super.bind(context, item, callback);

      text.setText(item.schoolName);
      int position = item.position;
      int adapterPosition = getAdapterPosition();
      // The check mark shows only on the row whose adapter position equals the stored selected
      // index. The text turns palette_primary only when that row is also the checked first school.
      checkImage.setVisibility(position == adapterPosition ? View.VISIBLE : View.GONE);
      text.setTextColor(android.support.v4.content.ContextCompat.getColor(context, position == adapterPosition && item.checked ? R.color.palette_primary : R.color.palette_text_primary));
      // Each bind sets a new listener that carries this holder, the adapter callback and the
      // current item.
      itemView.setOnClickListener(new TitleHolderClickListener(this, callback, item));
    }
  }

  // 与Title保持一致
  static class SubTitleHolder extends ItemHolder<SubTypeItem> {

    TextView text;
    ImageView checkImage;

    public SubTitleHolder(ViewGroup parent) {
      super(parent, R.layout.adapter_down_select_subtitle);
    }

    @Override
    public void bind(Context context, SubTypeItem item, SelectCallback callback) {
      super.bind(context, item, callback);
      SubType subType = item.subType;
      int position = item.position;
      int adapterPosition = getAdapterPosition();
      // typeId is given to the click listener together with the SubType.
      String value = subType.typeId;
      text.setText(subType.typeName);
      // Same position rule as the title row, with palette_text_secondary for rows that are not
      // selected.
      checkImage.setVisibility(position == adapterPosition ? View.VISIBLE : View.GONE);
      text.setTextColor(android.support.v4.content.ContextCompat.getColor(context, position == adapterPosition ? R.color.palette_primary : R.color.palette_text_secondary));
      itemView.setOnClickListener(new SubTitleHolderClickListener(this, callback, subType, value));
    }
  }

  // 与Title保持一致
  static class StandardHolder extends ItemHolder<StandardItem> {

    TextView text;
    ImageView checkImage;

    public StandardHolder(ViewGroup parent) {
      super(parent, R.layout.adapter_down_select_standard);
    }

    @Override
    public void bind(Context context, StandardItem item, SelectCallback callback) {
      super.bind(context, item, callback);
      String value = item.value;
      int position = item.position;
      int adapterPosition = getAdapterPosition();
      text.setText(value);
      // For example, after setDatasWithIndex(list, 2), only the third row shows the check mark and
      // the primary color.
      checkImage.setVisibility(position == adapterPosition ? View.VISIBLE : View.GONE);
      text.setTextColor(android.support.v4.content.ContextCompat.getColor(context, position == adapterPosition ? R.color.palette_primary : R.color.palette_text_primary));
      itemView.setOnClickListener(new StandardHolderClickListener(this, callback, value));
    }
  }

  /**
   * PopupWindow that, on Android 7.0 (API 24) and later, sets its height to the screen height
   * minus the bottom of the anchor's visible area before dropping down from the anchor.
   */
  public static class SafePopupWindow extends PopupWindow {
    public SafePopupWindow(Context context) {
      super(context);
    }
    
    @Override
    public void showAsDropDown(View anchor) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Android 7.0以上
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);

        // For example, a display 1920 px tall and an anchor whose visible bottom is at 400 give a
        // popup height of 1520.
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
      }
      super.showAsDropDown(anchor);
    }
    
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
      // Same resize as the one-argument overload; xoff and yoff do not affect the height.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Android 7.0以上
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);

        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
      }
      super.showAsDropDown(anchor, xoff, yoff);
    }
  }
}
