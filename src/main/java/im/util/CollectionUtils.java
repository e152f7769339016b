/*
 * Null-safe emptiness check for lists: null and an empty list both count as empty.
 */
package im.util;

import java.util.List;

public class CollectionUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
