/*
 * Plain holder for one evaluation or psychological-event entry read from styled resources: a
 * resource id, a drawable, a display alias and an integer type that the loaders use as their
 * lookup key.
 */
package com.pridano.edu.event;

import android.graphics.drawable.Drawable;

public class EvaluateItem {
    private Drawable     drawable;
    
    private CharSequence alias;
    private int resId;
    /**
     * Defaults to 0, so an entry with no type attribute is filed under key 0, which is also the
     * loaders' fallback key.
     */
    private int type;
    
    public int getResId() {
        return resId;
    }
    
    public Drawable getDrawable() {
        return drawable;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setAlias(CharSequence alias) {
        this.alias = alias;
    }
    
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
