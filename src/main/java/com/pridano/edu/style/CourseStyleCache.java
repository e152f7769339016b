/*
 * Lazily reads course styles from the courseStyles array resource into a map keyed by type, and
 * shares one instance across the app. The first get() call does the parsing. Later calls reuse the
 * map as long as it is not empty.
 */
package com.pridano.edu.style;

import android.content.Context;
import android.content.res.TypedArray;

import com.pridano.edu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程样式缓存
 */
public class CourseStyleCache {
    private static volatile CourseStyleCache instance;

    private final Context context;

    private final Map<String, CourseStyle> styles = new HashMap<>();

    private CourseStyleCache(Context context) {
        // Holds the application context when one is available, so the singleton does not keep the
        // first caller's Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so that two first callers cannot parse twice into the same map. If no style has
     * a type the map stays empty, and every get() parses again.
     */
    private synchronized void loadStyles() {
        if (styles.isEmpty()) {
            TypedArray ta = context.getResources().obtainTypedArray(R.array.courseStyles);
            for (int i = 0; i < ta.length(); i++) {
                int resId = ta.getResourceId(i, 0);
                TypedArray styleTa = context.obtainStyledAttributes(resId, R.styleable.Course);
                /** 课程样式 */
                CourseStyle style = new CourseStyle();
                for (int j = 0; j < styleTa.getIndexCount(); j++) {
                    int theAttrIndex = styleTa.getIndex(j);
                    // Indices are positions within R.styleable.Course: 0 is the icon, 1 the type;
                    // other attributes are ignored.
                    switch (theAttrIndex) {
                        case 0: // 图标
                            style.setIconResId(styleTa.getResourceId(theAttrIndex, 0));
                            break;
                        case 1: // 类型
                            style.setType(styleTa.getString(theAttrIndex));
                            break;
                    }
                }

                // Styles without a type are dropped. When two entries share a type, the later one
                // replaces the earlier.
                if (style.getType() != null)
                    styles.put(style.getType(), style);

                styleTa.recycle();
            }
            ta.recycle();
        }
    }

    public static CourseStyleCache with(Context context) {
        // Double-checked locking on the volatile field. Only the first caller's context is used;
        // later contexts are ignored.
        if (null == instance) {
            synchronized (CourseStyleCache.class) {
                if (null == instance)
                    instance = new CourseStyleCache(context);
            }
        }

        return instance;
    }

    /**
     * Returns null for an unknown or null type, because HashMap allows a null key lookup.
     */
    public CourseStyle get(String type) {
        loadStyles();
        return styles.get(type);
    }
}
