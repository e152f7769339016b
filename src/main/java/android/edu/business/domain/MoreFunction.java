/*
 * Serializable titled group of function items with a collapse flag; KEY_HTTP is the URL prefix
 * that both Item and FunctionItem use to mark native entries.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MoreFunction implements Serializable {
    public static final String KEY_HTTP = "staredu://app";
    public boolean isCollapse;
    public List<Item> items;
    public String title;

    public static class Item implements Serializable {
        public String disableMessage;
        public String functionID;
        public String image;
        public boolean isDisable;
        public String title;
        public int unreadCount;
        public int unreadType;
        public String url;

        /**
         * Same test as FunctionItem.isNative: true only for a non-empty url that starts with
         * KEY_HTTP.
         */
        public boolean isNative() {
            return !TextUtils.isEmpty(this.url) && this.url.startsWith(MoreFunction.KEY_HTTP);
        }
    }
}
