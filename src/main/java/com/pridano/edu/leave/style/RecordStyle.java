/*
 * Holds the tag background, text color and record type that RecordStyleLoader reads from one leave
 * record style.
 */
package com.pridano.edu.leave.style;

import android.content.res.ColorStateList;

/**
 * 休假，销假记录
 */
public class RecordStyle {
    /* 标签背景 */
    private int         tagBackground;
    /* 文字颜色 */
    private ColorStateList textColor;

    /**
     * 记录类型，默认值
     */
    private int recordType = 2;

    public int getTagBackground() {
        return tagBackground;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    /**
     * Returns 2 unless a style sets the type, so a style without the type attribute is registered
     * under key 2.
     */
    public int getRecordType() {
        return recordType;
    }

    public void setTagBackground(int tagBackground) {
        this.tagBackground = tagBackground;
    }

    public void setRecordType(int status) {
        this.recordType = status;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }
}
