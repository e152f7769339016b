/*
 * Both constructors inflate the layout without attaching it, leaving RecyclerView to add the view,
 * and then let ButterKnife bind the annotated fields against itemView.
 */
package com.pridano.edu.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Holder that inflates its layout into parent (not attached) and binds its views at construction,
 * so subclasses can use bound fields in their own constructors.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutRes) {
        // Passing parent gives the layout's root its LayoutParams, while false leaves attaching to
        // RecyclerView.
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        // Uses the parent's context, so the parent's theme applies to the inflated layout.
        this(parent.getContext(), parent, layoutRes);
    }
}
