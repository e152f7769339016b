/*
 * Drives the RecyclerView of the leave details screen. Each row is an AdapterItem, and its
 * getViewType value picks one of six holder classes in onCreateViewHolder. onBindViewHolder then
 * hands that holder the row, the owning fragment and the callback set through setCallBack. Rows
 * live in items, and setLeaveDetails only stores the details. The constructor registers a
 * LeaveDetailsObserver, so data-change notifications also reach it. Holders read the adapter's
 * context through LeaveDetailsAdapter.this, so they can only be created by an adapter instance.
 */
package com.pridano.edu.ui.leave.details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.edu.business.domain.leave.LeaveDetails;
import android.edu.business.domain.leave.LeaveSick;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.leave.style.ApprovalStyle;
import com.pridano.edu.leave.style.ApprovalStyleLoader;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

/**
 * 请假详情：适配器
 */

public class LeaveDetailsAdapter extends BaseHolderAdapter<LeaveDetailsAdapter.ItemHolder> {
    /**
     * Backs getItemCount and getItemViewType: list position n is row n. No method of this class
     * adds to it.
     */
    List<AdapterItem> items = new ArrayList<>();
    LeaveDetails leaveDetails;
    Context context;
    private Fragment fragment;
    private LeaveCallBack callBack;

    public LeaveDetailsAdapter(Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
        this.context = context;
        // dataObserver is never null here, because field initializers run after super(context) and
        // before the rest of the constructor body.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * getText keeps any styling in the string resource, which getString would drop.
     */
    final CharSequence getText(int resId) {
        return context.getResources().getText(resId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType that onCreateViewHolder receives, so each item's
        // getViewType must match a case there.
        return items.get(position).getViewType();
    }

    public void setCallBack(LeaveCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLeaveDetails(LeaveDetails details) {
        this.leaveDetails = details;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cases 0 to 5 match getViewType of ApprovalItem, DefaultItem, SymptomItem, RemarkItem,
        // EmptyItem and CancelItem, in that order. Any other value leaves holder null.
        ItemHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ApprovalHolder(context, parent);
                break;
            case 1:
                holder = new DefaultHolder(context, parent);
                break;
            case 2:
                holder = new SymptomHolder(context, parent);
                break;
            case 3:
                holder = new RemarkHolder(context, parent);
                break;
            case 4:
                holder = new EmptyHolder(context, parent);
                break;
            case 5:
                holder = new CancelHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Each holder receives the row as its own item type, so a row whose view type differs from
        // its holder's class throws ClassCastException inside bind.
        holder.bind(fragment, items.get(position), callBack);
    }

    /**
     * Base class for the row holders: BaseViewHolder receives the row layout, and bind fills the
     * views from an item of type T. The private constructor limits subclasses to classes nested in
     * this adapter.
     */
    public static abstract class ItemHolder<T extends AdapterItem> extends BaseViewHolder {

        private ItemHolder(Context context, ViewGroup parent, int resource) {
            super(context, parent, resource);
        }

        public abstract void bind(Fragment fragment, T item, LeaveCallBack callBack);
    }

    /**
     * Approval status row. type is the key passed to ApprovalStyleLoader for both the icon
     * background and the text color, and type 2 also hides the description.
     */
    static class ApprovalItem implements AdapterItem {

        private int type;
        private String description;
        private String approvalText;

        ApprovalItem(String approvalText, String description, int type) {
            this.approvalText = approvalText;
            this.type = type;
            this.description = description;
        }

        int getIcon(Context context) {
            return getApprovalStatus(context).getTagBackground();
        }

        ColorStateList getStatusColor(Context context) {
            return getApprovalStatus(context).getTextColor();
        }

        ApprovalStyle getApprovalStatus(Context context) {
            return ApprovalStyleLoader.with(context).get(type);
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * Title-and-content row. type defaults to -1, and only 0 or 1 change the content color and the
     * row background.
     */
    public static class DefaultItem implements AdapterItem {
        public CharSequence title;
        public int type = -1;
        public String content;

        /**
         * Starts from palette_text_primary and overrides it only for type 0 or 1. For example, the
         * default -1 keeps the primary color.
         */
        int getTextColor(Context context) {
            int color = getColor(context, R.color.palette_text_primary);
            if (type == 0) {
                color = getColor(context, R.color.leave_details_sick);
            } else if (type == 1) {
                color = getColor(context, R.color.leave_details_thing);
            }
            return color;
        }

        int getBackground() {
            return R.drawable.bg_solid_white;
        }

        int getColor(Context context, int resId) {
            return ContextCompat.getColor(context, resId);
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * Row holding a heading and the LeaveSick entries that SymptomHolder shows as labels or tags.
     */
    class SymptomItem implements AdapterItem {
        private List<LeaveSick> sickList;
        private CharSequence symptom;

        SymptomItem(CharSequence symptom, List<LeaveSick> sicks) {
            this.symptom = symptom;
            this.sickList = sicks;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    /**
     * type picks the heading: 1 gives leave_details_title and 0 gives leave_remarks. Any other
     * value makes getTitle return null, and setText then shows an empty title.
     */
    class RemarkItem implements AdapterItem {
        int type;
        String reason;

        RemarkItem(int type, String reason) {
            this.type = type;
            this.reason = reason;
        }

        String getTitle(Context context) {
            String title = null;
            if (type == 1) {
                title = context.getString(R.string.leave_details_title);
            } else if (type == 0) {
                title = context.getString(R.string.leave_remarks);
            }
            return title;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    class EmptyItem implements AdapterItem {
        @Override
        public int getViewType() {
            return 4;
        }
    }

    class CancelItem implements AdapterItem {

        @Override
        public int getViewType() {
            return 5;
        }
    }

    protected class CancelHolder extends ItemHolder<CancelItem> {
        Button btnCancel;

        private CancelHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_leave_details_cancel);
        }

        @Override
        public void bind(Fragment fragment, CancelItem item, LeaveCallBack callBack) {
            // A new listener replaces any earlier one each time a recycled holder is bound. It
            // receives this holder and the callback the fragment passed in.
            btnCancel.setOnClickListener(new CancelClickListener(this, callBack));
        }
    }

    protected class EmptyHolder extends ItemHolder<EmptyItem> {

        View viewEmpty;

        private EmptyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_leave_empty);
        }

        @Override
        public void bind(Fragment fragment, EmptyItem item, LeaveCallBack callBack) {
            // RecyclerView.LayoutParams takes pixels, so the spacer is 36 pixels tall at every
            // density and as wide as its parent.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    36);
            viewEmpty.setLayoutParams(params);
        }
    }

    protected class RemarkHolder extends ItemHolder<RemarkItem> {

        TextView txtTitle;
        TextView txtContent;

        private RemarkHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_leave_details_remark);
        }

        @Override
        public void bind(Fragment fragment, RemarkItem item, LeaveCallBack callBack) {
            txtTitle.setText(item.getTitle(LeaveDetailsAdapter.this.context));
            txtContent.setText(item.reason);
        }
    }

    protected class SymptomHolder extends ItemHolder<SymptomItem> {

        TextView txtSymptom;
        LinearLayout leaveLabelLayout;
        TagFlowLayout leaveFlowLayout;

        protected SymptomHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_leave_details_symptom);
        }

        /**
         * Shows the flow layout and gives it a new SickTagAdapter over the list on every call.
         */
        private void showFlowTags(List<LeaveSick> items) {
            setLabelVisible(true);
            SickTagAdapter adapter = new SickTagAdapter(LeaveDetailsAdapter.this.context, items, leaveFlowLayout);
            leaveFlowLayout.setAdapter(adapter);
        }

        /**
         * Removes the previous labels first, so a recycled holder does not keep labels from an
         * earlier row. Null entries add no label.
         */
        private void showLabelViews(List<LeaveSick> itemList) {
            LayoutInflater inflater = LayoutInflater.from(LeaveDetailsAdapter.this.context);
            setLabelVisible(false);
            leaveLabelLayout.removeAllViews();
            for (LeaveSick sick : itemList) {
                TextView textView = (TextView) inflater
                        .inflate(R.layout.cell_leave_details_label, leaveLabelLayout, false);
                if (sick != null) {
                    textView.setText(sick.sickName);
                    leaveLabelLayout.addView(textView);
                }
            }
        }

        /**
         * true shows the flow layout and hides the label row; false does the reverse. After each
         * call exactly one of the two is visible.
         */
        private void setLabelVisible(boolean visible) {
            leaveLabelLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
            leaveFlowLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(Fragment fragment, SymptomItem item, LeaveCallBack callBack) {
            txtSymptom.setText(item.symptom);
            List<LeaveSick> sicks = item.sickList;
            if (sicks != null) {
                // Lists of up to two entries go in the label row, and longer lists go in the flow
                // layout. For example, 2 entries give two labels, while 3 give a SickTagAdapter.
                if (sicks.size() <= 2) {
                    showLabelViews(sicks);
                } else {
                    showFlowTags(sicks);
                }
            }
        }
    }

    protected class DefaultHolder extends ItemHolder<DefaultItem> {

        RelativeLayout defaultLayout;
        TextView txtTitle;
        TextView txtContent;

        public DefaultHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_leave_details_default);
        }

        @Override
        public void bind(Fragment fragment, DefaultItem item, LeaveCallBack callBack) {
            // Only rows of type 0 or 1 get the white background; other types leave the background
            // unchanged.
            if (item.type == 1 || item.type == 0) {
                defaultLayout.setBackgroundResource(item.getBackground());
            }
            txtTitle.setText(item.title);
            txtContent.setText(item.content);
            txtContent.setTextColor(item.getTextColor(LeaveDetailsAdapter.this.context));
        }
    }

    protected class ApprovalHolder extends ItemHolder<ApprovalItem> {
        ImageView imgApproval;
        TextView txtLeaveApproval;
        TextView txtDescription;

        private ApprovalHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_leave_details_approval);
        }

        @Override
        public void bind(Fragment fragment, ApprovalItem item, LeaveCallBack callBack) {
            imgApproval.setImageResource(item.getIcon(LeaveDetailsAdapter.this.context));
            txtLeaveApproval.setText(item.approvalText);
            txtLeaveApproval.setTextColor(item.getStatusColor(LeaveDetailsAdapter.this.context));
            // The description shows only when it is non-null and non-empty and the type is not 2.
            // Otherwise the view is GONE and takes no space.
            if (item.type != 2 && !TextUtils.isEmpty(item.description)) {
                txtDescription.setVisibility(View.VISIBLE);
                txtDescription.setText(item.description);
            } else {
                txtDescription.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created during instance initialization, before the constructor body registers it.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new LeaveDetailsObserver(this);

    public interface AdapterItem {
        /**
         * View type for RecyclerView.
         */
        int getViewType();
    }

    /**
     * The fragment supplies this through setCallBack, each holder receives it in bind, and
     * CancelHolder passes it to CancelClickListener.
     */
    interface LeaveCallBack {
        void onDataChanged();
    }

}
