/*
 * Full-screen dropdown menu for extra page actions. The first showMenu builds the PopupWindow, its
 * list and its adapter, and later calls reuse them; each call replaces the items and places the
 * list under the anchor. A tap on the dimmed content or the back key dismisses it, and
 * PopupDismissListener forwards the dismissal to the DismissListener set here. Row clicks go to
 * the MenuCallback, which must be set before the first showMenu, because only then is it handed to
 * the adapter.
 */
package com.pridano.edu.ui.webkit;

import android.content.Context;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;

import com.pridano.edu.R;
import com.pridano.edu.widget.DownSelect;

import java.util.List;

public class WebkitMenuPopup {
    private Context context;
    private PopupWindow popupWindow;
    private WebkitMenuAdapter menuAdapter;
    private WebkitMenuAdapter.MenuCallback callback;

    /**
     * PopupDismissListener reads this when the window closes; it may stay null.
     */
    DismissListener dismissListener;

    public WebkitMenuPopup(Context context) {
        this.context = context;
    }

    private PopupWindow createPopupWindow() {
        final PopupWindow p = new DownSelect.SafePopupWindow(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.webkit_menu_layout, null, false);

        // The content covers the whole screen, so these listeners close the menu on a back press
        // or on any tap that a row does not take.
        contentView.setOnKeyListener(new PopupKeyListener(this));
        contentView.setOnClickListener(new PopupClickListener(this));
        p.setContentView(contentView);

        p.setAnimationStyle(R.style.TopFadeAnim);

        p.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        p.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        p.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_black_transparent)));
        // A focusable popup lets the content view receive key events such as back.
        p.setFocusable(true);
        p.setOutsideTouchable(true);
        return p;
    }

    public void showMenu(View anchor, List<WebkitMenuItem> list) {
        if (popupWindow == null) {
            popupWindow = createPopupWindow();
            popupWindow.setOnDismissListener(new PopupDismissListener(this));

            final RecyclerView menuList = (RecyclerView) popupWindow.getContentView().findViewById(R.id.web_menu_list);
            menuList.setHasFixedSize(true);
            menuList.setLayoutManager(new LinearLayoutManager(context));

            final ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
            final DividerItemDecoration.Builder d = new DividerItemDecoration.Builder(context);
            d.setDividerResource(R.drawable.item_divider_shape);
            builder.add(d.build());
            menuList.addItemDecoration(builder.build());

            menuAdapter = new WebkitMenuAdapter(context);
            // The callback is copied into the adapter only here, so a later setCallback does not
            // reach it.
            menuAdapter.setCallback(callback);
            menuList.setAdapter(menuAdapter);
        }

        final RecyclerView menuList = (RecyclerView) popupWindow.getContentView().findViewById(R.id.web_menu_list);
        final ViewGroup.LayoutParams lp = menuList.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuList.setLayoutParams(lp);

        menuAdapter.setMenuItems(list);
        menuAdapter.notifyDataSetChanged();

        // From API 24 on, the popup is placed right below the anchor by screen position
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // Example: an anchor at screen x 0, y 120 that is 96 pixels tall puts the popup's
            // top-left corner at (0, 216).
            final int y = location[1] + anchor.getHeight();
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
                popupWindow.update();
        } else {
            // Below API 24 the platform places the popup under the anchor itself.
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        // Does nothing before the first showMenu, when no window exists yet.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void setCallback(WebkitMenuAdapter.MenuCallback c) {
        this.callback = c;
    }

    public void setDismissListener(DismissListener l) {
        this.dismissListener = l;
    }

    public interface DismissListener {
        void onDismiss();
    }

}
