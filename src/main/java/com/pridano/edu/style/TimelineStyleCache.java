/*
 * Parses the timeline styles once from the timelineStyles array resource, keyed by Timeline.Type,
 * and serves them through a shared instance. getStyle loads lazily and falls back to the NORMAL
 * style for null or unknown types.
 */
package com.pridano.edu.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.edu.business.domain.Timeline;

import com.pridano.edu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 时间线样式缓存，避免重复读取
 */
public class TimelineStyleCache {
    private static volatile TimelineStyleCache sInstance;

    private final Context context;

    private final Map<Timeline.Type, TimelineStyle> styles = new HashMap<>();

    private TimelineStyleCache(Context context) {
        // Prefers the application context so the long-lived instance does not hold an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Runs under the instance lock; the isEmpty check makes later calls skip parsing once any
     * style is stored.
     */
    private synchronized void loadStyles() {
        if (styles.isEmpty()) {
            TypedArray ta = context.getResources().obtainTypedArray(R.array.timelineStyles);
            for (int i = 0; i < ta.length(); i++) {
                int resId = ta.getResourceId(i, 0);
                TypedArray styleTa = context.obtainStyledAttributes(resId, R.styleable.Timeline);
                /** 时间线样式 */
                TimelineStyle style = new TimelineStyle();
                for (int j = 0; j < styleTa.getIndexCount(); j++) {
                    int theAttrIndex = styleTa.getIndex(j);
                    switch (theAttrIndex) {
                        case 0: // 文字颜色
                            style.setTextColor(styleTa.getColorStateList(theAttrIndex));
                            break;
                        case 1: // 文字样式
                            style.setTextAppearanceResId(styleTa.getResourceId(theAttrIndex, 0));
                            break;
                        case 2: // 图标
                            style.setIconResId(styleTa.getResourceId(theAttrIndex, 0));
                            break;
                        case 3: // 类型
                            // A missing value is read as -1 before conversion by
                            // Timeline.Type.toType.
                            style.setType(Timeline.Type.toType(styleTa.getInt(theAttrIndex, -1)));
                            break;
                    }
                }

                // Because getType substitutes NORMAL, a style with no type attribute is stored
                // under NORMAL. A later entry with the same type replaces the earlier one.
                if (style.getType() != null)
                    styles.put(style.getType(), style);

                styleTa.recycle();
            }
            ta.recycle();
        }
    }

    /**
     * The whole method is synchronized, so the instance is created only once; contexts passed
     * after that are ignored.
     */
    public static synchronized TimelineStyleCache with(Context context) {
        if (null == sInstance) sInstance = new TimelineStyleCache(context);
        return sInstance;
    }

    public TimelineStyle getStyle(Timeline.Type timelineType) {
        // A null type is treated as NORMAL before lookup.
        Timeline.Type type = null == timelineType ? Timeline.Type.NORMAL : timelineType;
        loadStyles();
        TimelineStyle style = styles.get(type);
        // Falls back to the NORMAL entry; if the resources define no NORMAL style, this returns
        // null.
        return null == style ? styles.get(Timeline.Type.NORMAL) : style;
    }
}
