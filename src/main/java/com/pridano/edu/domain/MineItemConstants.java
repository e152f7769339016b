/*
 * Declares the int constants for "mine" items, currently SETTING with value 1.
 */
package com.pridano.edu.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MineItemConstants {
    /**
     * Source retention means this annotation is dropped at compile time and exists only for
     * source-level checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MineItemState {
    }

    int SETTING = 1;
}
