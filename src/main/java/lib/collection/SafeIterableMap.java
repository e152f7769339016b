/*
 * Implements an insertion-ordered map as a doubly linked list of Node entries from mStart to mEnd
 * whose iterators stay usable while entries are removed. Every iterator handed out is recorded in
 * mIterators, and remove notifies each recorded one through supportRemove before unlinking the
 * node, so it can step past the gap. The ascending and descending iterators fix their end node
 * when created and so skip entries added later, while iteratorWithAdditions reads mStart and mNext
 * live and does visit them. Lookup by key scans the list; subclasses can replace get with an
 * index.
 */
package lib.collection;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * 安全映射
 */

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Eldest and newest nodes; both are null when the map is empty and the same node when it holds
     * one entry.
     */
    private Node<K, V> mStart;
    private Node<K, V> mEnd;
    /**
     * Weak keys let iterators that nothing else references be garbage-collected, after which they
     * no longer receive removal notices.
     */
    private WeakHashMap<SupportRemove<K, V>, Boolean> mIterators = new WeakHashMap<>();
    // 查询映射的大小
    private int mSize = 0;

    public Iterator<Entry<K, V>> descendingIterator() {
        // Starts at the current mEnd and stops at the current mStart, walking mPrevious links.
        DescendingIterator<K, V> iterator = new DescendingIterator<>(mEnd, mStart);
        mIterators.put(iterator, false);
        return iterator;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof SafeIterableMap)) {
            return false;
        }

        // 强转
        SafeIterableMap map = (SafeIterableMap) object;

        // 判断长度是否一样
        if (size() != map.size()) {
            return false;
        }

        // Entries are compared pairwise in insertion order, so two maps with the same pairs added
        // in a different order are not equal.
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator<Entry<K, V>> iterator2 = map.iterator();

        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();

            // Node.equals compares both key and value, and is false for entries of any class other
            // than Node.
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        // With equal sizes both iterators normally end together; if either still has entries the
        // maps differ.
        return !(iterator1.hasNext() || iterator2.hasNext());
    }


    /**
     * 获取给定键对应的条目，如果键不存在，则为空
     *
     * @param k 搜索的key
     * @return key相应的Node条目
     */
    protected Node<K, V> get(K k) {
        // Linear scan from the eldest node, calling equals on each stored key; a null k simply
        // matches nothing under a normal equals.
        Node<K, V> currentNode = mStart;
        while (currentNode != null) {
            if (currentNode.mKey.equals(k)) {
                break;
            }
            currentNode = currentNode.mNext;
        }

        // Null when the loop runs off the end without a match.
        return currentNode;
    }


    @Override
    public Iterator<Entry<K, V>> iterator() {
        // Runs from the current mStart to the current mEnd, both fixed at this moment.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(mStart, mEnd);
        mIterators.put(iterator, false);
        return iterator;
    }

    protected Node<K, V> put(K k, V v) {
        // put always appends without checking for an existing key; putIfAbsent does that check, so
        // calling put directly can store a key twice.
        Node<K, V> newNode = new Node<>(k, v);
        mSize++;

        // On an empty list the new node becomes both mStart and mEnd.
        Node<K, V> temp = mEnd;
        if (temp != null) {
            temp.mNext = newNode;
            newNode.mPrevious = temp;
            mEnd = newNode;
        } else {
            mStart = newNode;
            mEnd = mStart;
        }

        return newNode;
    }

    /**
     * 如果未设置指定的键，请设置该值
     *
     * @param key   要添加的key
     * @param value 要添加的元素
     * @return 已存在的值，不存在时返回null
     */
    public V putIfAbsent(K key, V value) {
        // An existing value is returned and left in place, so this never overwrites.
        Node<K, V> current = get(key);
        if (current != null) {
            return current.mValue;
        }
        put(key, value);
        return null;
    }

    /**
     * 在给定键中删除值，并返回关联值（如果存在）（如果不存在）则返回null
     *
     * @param k 要删除的key
     * @return key对应的值
     */
    public V remove(K k) {
        Node<K, V> toRemove = get(k);

        if (toRemove == null) {
            return null;
        }

        mSize--;
        // Iterators are notified while the node still has its links, since they move off it
        // through mPrevious or mNext.
        if (!mIterators.isEmpty()) {
            for (SupportRemove<K, V> iWithA : mIterators.keySet()) {
                iWithA.supportRemove(toRemove);
            }
        }

        // A missing neighbour means the node was the first or last one, so mStart or mEnd moves
        // instead of a link.
        if (toRemove.mPrevious != null) {
            toRemove.mPrevious.mNext = toRemove.mNext;
        } else {
            mStart = toRemove.mNext;
        }

        if (toRemove.mNext != null) {
            toRemove.mNext.mPrevious = toRemove.mPrevious;
        } else {
            mEnd = toRemove.mPrevious;
        }

        // The removed node's own links are cleared only after every iterator has already moved off
        // it.
        toRemove.mNext = null;
        toRemove.mPrevious = null;

        return toRemove.mValue;
    }

    /**
     * 返回映射的大小
     *
     * @return 大小
     */
    public int size() {
        return mSize;
    }

    /**
     * 返回最先添加的
     *
     * @return 最先添加的
     */
    public Entry<K, V> eldest() {
        return mStart;
    }

    /**
     * 返回最后添加的
     *
     * @return 最后添加的
     */
    public Entry<K, V> newest() {
        return mEnd;
    }

    @Override
    public String toString() {
        // For entries a=1 then b=2 this builds "[a=1, b=2]"; an empty map gives "[]".
        StringBuilder result = new StringBuilder();
        result.append("[");

        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            result.append(iterator.next().toString());
            if (iterator.hasNext()) {
                result.append(", ");
            }
        }

        result.append("]");
        return result.toString();
    }


    /**
     * 返回支持在迭代时添加元素的迭代器
     *
     * @return 迭代器
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        // Registered like the other iterators so that remove can move it back when its current
        // node is unlinked.
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        mIterators.put(iterator, false);
        return iterator;
    }

    /**
     * 迭代器支持添加
     */
    private class IteratorWithAdditions implements Iterator<Entry<K, V>>, SupportRemove<K, V> {
        private Node<K, V> mCurrent;
        /**
         * True until the first next() and again after the first node it stood on is removed; while
         * true, the next element is whatever mStart is at that moment.
         */
        private boolean mBeforeStart = true;

        @Override
        public void supportRemove(Node<K, V> entry) {
            // On removal of the current node it steps back to the predecessor so the following
            // next() lands on the node after the removed one; e.g. at a in a,b, removing a makes
            // it before-start and next() returns b.
            if (entry == mCurrent) {
                mCurrent = mCurrent.mPrevious;
                mBeforeStart = mCurrent == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (mBeforeStart) {
                return mStart != null;
            } else {
                // mNext is read live, so entries appended during iteration are still visited.
                return mCurrent != null && mCurrent.mNext != null;
            }
        }

        @Override
        public Entry<K, V> next() {
            if (mBeforeStart) {
                mBeforeStart = false;
                mCurrent = mStart;
            } else {
                mCurrent = mCurrent != null ? mCurrent.mNext : null;
            }

            return mCurrent;
        }
    }


    /**
     * Callback that remove uses to tell an iterator a node is about to be unlinked.
     */
    interface SupportRemove<K, V> {
        void supportRemove(Node<K, V> entry);
    }


    /**
     * 双向链表节点
     *
     * @param <K> K
     * @param <V> V
     */
    static class Node<K, V> implements Entry<K, V> {
        /**
         * Key and value are final and setValue throws, so an entry's value changes only by
         * removing it and adding it again.
         */
        final K mKey;
        final V mValue;
        Node<K, V> mNext;
        Node<K, V> mPrevious;

        Node(K key, V value) {
            mKey = key;
            mValue = value;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (!(object instanceof Node)) {
                return false;
            }

            Node entry = (Node) object;
            return (mKey.equals(entry.mKey)) && mValue.equals(entry.mValue);
        }

        @Override
        public K getKey() {
            return mKey;
        }

        @Override
        public V getValue() {
            return mValue;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return mKey + "=" + mValue;
        }
    }

    /**
     * mNextNode is what next() returns, null once done; mExpectedEnd is the last node to return,
     * fixed at creation and moved only by removals.
     */
    private static abstract class ListIteratorBase<K, V> implements Iterator<Entry<K, V>>, SupportRemove<K, V> {
        Node<K, V> mExpectedEnd;
        Node<K, V> mNextNode;

        ListIteratorBase(Node<K, V> start, Node<K, V> expectedEnd) {
            mExpectedEnd = expectedEnd;
            mNextNode = start;
        }

        private Node<K, V> computeNext() {
            // Stops after the end node has been returned; a null end means the range has emptied.
            if (mNextNode == mExpectedEnd || mExpectedEnd == null) {
                return null;
            }
            return forward(mNextNode);
        }

        @Override
        public void supportRemove(Node<K, V> entry) {
            // When the removed node is both the next and the last one, nothing is left to return,
            // so both are cleared.
            if (mExpectedEnd == entry && entry == mNextNode) {
                mNextNode = null;
                mExpectedEnd = null;
            }

            // A removed end moves one step back against the walk, so iteration stops before the
            // gap; this runs before the next-node check so computeNext compares against the new
            // end.
            if (mExpectedEnd == entry) {
                mExpectedEnd = backward(mExpectedEnd);
            }

            // Trace for a,b,c ascending with next b and end c: removing b gives computeNext
            // forward(b) = c; removing c instead moves the end to b and leaves next at b.
            if (mNextNode == entry) {
                mNextNode = computeNext();
            }
        }

        @Override
        public boolean hasNext() {
            return mNextNode != null;
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> result = mNextNode;
            mNextNode = computeNext();
            return result;
        }

        /**
         * forward moves in the iteration direction; backward moves against it and is used only to
         * pull the end back.
         */
        abstract Node<K, V> forward(Node<K, V> entry);

        abstract Node<K, V> backward(Node<K, V> entry);
    }

    static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> entry) {
            return entry.mNext;
        }

        @Override
        Node<K, V> backward(Node<K, V> entry) {
            return entry.mPrevious;
        }
    }


    /**
     * Swaps the link directions of the ascending walk, so the same base logic runs from newest to
     * oldest.
     */
    private static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> entry) {
            return entry.mPrevious;
        }

        @Override
        Node<K, V> backward(Node<K, V> entry) {
            return entry.mNext;
        }
    }
}
