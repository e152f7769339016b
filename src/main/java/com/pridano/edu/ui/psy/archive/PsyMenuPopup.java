/*
 * Shows a full-screen, dimmed popup whose student list sits just below an anchor view and reports
 * the tapped student's ID. Each show call builds a fresh PopupWindow from the stored colors and
 * flags, fills a PsyMenuAdapter with the students and the current select callback, then places the
 * list with a top margin taken from the anchor's screen position. The back key and taps on the
 * content root call dismiss, and PopupDismissListener forwards the window's own dismissal to
 * dismissListener. setCallback must run before show, because show copies the callback into the new
 * adapter.
 */
package com.pridano.edu.ui.psy.archive;

import android.content.Context;
import android.edu.business.domain.Student;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.paging.decoration.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.List;
import com.pridano.edu.R;

/** 下拉列表 */
public class PsyMenuPopup {

    /** 列表背景 */
    private int tintColorRes;

    /** 背景色 */
    private int backgroundColor;

    /** 上下文 */
    private Context context;

    /** 下拉列表 */
    private PopupWindow popupWindow;
    /**
     * Applied by createPopupWindow; when true the window takes focus, which lets the back key
     * reach KeyDismissListener.
     */
    private boolean focusable;
    private boolean cancelable;

    /** 菜单项 */
    private PsyMenuAdapter menuAdapter;

    /** 回调接口 */
    DismissCallback dismissListener;
    /**
     * Copied into each new adapter by show, so changing it afterwards does not affect a menu that
     * is already open.
     */
    private PsyMenuAdapter.OnMenuSelectListener callback;

    public PsyMenuPopup(Context context) {
        this.tintColorRes = R.drawable.bg_psy_menu;
        this.backgroundColor = R.color.popup_background_dim;
        this.focusable = true;
        this.cancelable = true;
        this.context = context;
    }

    /** 通过反射设置弹层是否在整个屏幕内布局 */
    private void setLayoutInScreen(PopupWindow popupWindow, boolean inScreen){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Writes the PopupWindow's private mLayoutInScreen flag so the window is laid out
                // against the whole screen. If the field is missing or inaccessible, the stack
                // trace is printed and the window keeps its default.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, inScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建PopupWindow
     */
    private PopupWindow createPopupWindow(){
        /* 创建菜单 */
        PopupWindow popupWindow = new PopupWindow(context);

        /* 主体 */
        View contentView = View.inflate(context, R.layout.popup_psy_menu, null);
        // Both listeners sit on the full-screen content root, so a tap outside the list or the
        // back key closes the menu.
        contentView.setOnKeyListener(new KeyDismissListener(this));
        contentView.setOnClickListener(new CloseClickListener(this));
        popupWindow.setContentView(contentView);

        // animation
        popupWindow.setAnimationStyle(R.style.Animation_PsyMenu);

        /* 宽高 */
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions plus the dim background make the popup cover the screen
        // behind the list.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, backgroundColor)));

        /* 设置为可触摸 */
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(true);

        return popupWindow;
    }

    /** 关闭菜单 */
    public void dismiss(){
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** 设置回调 */
    public void setCallback(PsyMenuAdapter.OnMenuSelectListener callback) {
        this.callback = callback;
    }

    /** 显示 */
    public void show(View parent, List<Student> students){
        // A new window replaces the field on every call.
        popupWindow = createPopupWindow();
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        /* 获取列表容器 */
        RecyclerView mList = (RecyclerView) popupWindow.getContentView().findViewById(R.id.recycler_view);
        ViewCompat.setBackground(mList, ContextCompat.getDrawable(context, tintColorRes));

        mList.setHasFixedSize(true);
        mList.setLayoutManager(new LinearLayoutManager(context));
        /* 添加分割线 */
        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(context);
        DividerItemDecoration.Builder dividerAdapter = new DividerItemDecoration.Builder(context);
        dividerAdapter.setDividerResource(R.drawable.icon_divider);
        imageLoaderBuilder.add(dividerAdapter.build());
        mList.addItemDecoration(imageLoaderBuilder.build());

        menuAdapter = new PsyMenuAdapter(context);
        menuAdapter.setCallback(callback);
        menuAdapter.setStudents(students);
        mList.setAdapter(menuAdapter);

        // This must happen before showAtLocation, so that a window placed at 0,0 lines up with
        // screen coordinates; the margin below relies on that.
        setLayoutInScreen(popupWindow, true);

        menuAdapter.notifyDataSetChanged();

        int[] sharePosition = new int[2];
        parent.getLocationOnScreen(sharePosition);

        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) mList.getLayoutParams();
        // Example: an anchor whose top is at screen y 200 and whose height is 96 puts the list's
        // top at 296, right under the anchor. The cast requires the list's parent in the layout to
        // use margin layout params.
        contentLayoutParams.topMargin = sharePosition[1] + parent.getHeight();
        contentLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.item_popup_margin_right);
        mList.setLayoutParams(contentLayoutParams);

        /* 全屏显示，列表位于锚点视图下方 */
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

        // Runs only on API level 24 and re-applies the shown window's state with update().
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            popupWindow.update();
        }
    }

    /** 下拉关闭接口 */
    public interface DismissCallback {
        /** 关闭 */
        public void onDismiss();
    }
}
