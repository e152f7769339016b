/*
 * Plain holder for a course icon resource ID and type string, keyed by type in CourseStyleCache.
 */
package com.pridano.edu.style;

public class CourseStyle {
    private int iconResId;
    private String type;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
