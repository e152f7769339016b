/*
 * Holds lists of views keyed by string; clear empties the map, dropping its references to every
 * cached list at once.
 */
package app.statusbar;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视图缓存
 */

public class ViewGroupCache {
    // 视图集合
    private final Map<String, List<View>> viewsByTag = new HashMap<>();


    /**
     * 清除所有缓存的视图
     */
    public void clear() {
        viewsByTag.clear();
    }

}
