package app.support.util.collection;

/**
 * 值缓存
 */
public class ValueCache<T> {
}
