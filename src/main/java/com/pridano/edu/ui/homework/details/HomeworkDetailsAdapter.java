/*
 * Shows one homework's details as a vertical list of typed rows: a subject header, an empty row,
 * and a content row with text and an image grid. setDetails copies the reply into plain fields and
 * flattens the image objects into a URL list. The caller then calls notifyDataSetChanged, and the
 * registered HomeworkDetailsObserver rebuilds the rows from those fields. onCreateViewHolder maps
 * each row's view type to a holder, and onBindViewHolder passes the row, the fragment and the
 * photo click listener to that holder's bind. destroy clears the rows and unregisters the
 * observer.
 */
package com.pridano.edu.ui.homework.details;

import android.content.Context;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.homework.HomeworkDetails;
import android.edu.business.domain.homework.HomeworkImage;
import android.edu.business.domain.homework.Subject;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.util.DateFormatUtil;
import com.pridano.edu.widget.CircleTextView;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class HomeworkDetailsAdapter extends BaseHolderAdapter<HomeworkDetailsAdapter.BaseHolder> {
  /**
   * Each row reports the view type that onCreateViewHolder uses to choose its holder.
   */
  public interface RowItem {
    int getViewType();
  }
  /**
   * Row with no data, view type 2. Its holder only inflates the empty layout.
   */
  static class EmptyItem implements RowItem {
    @Override
    public int getViewType() {
      return 2;
    }
  }
  /**
   * Header row, view type 1. It holds the subject, the teacher, the update time and the homework
   * title; any of these may be null.
   */
  static class SubjectItem implements RowItem {
    private final Subject subject;
    private final Teacher teacher;
    private long time;
    private String homeworkTitle;

    SubjectItem(Subject subject, Teacher teacher, long time, String homeworkTitle) {
      this.subject = subject;
      this.teacher = teacher;
      this.time = time;
      this.homeworkTitle = homeworkTitle;
    }

    @Override
    public int getViewType() {
      return 1;
    }
  }
  /**
   * Content row, view type 3. imageUrls is the adapter's shared URL list, not a copy.
   */
  static class ContentItem implements RowItem {
    private final String content;
    private final List<String> imageUrls;
    ContentItem(String content, List<String> imageUrls) {
      this.content = content;
      this.imageUrls = imageUrls;
    }

    @Override
    public int getViewType() {
      return 3;
    }
  }

  /**
   * Base for the row holders. II ties each holder to the row class it binds.
   */
  public static abstract class BaseHolder<II extends RowItem> extends BaseViewHolder {
    BaseHolder(Context context, ViewGroup parent, int layoutId) {
      super(context, parent, layoutId);
    }

    /**
     * Default bind does nothing. Holders override it for their own row type.
     */
    public void bind(Fragment fragment, II item, PhotoClickListener photoClickListener) {

    }
  }

  public static class EmptyHolder extends BaseHolder<EmptyItem> {
    EmptyHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_details_empty);
    }

    @Override
    public void bind(Fragment fragment, EmptyItem item, PhotoClickListener photoClickListener) {
    }
  }

  public static class ContentHolder extends BaseHolder<ContentItem> {
    RecyclerView imagesGroup;
    TextView content;

    private ImagesAdapter imagesAdapter;

    /**
     * Builds the image grid three columns wide. imagesGroup must already be bound when the base
     * constructor returns, because it is used right away.
     */
    ContentHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_details_content);
      this.imagesAdapter = new ImagesAdapter(context);
      GridLayoutManager lm = new GridLayoutManager(context, 3);
      imagesGroup.setLayoutManager(lm);
      imagesGroup.setAdapter(imagesAdapter);
    }

    @Override
    public void bind(Fragment fragment, ContentItem item, PhotoClickListener photoClickListener) {
      super.bind(fragment, item, photoClickListener);
      // The grid is hidden when there are no URLs, so an empty grid takes no space.
      imagesGroup.setVisibility((item.imageUrls == null || item.imageUrls.isEmpty())
          ? View.GONE : View.VISIBLE);
      // The listener and the images are set before notifyDataSetChanged, so the ImagesObserver
      // rebuilds the image rows from the current list.
      imagesAdapter.setPhotoClickListener(photoClickListener);
      imagesAdapter.setImages(item.imageUrls);
      imagesAdapter.notifyDataSetChanged();

      content.setText(item.content);
    }
  }

  public static class SubjectHolder extends BaseHolder<SubjectItem> {
    CircleTextView subjectIcon;
    TextView name;
    TextView time;
    TextView subjectName;

    SubjectHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_homework_details_subject);
    }

    @Override
    public void bind(Fragment fragment, SubjectItem item, PhotoClickListener photoClickListener) {
      Subject subject = item.subject;
      Teacher teacher = item.teacher;
      // A null subject gives the icon a null color and null text, and a null teacher gives a null
      // name.
      subjectIcon.setColor((subject != null) ? subject.themeColor : null)
          .setText((subject != null) ? subject.abbreviation : null);
      name.setText((teacher != null) ? teacher.name : null);
      // updateTime is shown as hour and minute only.
      time.setText(DateFormatUtil.formatHourMinute(item.time));
      subjectName.setText(item.homeworkTitle);
    }
  }

  public interface PhotoClickListener {
    void onPhotoClick(int position, List<String> images);
  }

  /**
   * Rows currently shown. They are rebuilt by the observer on each full data change.
   */
  final List<RowItem> items;
  /**
   * Image URLs from the last setDetails. ContentItem and the images adapter read this list.
   */
  final List<String> images;
  private final Context context;
  private final Fragment fragment;

  HomeworkDetailsAdapter(Context context, Fragment fragment) {
    super(context);
    items = new ArrayList<>();
    images = new ArrayList<>();
    this.context = context;
    this.fragment = fragment;
    registerAdapterDataObserver(dataObserver);
  }

  /**
   * Snapshot of the last details. The observer reads these fields to build the rows.
   */
  Subject subject;
  Teacher teacher;
  long time;
  String homeworkTitle;
  String content;

  /**
   * Only copies the values; nothing on screen changes until notifyDataSetChanged runs. details
   * must not be null, since its fields are read directly.
   */
  void setDetails(HomeworkDetails details) {
    content = details.homeworkContent;
    subject = details.subject;
    teacher = details.teacher;
    time = details.updateTime;
    homeworkTitle = details.homeworkTitle;
    extractImageUrls(details.homeworkImages);
  }

  /**
   * Clears the old URLs first so a refresh never keeps images from an earlier reply. For example,
   * two images give two URLs in their original order, and a null or empty list leaves no URLs.
   */
  private void extractImageUrls(List<HomeworkImage> imageUrls) {
    images.clear();
    if (imageUrls == null || imageUrls.isEmpty()) {
      return;
    }

    for (HomeworkImage image : imageUrls) {
      images.add(image.imageUrl);
    }
  }

  /**
   * Drops the rows and the click listener, and stops the observer from rebuilding rows on later
   * notifications.
   */
  public void destroy() {
    if (items != null) items.clear();
    photoClickListener = null;
    unregisterAdapterDataObserver(dataObserver);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // With no rows, the base class chooses the type. Otherwise the row at that position does.
    return (items.isEmpty()) ? super.getItemViewType(position) : items.get(position).getViewType();
  }

  @Override
  public void onBindViewHolder(BaseHolder holder, int position) {
    // The holder was created for this row's view type, so each holder receives the row class it
    // binds.
    holder.bind(fragment, items.get(position), photoClickListener);
  }

  @Override
  public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:

        return null;
      case 1:

        return new SubjectHolder(context, parent);
      case 2:

        return new EmptyHolder(context, parent);
      case 3:

        return new ContentHolder(context, parent);
    }

    return null;
  }

  private PhotoClickListener photoClickListener;
  void setPhotoClickListener(PhotoClickListener photoClickListener) {
    this.photoClickListener = photoClickListener;
  }

  /**
   * Field initializers run before the constructor body, so this observer already exists when the
   * constructor registers it.
   */
  private final RecyclerView.AdapterDataObserver dataObserver = new HomeworkDetailsObserver(this);
}
