/*
 * Builds a fixed list of three notification types with their localized labels at construction, and
 * reports where a given type sits in that list. The list order, types 0, 1 and 3, is the order
 * callers see and the positions that position() returns.
 */
package com.pridano.edu.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class NotifyTypeLoader {
    private final List <NotifyItem> list;

    private Context context;
    
    private NotifyTypeLoader(Context ctx) {
        this.list = new ArrayList <NotifyItem> ();

        this.context = ctx.getApplicationContext();

        clear();

        loadNotifyTypes();
    }
    
    private void loadNotifyTypes() {
        // 通知类型及其显示文字的字符串资源
        list.add(new NotifyItem(0, context.getString(R.string.psy_archive_consult_record)));
        list.add(new NotifyItem(1, context.getString(R.string.psy_archive_activity_record)));
        list.add(new NotifyItem(3, context.getString(R.string.psy_archive_consult_report)));
    }
    
    private void clear() {
        if (!isEmpty()) {
            list.clear();
        }
    }
    
    private int getSize() {
        return list.size();
    }
    
    private boolean isEmpty() {
        return list.isEmpty();
    }

    public static NotifyTypeLoader newInstance(Context ctx) {
        return new NotifyTypeLoader(ctx);
    }
    
    /**
     * Hands out the loader's own list, so a caller's edits change what position() searches.
     */
    public List <NotifyItem> getNotifyTypes() {
        return list;
    }
    
    /**
     * Returns the index of the first entry with the given type, or 0 when none matches; for
     * example, position(3) is 2 and position(2) falls back to 0.
     */
    public int position(int type) {
        if (!isEmpty()) {
            final int size = getSize();
            for (int i = 0; i < size; i ++) {
                if (list.get(i).getNotifyType() == type) return i;
            }
        }
        
        return 0;
    }
    
}
