/*
 * Adds a HashMap index from key to list node on top of SafeIterableMap, so lookups by key,
 * contains and getEntryBefore skip the parent's linear scan. Insertion order and the
 * removal-tolerant iterators still come from the parent's linked list. putIfAbsent and remove
 * update the index together with the list.
 */
package lib.collection;

import java.util.HashMap;
import java.util.Map;

/**
 * hash版安全映射
 */

public class HashSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    /**
     * Holds exactly the keys present in the list, each mapped to its node.
     */
    private HashMap<K, Node<K, V>> mIndex = new HashMap<>();

    /**
     * 查询是否包含指定的key
     *
     * @param key 查询的key
     * @return true包含
     */
    public boolean contains(K key) {
        return mIndex.containsKey(key);
    }

    @Override
    protected Node<K, V> get(K k) {
        return mIndex.get(k);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = get(key);
        if (current != null) {
            return current.mValue;
        }
        // put appends the node and returns it, so the index points at the very node the iterators
        // walk.
        mIndex.put(key, put(key, v));
        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove finds the node through the overridden get, which makes it a hash lookup;
        // the index entry is dropped only after the node is unlinked.
        V removed = super.remove(key);
        mIndex.remove(key);
        return removed;
    }

    /**
     * 返回当前Key上一个Entry
     *
     * @param k 查询的key
     * @return Key之前的Entry
     */
    public Map.Entry<K, V> getEntryBefore(K k) {
        if (contains(k)) {
            // mPrevious is null for the eldest entry, so null comes back both for it and for an
            // absent key.
            return mIndex.get(k).mPrevious;
        }
        return null;
    }
}
