/*
 * Creates a new DefaultStorageDirectory on every call; nothing is cached.
 */
package app.storage;

import app.storage.impl.DefaultStorageDirectory;

class StorageFactory {

    public static StorageDirectory create() {
        return new DefaultStorageDirectory();
    }

}
