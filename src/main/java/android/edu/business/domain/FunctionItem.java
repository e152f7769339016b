/*
 * One function entry with display fields, unread state and a disable flag, comparable by content.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import java.io.Serializable;

public class FunctionItem implements Serializable, ContentComparable {
    public String disableMessage;
    public String functionID;
    public String image;
    public boolean isDisable;
    public String title;
    public int unreadCount;
    public int unreadType;
    public String url;

    /**
     * Compares functionID, image, title, url, unreadType, unreadCount and isDisable.
     * disableMessage is left out, so a change to it alone still counts as equal content.
     */
    public boolean areContentEqual(ContentComparable newItem) {
        return (newItem instanceof FunctionItem) && TextUtils.equals(this.functionID, ((FunctionItem) newItem).functionID) && TextUtils.equals(this.image, ((FunctionItem) newItem).image) && TextUtils.equals(this.title, ((FunctionItem) newItem).title) && TextUtils.equals(this.url, ((FunctionItem) newItem).url) && this.unreadType == ((FunctionItem) newItem).unreadType && this.unreadCount == ((FunctionItem) newItem).unreadCount && this.isDisable == ((FunctionItem) newItem).isDisable;
    }

    /**
     * True only for a non-empty url beginning with MoreFunction.KEY_HTTP; a null url, an empty one
     * or any other prefix gives false.
     */
    public boolean isNative() {
        return !TextUtils.isEmpty(this.url) && this.url.startsWith(MoreFunction.KEY_HTTP);
    }
}
