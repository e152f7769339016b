/*
 * Declares an empty interface; implementing it adds no methods.
 */
package android.framework.storage;

public interface StorageListener {
}
