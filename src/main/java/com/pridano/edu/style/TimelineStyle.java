/*
 * Holds the icon, text color, text appearance and type read for one timeline style.
 */
package com.pridano.edu.style;

import android.content.res.ColorStateList;
import android.edu.business.domain.Timeline;

public class TimelineStyle {

    private int iconResId;
    private ColorStateList textColor;
    private int textAppearanceResId;
    private Timeline.Type type;

    public int getTextAppearanceResId() {
        return textAppearanceResId;
    }

    public void setType(Timeline.Type type) {
        this.type = type;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTextAppearanceResId(int textAppearanceResId) {
        this.textAppearanceResId = textAppearanceResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    /**
     * Never returns null: an unset type reads as NORMAL, which also decides the map key in
     * TimelineStyleCache.
     */
    public Timeline.Type getType() {
        return null == type ? Timeline.Type.NORMAL : type;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }
}
