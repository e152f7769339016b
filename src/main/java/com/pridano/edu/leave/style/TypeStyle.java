/*
 * Holds one leave type's label text, tag background, text color and type code, as read by
 * TypeStyleLoader.
 */
package com.pridano.edu.leave.style;

import android.content.res.ColorStateList;

/**
 * 休假类型样式
 */
public class TypeStyle {
    /* 标签背景 */
    private int         tagBackground;
    /* 状态文字色 */
    private ColorStateList textColor;

    /* 休假类型 */
    private int         leaveType;
    /* 内容 */
    private CharSequence     content;

    public int getTagBackground() {
        return tagBackground;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    /**
     * Starts at 0, so a style without the type attribute is filed under key 0, the lookup fallback
     * key.
     */
    public int getLeaveType() {
        return leaveType;
    }

    /**
     * Filled with getString, so any styling in the label text is dropped.
     */
    public CharSequence getContent() {
        return content;
    }

    public void setTagBackground(int tagBackground) {
        this.tagBackground = tagBackground;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }
}
