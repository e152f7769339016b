/*
 * Gives typed holders a base whose no-argument constructor hands null and 0 to the parent holder.
 */
package com.pridano.edu.ui.mine;

import com.pridano.edu.ui.adapter.BaseViewHolder;

abstract class AbstractHolder<T extends Object> extends BaseViewHolder {
    protected AbstractHolder(){
        super(null, 0);
    }
}
