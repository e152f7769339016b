/*
 * Holds the tag background resource, text color and approval status that ApprovalStyleLoader reads
 * from one style.
 */
package com.pridano.edu.leave.style;

import android.content.res.ColorStateList;

/**
 * 审批状态样式
 */
public class ApprovalStyle {
    /* 标签背景 */
    private int  tagBackground;
    /* 状态文字色 */
    private ColorStateList textColor;

    /* 审批状态，默认值 */
    private int  approvedStatus = 3;

    /**
     * Stays 3 unless the style sets a status, so the loader files styles without that attribute
     * under key 3.
     */
    public int getApprovedStatus() {
        return approvedStatus;
    }

    public int getTagBackground() {
        return tagBackground;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setApprovedStatus(int approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

    public void setTagBackground(int tagBackground) {
        this.tagBackground = tagBackground;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

}
