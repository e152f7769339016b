/*
 * Holds one process-wide contact list in a lazily created singleton; callers store a list with
 * setContacts, read it with getContacts and drop it with clear.
 */
package com.pridano.edu.util;

import android.im.repository.domain.BaseContact;

import java.util.ArrayList;
import java.util.List;

public class ContactCache {
    /**
     * volatile lets the double-checked creation in get() publish a fully built instance to other
     * threads.
     */
    private static volatile ContactCache instance;

    private List<BaseContact> contactList;


    private ContactCache() {
    }

    public static ContactCache get() {
        if (instance == null) {
            synchronized (ContactCache.class) {
                if (instance == null) {
                    instance = new ContactCache();
                }
            }
        }
        return instance;
    }

    public void clear() {
        contactList = null;
    }

    public List<BaseContact> getContacts() {
        // Reads the field once, so a concurrent clear() cannot null it between the check and the
        // return; with nothing stored a new empty list is returned.
        List<BaseContact> contacts = this.contactList;
        return contacts == null ? new ArrayList<>() : contacts;
    }

    public void setContacts(List<BaseContact> contacts) {
        this.contactList = contacts;
    }
}
