/*
 * Horizontal chooser of family styles for FamilyAddFragment. headTypes holds the styles in a
 * SparseArray, items holds the rows the RecyclerView shows, and selectedPosition marks the row
 * drawn with the selected overlay. Each bind hands the fragment, the row item, the current
 * selection and the click listener to the holder, so a selection change only appears after a
 * rebind. destroy() undoes the observer registration made in the constructor and drops the items
 * and the listener.
 */
package com.pridano.edu.ui.circle.add;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.styles.family.FamilyStyle;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class FamilyAddAdapter extends BaseHolderAdapter<FamilyAddAdapter.FamilyViewHolderBase> {

    private final Context context;
    final List<FamilyItem> items = new ArrayList<>();
    private final Fragment fragment;

    /**
     * Replaced wholesale by setHeadTypes(). While it is empty, getDefaultType() returns null and
     * setSelectedPosition() ignores calls.
     */
    SparseArray<FamilyStyle> headTypes = new SparseArray<>();
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    private int selectedPosition = 0;
    private ItemClickListener itemClickListener;
    private final RecyclerView.AdapterDataObserver dataObserver = new FamilyItemsObserver(this);

    FamilyAddAdapter(Context context, Fragment f) {
        super(context);
        this.context = context;
        this.fragment = f;
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Span size for the row at position, taken from its item; a FamilyTypeItem always gives 1.
     */
    int getSpanSize(int position) {
        return items.get(position).getSpanCol();
    }

    void setSelectedPosition(int selectedPosition) {
        // Nothing changes while no styles are loaded or when the position is already selected.
        // Otherwise the whole list rebinds, so the old row hides its overlay and the new one shows
        // it. Example: with 0 selected, a call with 2 rebinds rows 0 and 2 with the new value.
        if (headTypes.size() > 0 && selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }


    ///////////////////////////////////////

    public void destroy() {
        unregisterAdapterDataObserver(dataObserver);

        items.clear();
        itemClickListener = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public FamilyViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1, the type every FamilyTypeItem reports, builds a holder; any other type
        // gives null.
        switch (viewType) {
            case 1:
                return new FamilyHolder(context, parent);

            default:
                break;
        }
        return null;
    }

    FamilyStyle getDefaultType() {
        if (headTypes.size() > 0) {
            // SparseArray.get looks up key 0, not the first entry, so styles with nothing stored
            // under key 0 yield null.
            return headTypes.get(0);
        }
        return null;
    }

    void setHeadTypes(SparseArray<FamilyStyle> list) {
        // Only stores the reference and sends no notification, so the caller must call
        // notifyDataSetChanged(), as FamilyAddFragment does.
        this.headTypes = list;
    }

    @Override
    public void onBindViewHolder(FamilyViewHolderBase holder, int position) {
        holder.bind(this.fragment, items.get(position), selectedPosition, itemClickListener);
    }

    void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ///////////////////////////////////////////

    interface ItemClickListener {
        void onItemClick(View view, int adapterPosition, FamilyStyle styleItem);
    }

    public interface FamilyItem {
        int getSpanCol();

        int getViewType();
    }

    static class FamilyTypeItem implements FamilyItem {

        private final FamilyStyle headType;

        FamilyTypeItem(FamilyStyle headType) {
            this.headType = headType;
        }

        @Override
        public int getSpanCol() {
            return 1;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    public static abstract class FamilyViewHolderBase<II extends FamilyItem> extends BaseViewHolder {

        FamilyViewHolderBase(Context context, ViewGroup parent, int layoutResId) {
            super(context, parent, layoutResId);
        }

        public abstract void bind(final Fragment fragment, II item, final int selectedPosition, ItemClickListener itemActionCallback);
    }

    public static class FamilyHolder extends FamilyViewHolderBase<FamilyTypeItem> {

        ImageView imgHeader;
        ImageView imgHeaderSelected;
        TextView txtName;

        FamilyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_circle_head_type);
        }

        @Override
        public void bind(final Fragment fragment, FamilyTypeItem item, final int selectedPosition, ItemClickListener itemActionCallback) {
            Context ctx = fragment.getContext();
            final FamilyStyle familyItem = item.headType;

            imgHeader.setImageResource(familyItem.getImage());
            txtName.setText(familyItem.getAlias());

            // Compares the holder's current adapter position with the selection passed in at bind
            // time.
            imgHeaderSelected.setVisibility(getAdapterPosition() == selectedPosition ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new FamilyHolderClickListener(this, itemActionCallback, familyItem));
        }
    }
}
