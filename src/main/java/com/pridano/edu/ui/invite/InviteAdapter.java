/*
 * RecyclerView adapter for the invite screen. items holds header, content and footer entries. Each
 * entry's view type picks a holder class in onCreateViewHolder, and onBindViewHolder passes the
 * entry and the click listener to that holder. The list is not filled here: InviteDataObserver,
 * registered in the constructor, rebuilds it from student on each notifyDataSetChanged. Callers
 * therefore set the student and listener first, then notify. destroy empties the list and detaches
 * the observer.
 */
package com.pridano.edu.ui.invite;

import android.content.Context;
import android.edu.push.domain.NewStudent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class InviteAdapter extends BaseHolderAdapter<InviteAdapter.InviteHolder> {
    /**
     * Package-private so InviteDataObserver can rebuild it. getItemCount and getItemViewType read
     * it by position.
     */
    final List<InviteItem> items = new ArrayList<>();
    private ItemClickListener listener;
    private RecyclerView.AdapterDataObserver dataObserver
            = new InviteDataObserver(this);
    /**
     * Source for the rows the observer builds. When it is null, the list holds only the footer.
     */
    NewStudent student;

    InviteAdapter(Context context) {
        super(context);
        // The observer must be registered before the first notifyDataSetChanged, since it is the
        // only thing that fills items.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * After this, the list stays empty and later notifications no longer rebuild it.
     */
    public void destroy() {
        items.clear();
        unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be within items. The value is 0, 1 or 3, as the item classes below
        // report.
        return items.get(position).getViewType();
    }

    void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    void setStudent(NewStudent student) {
        this.student = student;
    }

    @Override
    public InviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InviteHolder holder = null;
        // Case values match HeaderItem (0), ContentItem (1) and FooterItem (3).
        switch (viewType) {
            case 0: holder = new HeaderHolder(context, parent);   break; // 头部标题
            case 1: holder = new StandardHolder(context, parent); break; // 标题, 邀请人/关系
            case 3: holder = new DetailHolder(context, parent);   break; // 脚部
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(InviteHolder holder, int position) {
        // The raw holder type lets each holder's typed bind receive the item. The item at a
        // position must be the class its view type selected, or the typed bind fails with a cast
        // error.
        holder.bind(items.get(position), listener);
    }

    /**
     * Base for the three row holders. II ties each holder to the item class it displays.
     */
    static public abstract class InviteHolder<II extends InviteItem> extends BaseViewHolder {
        InviteHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        public abstract void bind(II item, InviteAdapter.ItemClickListener listener);
    }

    public static class HeaderHolder extends InviteHolder<HeaderItem> {
        TextView header;

        HeaderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_invite_header);
        }

        @Override
        public void bind(HeaderItem item, InviteAdapter.ItemClickListener listener) {
            // Reads the formatted header text that InviteDataObserver built from the student.
            header.setText(item.title);
        }
    }

    public static class StandardHolder extends InviteHolder<ContentItem> {
        TextView title;
        TextView content;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_invite_content);
        }

        @Override
        public void bind(ContentItem item, InviteAdapter.ItemClickListener listener) {
            // title holds the label string and content the student's inviter or relationship
            // value.
            title.setText(item.title);
            content.setText(item.content);
        }
    }

    public static class DetailHolder extends InviteHolder<FooterItem> {
        TextView detail;

        DetailHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_invite_detail);
        }

        @Override
        public void bind(FooterItem item, InviteAdapter.ItemClickListener listener) {
            // A new DetailClickListener is installed on every bind, so the listener given at bind
            // time is the one used. A null listener makes clicks do nothing.
            detail.setOnClickListener(new DetailClickListener(this, listener));
        }
    }

    /**
     * Implemented by every row entry; getItemViewType returns this value for the row at a
     * position.
     */
    interface InviteItem {
        int getViewType();
    }

    /**
     * Inner (non-static) class, so instances are created through an adapter, as adapter.new
     * ContentItem in InviteDataObserver. Its fields are read directly by StandardHolder.
     */
    public class ContentItem implements InviteItem {
        private String title, content;

        ContentItem(String title, String content) {
            this.title = title;
            this.content = content;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    public class HeaderItem implements InviteItem {
        private String title;

        HeaderItem(String title) {
            this.title = title;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * Carries no data; DetailHolder only attaches the detail click listener for it.
     */
    public class FooterItem implements InviteItem {
        @Override
        public int getViewType() {
            return 3;
        }
    }

    /**
     * Implemented by ItemClickBridge to carry footer detail clicks back to InviteFragment.
     */
    public interface ItemClickListener {
        void onDetailClick();
    }

}
