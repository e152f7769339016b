/*
 * Abstract RecyclerView adapter whose view holders must extend FooterViewHolder.
 */
package app.paging.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class FooterAdapter<FH extends FooterViewHolder> extends RecyclerView.Adapter<FH>
{

    public FooterAdapter()
    {
        super();
    }
}
