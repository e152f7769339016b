/*
 * Pairs a notification type code with its display text; the no-argument constructor leaves the
 * alias null and the type 0.
 */
package com.pridano.edu.event;

public class NotifyItem {
    private CharSequence alias;
    private int notifyType;

    public NotifyItem() {}
    
    public NotifyItem(int notifyType, CharSequence alias) {
        this.notifyType = notifyType;
        this.alias = alias;
    }

    public CharSequence getAlias() {
        return alias;
    }

    public int getNotifyType() {
        return notifyType;
    }

}
