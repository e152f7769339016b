/*
 * Flattens the course resources into typed rows (separators, section titles and course grids) and
 * shows each row with a matching holder. The fragment sets resources and calls
 * notifyDataSetChanged, and the registered DataObserver then rebuilds the row list.
 * getItemViewType reads each row's type, onCreateViewHolder maps that type to a holder, and
 * onBindViewHolder passes the row, the fragment and the click callback to it.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.edu.business.domain.Course;
import android.edu.business.domain.CourseResources;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CourseListAdapter extends BaseHolderAdapter<CourseListAdapter.BaseItemHolder> {

    private List<CourseResources>                   resources;

    private final Fragment                    fragment;
    private final List<ViewTypeItem>          items = new ArrayList<>();
    /**
     * While true, rebuildItems leaves the current rows untouched.
     */
    private final AtomicBoolean               locked = new AtomicBoolean(false);
    private RecyclerView.AdapterDataObserver  dataObserver = new DataObserver(this);

    public CourseListAdapter(Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;

        // Registered here so that every notifyDataSetChanged on this adapter rebuilds items from
        // resources.
        registerAdapterDataObserver(dataObserver);
    }

    // Rebuilds the flat item list from the course resources
    final void rebuildItems() {
        if (locked.get()) {
            return;
        }
        items.clear();

        // Example: resource A with three courses and resource B with an empty list give Separator,
        // Title A, CourseList A, Separator, Title B, which is five rows. B gets a title but no
        // grid or trailing separator. An empty resource list leaves no rows, not even the leading
        // separator.
        if (!ListUtil.isEmpty(resources)) {
            items.add(new SeparatorItem());
            for (CourseResources courseResources : resources) {

                // A null entry adds no row at all.
                if(courseResources == null){
                    continue;
                }

                items.add(new TitleItem(courseResources.columnName, courseResources.columnUrl));
                List<Course> resList = courseResources.resList;
                if (!ListUtil.isEmpty(resList)) {
                    items.add(new CourseListItem(resList));
                    items.add(new SeparatorItem());
                }
            }
        }
    }

    /**
     * Only stores the list; the rows change after the next notifyDataSetChanged.
     */
    void setResources(List<CourseResources> resources) {
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    private CourseListAdapter.ClickCallback callback;

    public void setCallback(CourseListAdapter.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder;
        // Cases match the rows' getViewType values: 0 footer, 1 course grid, 2 title, 3 empty, 4
        // separator; any other value yields a null holder.
        switch (viewType) {
            case 0:
                holder = FooterHolder.create(context, parent);
                break;
            case 1:
                holder = CourseCenterHolder.create(context, parent);
                break;
            case 2:
                holder = CourseCenterTitleHolder.create(context, parent);
                break;
            case 3:
                holder = EmptyHolder.create(context, parent);
                break;
            case 4:
                holder = new SeparatorHolder(context, parent);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        holder.bind(fragment, items.get(position), callback);
    }

    /**
     * Subclasses override bind to fill their views; the base bind does nothing, so rows such as
     * separators need no override.
     */
    public static abstract class BaseItemHolder<II extends ViewTypeItem> extends BaseViewHolder {

        public BaseItemHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        public void bind(Fragment fragment, II item, ClickCallback callback) {

        }
    }

    interface ViewTypeItem {
        int getViewType();
    }

    public interface ClickCallback {

        void onCourseClick(String url);

        void onTitleClick(String url);
    }
}
