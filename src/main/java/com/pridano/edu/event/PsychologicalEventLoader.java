/*
 * Builds a type-keyed table of EvaluateItem objects from the psyEventStyles array resource.
 * Resource id, alias, drawable and type come from each style's PsychologicalEvent attributes.
 * Every with() call returns a new loader. Loading runs lazily on the first get() and is guarded by
 * the empty check, so later lookups on the same loader reuse the table.
 */
package com.pridano.edu.event;

import android.support.v4.util.SparseArrayCompat;

import android.content.Context;
import android.content.res.TypedArray;

import com.pridano.edu.R;

public class PsychologicalEventLoader {
    private SparseArrayCompat <EvaluateItem> psychologicalEvents;
    
    private Context context;
    
    private PsychologicalEventLoader(Context ctx) {
        psychologicalEvents = new SparseArrayCompat <EvaluateItem> ();
        
        // Prefers the application context and falls back to the given context when that is null.
        this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
    
    private synchronized void loadItems() {
        if (psychologicalEvents.size() == 0) {
            // 心理事件数组资源
            TypedArray array = context.getResources().obtainTypedArray(R.array.psyEventStyles);
            TypedArray array1;
            EvaluateItem item;
            for (int i = 0; i < array.length(); i++) {
                int evaluateId = array.getResourceId(i, 0);
                array1 = context.obtainStyledAttributes(evaluateId, R.styleable.PsychologicalEvent);
                item = new EvaluateItem();
                for (int j = 0; j < array1.getIndexCount(); j++) {
                    int index = array1.getIndex(j);
                    
                    // Case numbers are attribute positions within R.styleable.PsychologicalEvent;
                    // only indices actually set in the style are visited.
                    switch (index) {
                        case 0:
                            item.setResId(array1.getResourceId(index, 0));
                            
                            break;
                        case 1:
                            item.setAlias(array1.getText(index));
                            
                            break;
                        case 3:
                            item.setType(array1.getInt(index, 0));
                            
                            break;
                        case 2:
                            item.setDrawable(array1.getDrawable(index));
                            
                            break;
                    }
                    
                }
                
                // A style with no type attribute lands under key 0, the same key get() uses as its
                // fallback; a repeated type replaces the earlier entry.
                psychologicalEvents.put(item.getType(), item);
                
                array1.recycle();
            }
            
            array.recycle();
        }
    }
    
    public synchronized static PsychologicalEventLoader with(Context ctx) {
        return new PsychologicalEventLoader(ctx);
    }

    /* 获取 */
    public EvaluateItem get(int type) {
        loadItems();
        
        EvaluateItem item = psychologicalEvents.get(type);
        
        // If types 0, 1 and 2 are loaded, get(9) returns the type-0 event; the result is null only
        // when key 0 is absent as well.
        if (item == null) item = psychologicalEvents.get(0);
        
        return item;
    }
    
}
