/*
 * Serializable menu entry with a title and action, built either from an image source string or
 * from an icon resource ID.
 */
package android.edu.business.domain.webkit;

import java.io.Serializable;

public class WebkitMenuItem implements Serializable {

    public String title;
    public String action;
    public String src;
    public int iconRes;

    /**
     * Leaves iconRes at its default of 0.
     */
    public WebkitMenuItem(String title, String action, String src) {
        this.title = title;
        this.action = action;
        this.src = src;
    }

    /**
     * Leaves src null.
     */
    public WebkitMenuItem(String title, String action, int iconRes) {
        this.title = title;
        this.action = action;
        this.iconRes = iconRes;
    }
}
