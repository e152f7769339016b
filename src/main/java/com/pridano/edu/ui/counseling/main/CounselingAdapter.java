/*
 * Supplies the counseling home screen's RecyclerView with a flat list of typed rows. The fragment
 * calls setCounseling and then notifyDataSetChanged; the ItemsObserver registered here reacts by
 * clearing and refilling items from the stored Counseling and ReferProgress. getItemViewType
 * returns each item's type code, onCreateViewHolder maps that code to a holder class, and
 * onBindViewHolder hands the item to that holder. The CounselingListener given to most holders
 * carries their taps back to the hosting screen.
 */
package com.pridano.edu.ui.counseling.main;

import android.content.Context;
import android.edu.business.domain.counseling.Counseling;
import android.edu.business.domain.counseling.ReferProgress;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.ui.counseling.main.action.ActionFooterHolder;
import com.pridano.edu.ui.counseling.main.action.ActionHolder;
import com.pridano.edu.ui.counseling.main.apply.ApplyEmptyHolder;
import com.pridano.edu.ui.counseling.main.apply.ApplyHolder;
import com.pridano.edu.ui.counseling.main.function.FunctionHolder;
import com.pridano.edu.ui.counseling.main.header.HeaderHolder;
import com.pridano.edu.ui.counseling.main.news.NewsHolder;
import com.pridano.edu.ui.counseling.main.news.NewsTitleHolder;
import com.pridano.edu.ui.counseling.main.reservation.ReservationFooterHolder;
import com.pridano.edu.ui.counseling.main.reservation.ReservationHolder;
import com.pridano.edu.ui.counseling.main.review.ReviewHolder;
import com.pridano.edu.ui.counseling.main.review.ReviewMoreHolder;
import com.pridano.edu.ui.counseling.main.tip.TipHolder;

import java.util.ArrayList;
import java.util.List;

public class CounselingAdapter extends RecyclerView.Adapter<CounselingAdapter.ItemHolder> {
    final Context context;
    private CounselingListener callback;
    Counseling counseling;
    ReferProgress referProgress;

    /**
     * ItemsObserver clears and refills this on every full data change. Until the first
     * notifyDataSetChanged it stays empty, so getItemCount returns 0 and no rows show.
     */
    List<ListItem> items = new ArrayList<>();

    /**
     * The observer holds a reference to this adapter and must be detached through onDestroy.
     */
    private final RecyclerView.AdapterDataObserver observer = new ItemsObserver(this);

    public CounselingAdapter(Context context) {
        this.context = context;
        // The observer is registered in the constructor, before any RecyclerView attaches. As a
        // result, the row list is rebuilt inside the same notifyDataSetChanged call that makes the
        // RecyclerView lay out again.
        registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * The fragment calls this in onDestroyView, pairing it with the registration in the
     * constructor.
     */
    public void onDestroy() {
        unregisterAdapterDataObserver(observer);
    }

    public void setCallback(CounselingListener callback) {
        this.callback = callback;
    }

    /**
     * This only stores the data; the rows change when the caller then calls notifyDataSetChanged.
     * counseling must be non-null, and showCounseling checks this before calling.
     */
    void setCounseling(Counseling counseling) {
        this.counseling = counseling;
        // Kept separately so ItemsObserver can choose the request row: a null referProcess gives
        // an EmptyItem, and anything else gives a ProgressItem.
        this.referProgress = counseling.referProcess;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item's getType must be one of the codes 0 to 12 below, and must agree with the
        // holder that binds it. Any other code leaves holder null.
        ItemHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new TipHolder(context, parent, callback);
                break;
            case 1:
                holder = new FunctionHolder(context, parent, callback);
                break;
            case 2:
                holder = new NewsHolder(context, parent, callback);
                break;
            case 3:
                holder = new NewsTitleHolder(context, parent, callback);
                break;
            case 4:
                // This holder gets no callback, so rows of this type cannot report taps through
                // CounselingListener.
                holder = new ReservationFooterHolder(context, parent);
                break;
            case 5:
                holder = new ReservationHolder(context, parent, callback);
                break;
            case 6:
                holder = new ReviewMoreHolder(context, parent, callback);
                break;
            case 7:
                holder = new ReviewHolder(context, parent, callback);
                break;
            case 8:
                holder = new ActionFooterHolder(context, parent, callback);
                break;
            case 9:
                holder = new ActionHolder(context, parent, callback);
                break;
            case 10:
                // This holder also gets no callback; HeaderItem rows reach it and cannot report
                // taps.
                holder = new HeaderHolder(context, parent);
                break;
            case 11:
                holder = new ApplyHolder(context, parent, callback);
                break;
            case 12:
                holder = new ApplyEmptyHolder(context, parent, callback);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // ItemHolder is used raw here, so the compiler does not check the item's class against the
        // holder's II. Only the type-code mapping above keeps each item matched to its holder.
        holder.bind(items.get(position));
    }

    /**
     * Navigation hooks that the row holders call; NavigationCallback2 implements them for the
     * fragment.
     */
    public interface CounselingListener {
        void openReview(String testID);
        // 查看活动详情页
        void openEventDetail(String wapEventUrl);
        // 预约面询
        void openReservation();
        // 其它页面打开各种链接，通用
        void openUrl(String url);

        void openReservationReview();
        // 咨询档案
        void openArchive();
        // 更多活动
        void openEvents();
        // 自我评估
        void openEvaluate();
        // 心理资讯
        void openInfo();

        /**
         * The fragment's implementation appends the student ID to url as an id query parameter
         * before opening it.
         */
        void openWebUrlWithId(String url);
    }

    /**
     * Base class for every row holder. II is the ListItem subtype the holder binds, and layoutRes
     * is passed up to BaseViewHolder.
     */
    public static abstract class ItemHolder<II extends ListItem> extends BaseViewHolder {
        public ItemHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        /**
         * Empty by default, so a holder that does not override this shows its layout unchanged for
         * every item.
         */
        public void bind(II item) {}
    }
}
