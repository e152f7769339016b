/*
 * Vertical linear layout manager for the contact list; it holds its fragment and gives child views
 * full width with height fitted to content.
 */
package com.pridano.edu.ui.imcontact;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class ContactLayoutManager extends LinearLayoutManager {
    final IMContactFragment fragment;
    ContactLayoutManager(IMContactFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Rows created without their own layout params take the list's whole width.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
