/*
 * Serializable ad entry with a message and a URL; content equality checks both with
 * TextUtils.equals, which treats two nulls as equal.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import java.io.Serializable;

public class AdColumnItem implements Serializable, ContentComparable {
    public String message;
    public String url;

    public boolean areContentEqual(ContentComparable newItem) {
        return newItem instanceof AdColumnItem && TextUtils.equals(this.url, ((AdColumnItem) newItem).url) && TextUtils.equals(this.message, ((AdColumnItem) newItem).message);
    }
}
