/*
 * Declares the callbacks that the page's JavaScript bridges use to drive the hosting screen.
 * WebkitFragment passes one implementation of this interface to both its JsBridge and its
 * WebkitMenuBridge. Every request a page makes, such as a refresh, a menu change, sharing,
 * closing, opening an app page, showing a gallery or storing user values, arrives through one of
 * these methods.
 */
package com.pridano.edu.ui.webkit;

import android.edu.business.domain.webkit.GalleryItem;
import android.edu.business.domain.webkit.ShareItem;
import android.edu.business.domain.webkit.WebkitMenuItem;

import java.util.List;

public interface WebkitActions {

    /**
     * 重刷数据
     */
    void refresh(int position);

    void refreshEnable(int state);

    /**
     * 菜单
     *
     * @param json 菜单内容
     */
    void setMenuItems(List<WebkitMenuItem> json);

    /**
     * 分享
     */
    void share(ShareItem json);

    /**
     * 关闭窗口
     */
    void closeWindow(int level);

    void resultRefresh();

    /**
     * 查询学生信息
     */
    void refreshStudentInfos();

    /**
     * 等待结果
     */
    void forResult(String url);

    void postRefreshIndexMessageUI();

    void addZone(String json);

    /**
     * H5打开APP页面
     */
    void startPage(String page);

    void toStartMainActivity(int reqCode);

    /**
     * 刷新页面
     */
    void refreshWebView();

    /**
     * 查看大图
     */
    void showGallery(GalleryItem item);

    /**
     * 保存其他键值
     */
    void setUserValues(String json);

    /**
     * 获取其它键值
     */
    void getUserValues(String json);

}
