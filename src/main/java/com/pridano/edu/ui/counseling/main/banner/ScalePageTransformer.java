/*
 * Scales and shifts each page by its position relative to the current one. The centred page is
 * full size, and neighbours shrink toward 0.9 and are pulled inward to close the gaps. The padding
 * ratio and page width are measured on the first call and cached, so later size or padding changes
 * are not picked up.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager切换时的动画
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private ViewPager pager;
    private float translationBase = 0;//切换时图片左右平移量
    private float pageWidth = 0;
    private float paddingRatio = 0;
    private float maxScale = 1, minScale = 0.9f;//图片缩放比例
    private int pageSpacing;

    public ScalePageTransformer(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void transformPage(View page, float position) {
        if (paddingRatio == 0) {
            //页面移动一页时占用的Padding
            float overflow = pager.getPaddingLeft();
            float pageWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            paddingRatio = overflow / pageWidth;
        }
        position = position - paddingRatio;
        if (pageWidth == 0) {
            pageWidth = page.getWidth();
            // With scales 1 and 0.9 and a 1000 px page, translationBase is (2 - 1 - 0.9) * 1000 /
            // 2 = 50, half the width lost by shrinking.
            translationBase = (2 - this.maxScale - this.minScale) * pageWidth / 2;
        }
        if (position <= -1) {//最左边一页
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(translationBase + pageSpacing);
        } else if (position <= 1) {
            // At position 0.5 this adds |1 - 0.5| * 0.1 = 0.05, giving a scale of 0.95. At
            // position 0 the page is full size, and at ±1 it reaches 0.9.
            float scale = Math.abs(1 - Math.abs(position)) * (this.maxScale - this.minScale);
            float x = -translationBase * position;
            if (position <= -0.5) {
                page.setTranslationX(x + pageSpacing * Math.abs(Math.abs(position) - 0.5f) / 0.5f);
            } else if (position <= 0) {
                page.setTranslationX(x);
            } else if (position < 0.5){
                page.setTranslationX(x);
            } else {
                page.setTranslationX(x - pageSpacing * Math.abs(Math.abs(position) - 0.5f) / 0.5f);
            }
            page.setScaleX(this.minScale + scale);
            page.setScaleY(this.minScale + scale);
        } else {//最右边1页
            page.setScaleX(this.minScale);
            page.setScaleY(this.minScale);
            page.setTranslationX(-translationBase - pageSpacing);
        }
    }
}
