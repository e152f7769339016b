/*
 * RecyclerView adapter for a student's leave records. Records come in through updateRecords or
 * setData and are grouped into recordsByDate by the year-month of their start time. The rows on
 * screen are whatever AdapterItem objects sit in items. Each item's getViewType number picks a
 * holder class in onCreateViewHolder, and onBindViewHolder hands that holder the fragment, the
 * item and the click callback. The constructor registers a data observer, and destroy removes it.
 */
package com.pridano.edu.ui.leave.record;

import android.content.Context;
import android.content.res.ColorStateList;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.leave.LeaveRecord;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import com.pridano.edu.R;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.leave.style.RecordStyle;
import com.pridano.edu.leave.style.RecordStyleLoader;
import com.pridano.edu.leave.style.TypeStyle;
import com.pridano.edu.leave.style.TypeStyleLoader;
import com.pridano.edu.ui.message.ItemClickListener;
import com.pridano.edu.util.DateFormatUtil;

public class LeaveRecordAdapter extends BaseHolderAdapter<LeaveRecordAdapter.ItemHolder> {

    /**
     * The dataObserver field initializer has already run when this body executes, because instance
     * initializers run right after the super call, so registration never receives null.
     */
    LeaveRecordAdapter(Context context,Fragment fragment,Student selectedStudent){
        super(context);
        mContext = context;
        mFragment = fragment;
        this.student = selectedStudent;
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Every row implements this, and the number it returns must match a case in
     * onCreateViewHolder.
     */
    public interface AdapterItem {
        int getViewType();
    }

    public static class PlaceholderItem implements AdapterItem {

        PlaceholderItem(){
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * Footer row with view type 2; canLoadMore decides whether the footer shows the spinner and
     * loading text or the empty text.
     */
    public static class FooterItem implements AdapterItem {

        private boolean canLoadMore;

        FooterItem(boolean canLoadMore){
            this.canLoadMore = canLoadMore;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    /**
     * With canLoadMore true, the holder shows the progress bar and the loading text and sets a
     * click listener built from the callback and the item. With false, it hides the bar and shows
     * the empty footer text without setting a listener.
     */
    public class FooterLoadingHolder extends ItemHolder<FooterItem> {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.txtMore)
        TextView txtMore;

        FooterLoadingHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_footer);
        }

        @Override
        public void bind(Fragment fragment,FooterItem data, @Nullable ItemClickListener callback) {
            progressBar.setVisibility(data.canLoadMore ? View.VISIBLE : View.GONE);
            if (!data.canLoadMore) {
                txtMore.setText(R.string.base_footer_empty);
            } else {
                txtMore.setText(R.string.base_footer_loading);
                itemView.setOnClickListener(new FooterLoadingClickListener(this, callback, data));
            }
        }
    }

    /**
     * Date header row with view type 3; DateHolder shows its string as is.
     */
    public static class DateItem implements AdapterItem {

        private String date;

        DateItem(String date) {
            this.date = date;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    public static class SpacerItem implements AdapterItem {

        SpacerItem() {
        }

        @Override
        public int getViewType() {
            return 5;
        }
    }

    /**
     * Record row with view type 4, wrapping one LeaveRecord and its student, who may be null.
     * Every style, colour and drawable lookup reads mContext, which stays null until setContext is
     * called, so RecordHolder.bind sets it first.
     */
    public static class RecordItem implements AdapterItem {

        private LeaveRecord leaveRecord;
        private Student student;
        private Context mContext;

        RecordItem(LeaveRecord leaveRecord,Student student) {
            this.leaveRecord = leaveRecord;
            this.student = student;
        }

        LeaveRecord getRecord() {
            return leaveRecord;
        }

        /**
         * updateApprovalStatus sets approvedStatus to 3 for a cancelled record, so the style
         * looked up here follows that change.
         */
        RecordStyle approvalStyle() {
            return approvalStyleOf(leaveRecord.approvedStatus);            // 审核状态
        }

        ColorStateList approvalTextColor() {
            return approvalStyle().getTextColor();
        }

        CharSequence typeText() {
            TypeStyle typeStyle = typeStyle();
            return typeStyle.getContent();
        }

        ColorStateList typeTextColor() {
            return typeStyle().getTextColor();
        }

        String name() {
            return hasNoStudent() ? "":student.fullName;
        }

        Drawable background() {
            return ContextCompat.getDrawable(mContext, approvalStyle().getTagBackground());
        }

        Drawable typeIcon(){ return ContextCompat.getDrawable(mContext, typeStyle().getTagBackground()); }

        /**
         * Uses the boy image unless a student is set with a non-null gender other than MALE. For
         * example, a student whose gender is null still gets ic_avatar_student.
         */
        int avatarResId() {
            int defaultID = R.drawable.ic_avatar_student;
            if (!hasNoStudent() && student.gender != null && student.gender != Gender.MALE) {
                defaultID = R.drawable.ic_avatar_student_girl;
            }
            return defaultID;
        }

        boolean hasNoStudent(){
            return null == student;
        }

        String avatarUrl() {
            return hasNoStudent() ? "":student.avatarURL;
        }


        String startTime() {
            return (DateFormatUtil.formatMonthDayTime(leaveRecord.startTime));
        }

        String endTimeText() {
            return (DateFormatUtil.formatMonthDayTime(leaveRecord.endTime));
        }

        TypeStyle typeStyle() {
            return TypeStyleLoader.with(mContext).get(leaveRecord.leaveType);
        }

        @Override
        public int getViewType() {
            return 4;
        }

        RecordStyle approvalStyleOf(int style){
            return RecordStyleLoader.with(mContext).get(style);
        }

        void setContext(Context context){
            mContext = context;
        }
    }

    public class RecordHolder extends ItemHolder<RecordItem> {
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.imgHeader)
        ImageView imgHeader;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtApproval)
        TextView txtApproval;
        @BindView(R.id.txtName)
        TextView txtName;

        RecordHolder(Context context,ViewGroup parent) {
            super(context,parent,R.layout.item_leave_record);
        }

        @Override
        public void bind(Fragment fragment,RecordItem data, @Nullable ItemClickListener callback) {
            Context context = fragment.getContext();
            LeaveRecord record = data.getRecord();

            // This must come before any style, colour or drawable call on data, because those
            // calls read the context set here.
            data.setContext(context);
            // 学生头像
            int defaultID = data.avatarResId();
            // With a URL, Glide loads it, and the default avatar id is passed to fallbackId and
            // placeholderId. With an empty URL, such as when there is no student, clearing first
            // cancels any load still pending on this recycled ImageView, so that load cannot
            // overwrite the default image set next.
            if (!TextUtils.isEmpty(data.avatarUrl())) {
                GlideRequest<Drawable> glideRequest = GlideApp.with(context)
                        .load(data.avatarUrl());
                glideRequest.fallbackId(defaultID);
                glideRequest.placeholderId(defaultID);
                glideRequest.noAnimation();
                glideRequest.into(imgHeader);
            } else {
                GlideApp.with(context).clear(imgHeader);
                imgHeader.setImageResource(defaultID);
            }
            // 假期类型
            txtType.setText(data.typeText());
            txtType.setTextColor(data.typeTextColor());
            // 学生姓名
            txtName.setText(data.name());
            // 开始和结束时间
            txtTime.setText(context.getString(R.string.leave_item_time, data.startTime(), data.endTimeText()));
            // 审核状态
            txtApproval.setText(record.approvedString);
            txtApproval.setTextColor(data.approvalTextColor());

            ViewCompat.setBackground(txtApproval, data.background());
            ViewCompat.setBackground(txtType,data.typeIcon());

            // Each bind builds a new listener that carries this holder, the possibly null callback
            // and the record.
            itemView.setOnClickListener(new RecordClickListener(this, callback, record));
        }
    }

    public class DateHolder extends ItemHolder<DateItem> {
        @BindView(R.id.txtDate)
        TextView txtDate;

        DateHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_date);
        }

        @Override
        public void bind( Fragment fragment, DateItem data, @Nullable ItemClickListener callback) {
            txtDate.setText(data.date);
        }
    }

    public class SpacerHolder extends ItemHolder<SpacerItem> {

        SpacerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_leave_spacer);
        }

        @Override
        public void bind( Fragment fragment,SpacerItem data, @Nullable ItemClickListener callback) {
        }
    }

    public class PlaceholderHolder extends ItemHolder<PlaceholderItem> {

        PlaceholderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_placeholder);
        }

        @Override
        public void bind( Fragment fragment,PlaceholderItem data, @Nullable ItemClickListener callback) {

        }
    }

    /**
     * Base for every holder: the layout id goes to BaseViewHolder, and bind receives the owning
     * fragment, the typed item and an optional click callback.
     */
    public static abstract class ItemHolder<T extends AdapterItem> extends BaseViewHolder {

        ItemHolder(Context context, ViewGroup parent, @LayoutRes int id) {
            super(context, parent, id);
        }

        public abstract void bind(Fragment fragment, T data, @Nullable ItemClickListener callback);
    }

    /**
     * updateRecords passes the current value back unchanged, while setData and setCanLoadMore
     * overwrite it.
     */
    boolean canLoadMore = false;
    boolean hasMore;
    Student student;   // 选中的学生

    private ItemClickListener messageCallback;
    private Context mContext;
    /**
     * Holds the records from the latest updateRecords call; each call clears and refills it.
     */
    private final List<LeaveRecord> allRecords = new ArrayList<>();
    final List<AdapterItem> items = new ArrayList<>();
    /**
     * The map is declared as HashMap but built as LinkedHashMap, so iterating its keys yields
     * months in the order each was first seen.
     */
    final HashMap<String,List<LeaveRecord>> recordsByDate = new LinkedHashMap<>();

    private Fragment mFragment;

    /**
     * Appends each record to the list for its start month, creating the list the first time that
     * month appears. A record whose month formats to an empty text is skipped, and null or empty
     * input does nothing. For example, months A, B, A give keys A then B, with A holding the first
     * and third records. Existing groups are kept, so repeated calls without clearing add
     * duplicates.
     */
    private void groupByDate( List<LeaveRecord> list){
        if(null == list || list.isEmpty()) return;

        int size = list.size();
        for(int m = 0;m<size;m++){
            LeaveRecord item = list.get(m);
            String month = DateFormatUtil.formatYearMonth(item.startTime);
            if(TextUtils.isEmpty(month)) continue;
            if(!recordsByDate.containsKey(month)){
                List<LeaveRecord> tmp = new ArrayList<>();
                tmp.add(item);
                recordsByDate.put(month,tmp);
            }else {
                List<LeaveRecord> tmp = recordsByDate.get(month);
                tmp.add(item);
                recordsByDate.put(month,tmp);
            }
        }
    }

    public void setCanLoadMore(boolean canLoadMore){
        this.canLoadMore = canLoadMore;
    }

    /**
     * Removes the same observer instance the constructor registered and drops rows, groups and the
     * click callback; allRecords is left as is.
     */
    public void destroy() {
        unregisterAdapterDataObserver(dataObserver);
        items.clear();
        recordsByDate.clear();
        messageCallback = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Clears the groups and allRecords, copies the records in, then regroups them through setData.
     * A null list makes addAll throw a NullPointerException.
     */
    void updateRecords( List<LeaveRecord> records, boolean hasMore) {
        recordsByDate.clear();
        allRecords.clear();
        allRecords.addAll(records);
        setData(allRecords, hasMore, canLoadMore);
    }

    /**
     * The bounds check and non-null holder check guard the lookup, and the cast requires that the
     * item at pos is a RecordItem. The record gets the cancelled text and status 3 before
     * notifyItemChanged rebinds the row with its new style.
     */
    void updateApprovalStatus( int pos, RecordHolder holder) {
        if (pos >= 0 && pos < getItemCount() && holder != null) {
            RecordItem recordItem = (RecordItem) items.get(pos);
            if (recordItem != null) {
                String text = mContext.getString(R.string.leave_item_status_canceled);
                LeaveRecord record = recordItem.getRecord();
                if (record != null) {
                    record.approvedString = text;
                    record.approvedStatus = 3;    // 已撤销
                }
                notifyItemChanged(pos);
            }
        }
    }

    /**
     * Unlike updateRecords, this does not clear recordsByDate, so a direct call adds records onto
     * the existing month groups.
     */
    void setData(List<LeaveRecord> records, boolean hasMore, boolean canLoadMore) {
        this.hasMore = hasMore;
        this.canLoadMore = canLoadMore;

        groupByDate(records);
    }

    void setMessageCallback(ItemClickListener callback) {
        this.messageCallback = callback;
    }

    /**
     * View types map to holders as follows: 1 placeholder, 2 footer, 3 date, 4 record, 5 spacer.
     * Any other type leaves the holder null.
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder = null;
        switch (viewType){
            case 1:
                holder = new PlaceholderHolder(mContext,parent);
                break;
            case 2:
                holder = new FooterLoadingHolder(mContext,parent);
                break;
            case 3:
                holder = new DateHolder(mContext,parent);
                break;
            case 4:
                holder = new RecordHolder(mContext,parent);
                break;
            case 5:
                holder = new SpacerHolder(mContext,parent);
                break;
        }
        return holder;
    }

    /**
     * Passes the constructor's fragment and the current messageCallback, which is null before
     * setMessageCallback and after destroy.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind(mFragment,items.get(position), messageCallback);
    }

    private RecyclerView.AdapterDataObserver dataObserver = new RecordDataObserver(this);
}
