/*
 * Null-tolerant list helpers plus a deep copy done by Java serialization.
 */
package com.pridano.edu.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ListUtil {

    /*通过copy进行深复制*/
    public static <T> List<T> deepCopy(List<T> src) {
        // Writes the list to an in-memory byte stream and reads it back, giving new element
        // objects; the list and every element must be Serializable. If writing or reading fails,
        // for example with a NotSerializableException, the stack trace is printed and the original
        // list is returned, not a copy.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<T> dest = (List<T>) in.readObject();
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return src;
    }

    /** 判断列表不为空 */
    public static <T> boolean isNotEmpty(List<T> items) {
        return !isEmpty(items);
    }

    /** 返回列表的大小，如果列表为空，返回0 */
    public static <T> int sizeOf(List<T> items) {
        // A null list counts as empty, so sizeOf(null) is 0.
        return isEmpty(items) ? 0 : items.size();
    }

    /** 判断列表是否为空 */
    public static <T> boolean isEmpty(List<T> items) {
        return items == null || items.isEmpty();
    }

}
