/*
 * An abstract adapter that only keeps the context given at construction, in a public final field,
 * for subclasses to build holders with.
 */
package com.pridano.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter base that keeps the context its holders are inflated with.
 */
public abstract class BaseHolderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;

    public BaseHolderAdapter(Context context) {
        this.context = context;
    }
}
