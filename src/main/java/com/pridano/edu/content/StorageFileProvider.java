/*
 * A file provider whose path strategy maps two root names, gallery and app, to the locations
 * returned by ca.d and ca.e.
 */
package com.pridano.edu.content;

import android.support.core.ca;

public class StorageFileProvider extends BaseFileProvider {

    @Override
    protected PathStrategy createPathStrategy(String authority) {
        final SimplePathStrategy strategy = new SimplePathStrategy(authority);
        strategy.addRoot("gallery", ca.d(getContext()));
        strategy.addRoot("app", ca.e(getContext()));
        return strategy;
    }

}
