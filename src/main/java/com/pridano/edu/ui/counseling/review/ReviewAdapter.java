/*
 * Adapter for a review screen built from a flat list of typed rows: a student card, section
 * titles, titled text, titled image grids, progress steps, a placeholder and an empty row. Each
 * ReviewItem reports a view type from 1 to 7, onCreateViewHolder maps that number to the matching
 * holder, and onBindViewHolder passes the row's item to the holder's bind. The observer registered
 * in the constructor hears every change notification, and destroy removes it and empties the rows.
 * Image-grid rows pass the review callback to a nested FlowImageAdapter, so the callback must be
 * set before those holders are created.
 */
package com.pridano.edu.ui.counseling.review;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Image;
import android.edu.business.domain.Student;
import android.edu.business.domain.counseling.ReferDetail;
import android.edu.business.domain.counseling.ReferProgress;
import android.edu.business.domain.counseling.ReferStep;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.R;

class ReviewAdapter extends BaseHolderAdapter<ReviewAdapter.ReviewHolder> {
    /**
     * The rows in display order; getItemCount and getItemViewType both read this list, and the
     * RecyclerView sees a change only after a notify call.
     */
    List<ReviewItem> items = new ArrayList<>();
    /**
     * Only stored by its setter; setting it does not change the rows or raise a notification, and
     * the same holds for referProgress.
     */
    ReferDetail referDetail;
    ReferProgress referProgress;

    private ReviewCallback callback;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE);

    /**
     * Kept as a field so destroy can unregister this same instance.
     */
    private RecyclerView.AdapterDataObserver observer = new ReviewDataObserver(this);

    ReviewAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(observer);
    }

    /**
     * After this call the adapter reports zero rows and no longer has its observer registered; no
     * change notification is raised here.
     */
    public void destroy() {
        unregisterAdapterDataObserver(observer);
        items.clear();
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
    public void onBindViewHolder(ReviewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReviewHolder holder = null;
        // These numbers must match each item class's getViewType: 1 student, 2 title, 3 text, 4
        // image grid, 5 progress, 6 placeholder and 7 empty.
        switch (viewType) {
            case 1:
                holder = new StudentHolder(context, parent);
                break;
            case 2:
                holder = new TitleHolder(context, parent);
                break;
            case 3:
                holder = new TextHolder(context, parent);
                break;
            case 4:
                // Only the image holder takes the callback, and it hands it to its nested grid
                // adapter; holders built before setCallback keep the earlier value.
                holder = new ImageHolder(context, parent, callback);
                break;
            case 5:
                holder = new ProgressHolder(context, parent);
                break;
            case 6:
                holder = new PlaceholderHolder(context, parent);
                break;
            case 7:
                holder = new EmptyHolder(context, parent);
                break;
        }
        return holder;
    }

    void setReferDetail(ReferDetail referDetail) {
        this.referDetail = referDetail;
    }

    void setReferProgress(ReferProgress referProgress) {
        this.referProgress = referProgress;
    }

    public void setCallback(ReviewCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds nothing to the image click listener, so the review screen's handler receives image
     * clicks with the same index and URL list parameters.
     */
    public interface ReviewCallback extends FlowImageAdapter.OnImageClickListener {
    }

    /**
     * Every row type implements this, and the value it returns decides which holder
     * onCreateViewHolder builds.
     */
    public interface ReviewItem {
        int getViewType();
    }

    static class StudentItem implements ReviewItem {
        Student student;

        StudentItem(Student student) {
            this.student = student;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    static class TitleItem implements ReviewItem {
        String title;
        /**
         * A drawable resource id, passed straight to setImageResource.
         */
        int icon;

        TitleItem(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    static class TextItem implements ReviewItem {
        String title;
        String text;

        TextItem(String title, String text) {
            this.text = text;
            this.title = title;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    static class ImageListItem implements ReviewItem {
        String title;
        /**
         * Handed to the nested FlowImageAdapter on each bind; a null list leaves the grid showing
         * the images of whatever row the holder showed before.
         */
        List<Image> images;

        ImageListItem(String title, List<Image> images) {
            this.title = title;
            this.images = images;
        }

        @Override
        public int getViewType() {
            return 4;
        }
    }

    static class PlaceholderItem implements ReviewItem {
        @Override
        public int getViewType() {
            return 6;
        }
    }

    static class EmptyItem implements ReviewItem {
        @Override
        public int getViewType() {
            return 7;
        }
    }

    /**
     * One step of a progress timeline. curStep is the index of the current step and stepIndex is
     * this row's index, and comparing them gives three states: finished (before the current step),
     * current, and pending (after it). At the current step, a non-zero stepStatus switches to the
     * warning color and the current-step icon, while zero draws the step like a finished one.
     */
    static class ProgressItem implements ReviewItem {
        final ReferStep step;
        final int stepStatus;
        /**
         * When true, the track image is set to GONE, so it takes no space in the row.
         */
        final boolean hideStatusImage;
        int curStep;
        int stepIndex;

        ProgressItem(ReferStep step, int stepStatus, boolean hideStatusImage, int curStep, int stepIndex) {
            this.step = step;
            this.stepStatus = stepStatus;
            this.hideStatusImage = hideStatusImage;
            this.curStep = curStep;
            this.stepIndex = stepIndex;
        }

        // color resource of the step name, by the step's position relative to the current step
        int getStatusTextColor() {
            if (stepIndex < curStep) {
                return R.color.palette_primary;
            } else if (stepIndex == curStep) {
                // Example: with curStep 2, step 2 gets the warning color if stepStatus is 1 and
                // the primary color if it is 0, steps 0 and 1 get primary, and step 3 gets
                // tertiary.
                return stepStatus != 0 ? R.color.color_text_warning : R.color.palette_primary;
            } else {
                return R.color.palette_text_tertiary;
            }
        }

        // drawable resource of the step icon, by the step's position relative to the current step
        int getStatusIconRes() {
            if (stepIndex < curStep) {
                return R.drawable.icon_step_primary;
            } else if (stepIndex == curStep) {
                // Uses the same three-way choice as the text color, so the icon and the name
                // always agree on a step's state.
                return stepStatus != 0 ? R.drawable.icon_step_current : R.drawable.icon_step_primary;
            } else {
                return R.drawable.icon_step_gray;
            }
        }

        @Override
        public int getViewType() {
            return 5;
        }
    }

    /**
     * Base for every holder here; its bind is empty, so a holder without an override, such as the
     * placeholder and empty rows, shows only its static layout.
     */
    static abstract class ReviewHolder<T extends ReviewItem> extends BaseViewHolder {
        ReviewHolder(Context context, ViewGroup parent, int resId) {
            super(context, parent, resId);
        }

        void bind(T item) {

        }
    }

    static class StudentHolder extends ReviewHolder<StudentItem> {
        ImageView avatar;
        TextView name;
        ImageView gender;
        TextView age;
        TextView location;
        TextView seat;
        TextView className;

        StudentHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_review_student);
        }

        @Override
        void bind(StudentItem item) {
            super.bind(item);
            Student student = item.student;
            Context context = itemView.getContext();

            // With no student, the boy icons are used for both the placeholder and the fallback.
            boolean isGirl = student != null && student.gender == Gender.FEMALE;
            GlideRequest<Drawable> request = GlideApp.with(context)
                    .load(student != null ? student.avatar : null);
            // No cross-fade is run when the avatar arrives.
            request.noAnimation();
            request.fallbackId(isGirl ? R.drawable.icon_user_girl : R.drawable.icon_user_boy);
            request.placeholderId(isGirl ? R.drawable.icon_user_girl : R.drawable.icon_user_boy);
            request.into(avatar);
            // Every text is reset to empty when there is no student, so a reused row shows nothing
            // from the student it showed before.
            seat.setText(student != null ? context.getString(R.string.psy_archive_seat, student.seatNo) : "");
            location.setText(student != null ? student.schoolName : "");
            name.setText(student != null ? student.name : "");
            // Any gender other than MALE, null included, gets the girl icon, while the avatar
            // above uses the girl icons only for FEMALE.
            gender.setImageResource(
                    student != null && student.gender != Gender.MALE ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy
            );
            age.setText(student != null ? String.valueOf(student.age) : "");
            className.setText(student != null ? student.className : "");
        }
    }

    static class TitleHolder extends ReviewHolder<TitleItem> {
        ImageView icon;
        TextView name;

        TitleHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_review_section);
        }

        @Override
        void bind(TitleItem item) {
            super.bind(item);
            icon.setImageResource(item.icon);
            name.setText(item.title);
        }
    }

    static class TextHolder extends ReviewHolder<TextItem> {
        TextView title;
        TextView text;

        TextHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_flow_review_text);
        }

        @Override
        void bind(TextItem item) {
            super.bind(item);
            title.setText(item.title);
            text.setText(item.text);
        }
    }

    static class ImageHolder extends ReviewHolder<ImageListItem> {
        RecyclerView imageRecycler;
        TextView title;

        private FlowImageAdapter imageAdapter;

        ImageHolder(Context context, ViewGroup parent, FlowImageAdapter.OnImageClickListener callback) {
            super(context, parent, R.layout.adapter_flow_review_image);
            // Each image holder owns one nested adapter, created once and reused across binds.
            imageAdapter = new FlowImageAdapter(context);
            imageAdapter.setCallback(callback);
            // Four images per grid row; for example, six images lay out as a row of four and a row
            // of two.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            imageRecycler.setLayoutManager(layoutManager);
            imageRecycler.setAdapter(imageAdapter);
        }

        /**
         * Replaces the grid's images with this row's; a null list keeps the images of the row
         * bound before.
         */
        private void bindImages(ImageListItem item) {
            imageAdapter.setImages(item.images);
            imageAdapter.notifyDataSetChanged();
        }

        @Override
        public void bind(ImageListItem item) {
            super.bind(item);
            bindImages(item);
            title.setText(item.title);
        }
    }

    public static class PlaceholderHolder extends ReviewHolder<PlaceholderItem> {
        public PlaceholderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.blank_placeholder);
        }
    }

    public static class EmptyHolder extends ReviewHolder<EmptyItem> {
        EmptyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_review_empty);
        }
    }

    static class ProgressHolder extends ReviewHolder<ProgressItem> {
        ImageView status;
        ImageView statusImg;
        TextView statusName;
        TextView content;

        ProgressHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_review_progress);
        }

        @Override
        void bind(ProgressItem item) {
            super.bind(item);
            ReferStep step = item.step;
            Context context = itemView.getContext();
            // The icon, the track and the text color all come from the same comparison of
            // stepIndex with curStep.
            status.setImageResource(item.getStatusIconRes());
            // The track under a finished step is primary, the track under the current step is gray
            // if stepStatus is non-zero and primary otherwise, and the track under a later step is
            // gray; for example, with curStep 1, step 0 is primary, step 1 depends on its status
            // and step 2 is gray.
            if (item.stepIndex < item.curStep) {
                statusImg.setImageResource(R.drawable.icon_step_track_primary);
            } else if (item.stepIndex == item.curStep) {
                statusImg.setImageResource(item.stepStatus != 0 ? R.drawable.icon_step_track_gray : R.drawable.icon_step_track_primary);
            } else {
                statusImg.setImageResource(R.drawable.icon_step_track_gray);
            }
            statusImg.setVisibility(item.hideStatusImage ? View.GONE : View.VISIBLE);
            // getStatusTextColor returns a resource id, so it is resolved to a color value here.
            statusName.setTextColor(ContextCompat.getColor(context, item.getStatusTextColor()));
            // step must not be null, because its name and description are read directly.
            statusName.setText(step.stepName);
            content.setText(step.stepDes);
        }
    }
}
