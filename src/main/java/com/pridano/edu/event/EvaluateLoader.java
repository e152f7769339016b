/*
 * Builds a type-keyed table of EvaluateItem objects from the psyEvaluateStyles array resource and
 * hands out one entry per type. Each with() call creates a fresh loader with an empty table. The
 * first get() fills it through loadItems(), and later get() calls on the same loader reuse it.
 */
package com.pridano.edu.event;

import android.support.v4.util.SparseArrayCompat;

import android.content.Context;
import android.content.res.TypedArray;

import com.pridano.edu.R;

public class EvaluateLoader {
    private SparseArrayCompat <EvaluateItem> evaluateItems;
    
    private Context context;
    
    private EvaluateLoader(Context ctx) {
        evaluateItems = new SparseArrayCompat <EvaluateItem> ();
        
        this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
    
    private synchronized void loadItems() {
        // The size check makes loading happen once per loader, but an array that yields no entries
        // is re-read on every get().
        if (evaluateItems.size() == 0) {
            // 评价项数组资源
            TypedArray array = context.getResources().obtainTypedArray(R.array.psyEvaluateStyles);
            TypedArray array1;
            EvaluateItem item;
            for (int i = 0; i < array.length(); i++) {
                int arrayId = array.getResourceId(i, 0);
                array1 = context.obtainStyledAttributes(arrayId, R.styleable.Evaluate);
                item = new EvaluateItem();
                for (int j = 0; j < array1.getIndexCount(); j++) {
                    int index = array1.getIndex(j);
                    
                    // Case numbers are attribute positions within R.styleable.Evaluate; only type
                    // and resource id are read, so alias and drawable stay null.
                    switch (index) {
                        case 1:
                            item.setType(array1.getInt(index, 0));
                            
                            break;
                        case 0:
                            item.setResId(array1.getResourceId(index, 0));
                            
                            break;
                    }
                    
                }
                
                evaluateItems.put(item.getType(), item);
                
                array1.recycle();
            }
            
            array.recycle();
        }
    }
    
    public synchronized static EvaluateLoader with(Context ctx) {
        return new EvaluateLoader(ctx);
    }
    
    /* 获取 */
    public EvaluateItem get(int type) {
        loadItems();
        
        EvaluateItem item = evaluateItems.get(type);
        
        // With types 0 and 2 loaded, get(5) returns the type-0 item; the result is null only when
        // key 0 is missing too.
        if (item == null) item = evaluateItems.get(0);
        
        return item;
    }
    
}
