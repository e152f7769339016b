package app.paging.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Simple {@link android.support.v7.widget.RecyclerView.ViewHolder} implementation
 * which inflates its item view from a layout resource.
 */
public abstract class FooterViewHolder extends RecyclerView.ViewHolder
{

    public FooterViewHolder(Context context, ViewGroup parent, int layoutResId)
    {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        super(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }
}
