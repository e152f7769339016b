/*
 * Shows a list of webkit menu items in a full-screen popup, with the list placed just below an
 * anchor view. Setters store the item style, list background and the two callbacks. show reads
 * them once, builds a new PopupWindow, fills a RecyclerView through WebkitMenuAdapter and
 * positions it. The back key, a click on the content and dismiss() all close the window, and each
 * close reaches the PopupDismissCallback through PopupDismissListener.
 */
package com.pridano.edu.ui.index.popup;

import android.content.Context;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.paging.decoration.CompositeItemDecoration;
import app.paging.decoration.DividerItemDecoration;

import com.pridano.edu.R;
import com.pridano.edu.ui.webkit.WebkitMenuAdapter;

import java.lang.reflect.Field;
import java.util.List;

public class WebkitMenuPopup {
    private Context context;
    private PopupWindow popupWindow;
    private WebkitMenuAdapter.MenuCallback callback;
    /**
     * Package-private so PopupDismissListener can read it when the window closes.
     */
    PopupDismissCallback dismissListener;
    private int itemStyle;
    /**
     * backgroundResId is drawn behind the list, while backgroundColor fills the whole window.
     */
    private int backgroundResId = R.drawable.webkitmenu_popup_listview_background_drawable;
    private int backgroundColor = R.color.green_transparent_40_deep;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private WebkitMenuAdapter adapter;

    public WebkitMenuPopup(Context context) {
        this.context = context;
    }

    // 通过反射设置PopupWindow的mLayoutInScreen
    private void setLayoutInScreen(PopupWindow popupWindow, boolean enabled) {
        // Writes PopupWindow's private mLayoutInScreen field by reflection on API 21 and above;
        // lower versions skip it. If the field is missing or not accessible, the stack trace is
        // printed and show goes on without it.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, enabled);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call builds a new window whose content view spans the screen; the list inside it is set
     * up later by show.
     */
    private PopupWindow createPopupWindow() {
        final PopupWindow popupWindow = new PopupWindow(context);
        final View contentView = View.inflate(context, R.layout.layout_webkit_menu, null);
        // 监听退出键
        contentView.setOnKeyListener(new BackKeyListener(this));
        // 点击外部消失
        contentView.setOnClickListener(new DismissClickListener(this));
        popupWindow.setContentView(contentView);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupWindow_Animation_Scale);
        // 设置popWindow的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow的高
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, backgroundColor)));
        // 设置popWindow可以获取焦点
        popupWindow.setFocusable(true);
        // 点击popWindow外面是否可以dismiss
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    public WebkitMenuPopup setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
        return this;
    }

    /**
     * Does nothing before the first show, because no window exists yet.
     */
    public void dismiss() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    public WebkitMenuPopup setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
    }

    /**
     * Both overloads share the name setCallback, and the argument type picks the menu callback or
     * the dismiss callback.
     */
    public void setCallback(WebkitMenuAdapter.MenuCallback callback) {
        this.callback = callback;
    }

    public void setCallback(PopupDismissCallback dismissCallback) {
        this.dismissListener = dismissCallback;
    }

    /**
     * 在指定控件下显示PopupWindow
     *
     * @param anchor 锚定View
     */
    public void show(View anchor, List<WebkitMenuItem> items) {
        // A new window is made on every show, replacing the reference to any earlier one.
        popupWindow = createPopupWindow();
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        View contentView = popupWindow.getContentView();

        RecyclerView listView = contentView.findViewById(R.id.popup_listView);
        ViewCompat.setBackground(listView, ContextCompat.getDrawable(context, backgroundResId));
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(context));
        CompositeItemDecoration.ImageLoaderBuilder builder = new CompositeItemDecoration.ImageLoaderBuilder(context);
        DividerItemDecoration.Builder builder2 = new DividerItemDecoration.Builder(context);
        builder2.setDividerResource(R.drawable.webkit_menu_item_divider_drawable);
        builder.add(builder2.build());
        // The composite decoration holds a single divider decoration that uses the menu divider
        // drawable.
        listView.addItemDecoration(builder.build());
        adapter = new WebkitMenuAdapter(context);
        // callback and itemStyle are read only here, so changes after show take effect at the next
        // show.
        adapter.setCallback(callback);
        adapter.setViewType(itemStyle);
        listView.setAdapter(adapter);

        setLayoutInScreen(popupWindow, true);
        adapter.setMenuItems(items);
        adapter.notifyDataSetChanged();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
        // location[1] is the anchor's top on screen, so an anchor at y 200 that is 48 px high
        // gives a top margin of 248 and the list starts right under it.
        p.topMargin = location[1] + anchor.getHeight();
        p.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.webkitmenu_popupwindow_right_margin);
        listView.setLayoutParams(p);
        // 显示在指定View的位置(x,y坐标位置)
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);

        // API 24 上显示后再更新一次
        if (Build.VERSION.SDK_INT == 24) {
            popupWindow.update();
        }
    }

    public interface PopupDismissCallback {
        void onDismiss();
    }
}
