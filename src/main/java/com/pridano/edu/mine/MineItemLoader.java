/*
 * Process-wide cache of two profile lists, personal settings and profile items, each read on first
 * request from its own array resource into a type-keyed SparseArray. with() creates the single
 * instance through double-checked locking on the volatile field. loadItems() is synchronized and
 * skips a list that already has entries.
 */
package com.pridano.edu.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.pridano.edu.R;

public class MineItemLoader {
    private final Context          context;
    /* 个人设置项 */
    private final SparseArray <MineItem> settingItems;
    /* 我的项 */
    private final SparseArray <MineItem> mineItems;

    //单例模式
    private static volatile MineItemLoader instance;

    private MineItemLoader(Context context) {
        this.context = context;

        this.settingItems = new SparseArray<> ();
        this.mineItems = new SparseArray<> ();
    }

    public static MineItemLoader with(Context context) {
        if (instance == null) {
            synchronized (MineItemLoader.class) {
                // Only the context given on the very first call is kept; later calls return the
                // same instance whatever their argument.
                if (instance == null) instance = new MineItemLoader(context);

            }

        }

        return instance;
    }

    /* 读取 */
    private synchronized void loadItems(SparseArray <MineItem> items, int resId) {
        // A list that loaded no entries stays empty and is re-read on the next request.
        if (items.size() < 1) {
            TypedArray array = context.getResources().obtainTypedArray(resId);
            TypedArray array1;
            MineItem item;
            for (int i = 0; i < array.length(); i++) {
                int mineItemId = array.getResourceId(i, 0);
                array1 = context.obtainStyledAttributes(mineItemId, R.styleable.Mine);

                item = new MineItem();
                for (int j = 0; j < array1.getIndexCount(); j++ ) {
                    int index = array1.getIndex(j);
                    switch (index) {
                        case 0:
                            item.content = array1.getText(index);

                            break;
                        case 2:
                            item.type = array1.getInt(index, -1);

                            break;
                        case 1:
                            item.tagBackground = array1.getResourceId(index, 0);

                            break;
                    }
                }

                // type starts at 0, so an entry with no type attribute is stored under key 0; only
                // a type that reads as -1 is skipped.
                if (item.type != -1) items.put(item.type, item);

                array1.recycle();
            }

            array.recycle();
        }
    }

    /**
     * Returns the cached array itself, so callers share it and can alter it.
     */
    public SparseArray<MineItem> getMineItems() {
        // 我的项数组资源
        loadItems(mineItems, R.array.mineItems);

        return mineItems;
    }

    public SparseArray<MineItem> getSettings() {
        // 个人设置项数组资源
        loadItems(settingItems, R.array.mineSettings);

        return settingItems;
    }

}
