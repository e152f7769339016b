/*
 * Holds the reservation form's state and renders it as a grid of typed rows. Student, date, slots,
 * types, selections, reason and images live in fields here, and ItemsObserver rebuilds items from
 * them on every notifyDataSetChanged. Row holders report edits through one AdapterFormListener,
 * which writes back into these fields. Image actions and date changes go to the host through the
 * ReservationCallback set with setCallback. submit hands the collected values to the presenter,
 * and onDestroy unregisters the observer that the constructor registered.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.edu.business.domain.counseling.ReferCofing;
import android.edu.business.domain.counseling.ReferReservationType;
import android.edu.business.domain.counseling.ReferTime;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.mvp.counseling.ReferApplyPresenter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.ui.counseling.main.ListItem;
import com.pridano.edu.ui.counseling.reservation.image.ImageHolder;
import com.pridano.edu.ui.counseling.reservation.image.ImagesAdapter;
import com.pridano.edu.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ItemHolder> {

    /**
     * Base for row holders; II is the ListItem subtype the holder binds, and the default bind does
     * nothing.
     */
    public static abstract class ItemHolder<II extends ListItem> extends BaseViewHolder {

        public ItemHolder(Context context, ViewGroup container, int res) {
            super(context, container, res);
        }

        public void bind(II item) {
        }
    }

    /**
     * Edit events from row holders; the adapter's single instance writes each event into its own
     * fields.
     */
    public interface FormListener {
        void onReasonChanged(CharSequence s);

        void onDateChanged(long date);

        void onTypeSelected(String userId);

        void onTimeSelected(String userId);
    }

    /**
     * Host-facing callbacks: camera start and image removal from ImageCallback, plus date changes.
     */
    public interface ReservationCallback extends ImagesAdapter.ImageCallback {
        void onDateChanged(long date);
    }

    final Context context;
    /**
     * Mutated in place by addImage and removeImage and never reassigned.
     */
    final List<Uri> imageUris = new ArrayList<>();

    private String studentID;
    String studentName;

    /**
     * Filled only by ItemsObserver, so getItemCount is 0 until the first notifyDataSetChanged.
     */
    List<ListItem> items = new ArrayList<>();

    /**
     * Epoch milliseconds; it defaults to the time of construction.
     */
    long date = System.currentTimeMillis();

    /**
     * Null before setConfig and again after resetSelection; ItemsObserver then adds no slot or
     * type cells.
     */
    List<ReferTime> times;
    List<ReferReservationType> types;

    String selectedTimeId;
    String selectedTypeId;

    String reason;

    private final RecyclerView.AdapterDataObserver itemsObserver;
    private FormListener formListener;
    ReservationCallback callback;

    /**
     * The observer and listener exist before registration, so the first notifyDataSetChanged
     * already rebuilds items.
     */
    public ReservationAdapter(Context context) {
        this.itemsObserver = new ItemsObserver(this);
        this.formListener = new AdapterFormListener(this);
        this.context = context;
        registerAdapterDataObserver(itemsObserver);
    }

    /**
     * Clears only the option lists; selectedTimeId and selectedTypeId keep their values until
     * setConfig resets them.
     */
    final void resetSelection() {
        times = null;
        types = null;
    }

    /**
     * Replaces both lists from the config and clears both selections; rows change only after the
     * caller calls notifyDataSetChanged, and a null cofing throws.
     */
    void setConfig(ReferCofing cofing) {
        this.times = cofing.timeList;
        this.types = cofing.typeList;
        selectedTypeId = null;
        selectedTimeId = null;
    }

    /**
     * Delegates to the item at that position, so position must be within items.
     */
    int getSpanSize(int position) {
        return items.get(position).getSpanSize();
    }

    void setStudent(String studentId, String meta) {
        this.studentID = studentId;
        this.studentName = meta;
    }

    /**
     * A position at or past the end of the list is ignored.
     */
    void removeImage(int position) {
        if (ListUtil.isNotEmpty(imageUris) && imageUris.size() > position) {
            imageUris.remove(position);
        }
    }

    void addImage(Uri imageUri) {
        imageUris.add(imageUri);
    }

    public void setCallback(ReservationCallback callback) {
        this.callback = callback;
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
     * Maps each ListItem view type to its holder; a type outside 0 to 9 leaves holder null.
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new TextHolder(context, parent, formListener);
                break;
            case 1:
                holder = new HeaderHolder(context, parent);
                break;
            case 2:
                holder = new TimeHolder(context, parent, formListener);
                break;
            case 3:
                holder = new SpacerHolder(context, parent);
                break;
            case 4:
                holder = new TypeHolder(context, parent, formListener);
                break;
            case 5:
                holder = new HeaderHolder2(context, parent);
                break;
            case 6:
                holder = new NeedTitleHolder(context, parent);
                break;
            case 7:
                holder = new TitleHolder(context, parent);
                break;
            case 8:
                // ImageHolder captures callback as it is when the holder is created; a later
                // setCallback does not reach image holders that already exist.
                holder = new ImageHolder(context, parent, callback);
                break;
            case 9:
                holder = new ReasonHolder(context, parent, formListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Pairs with the constructor's registration so rebuilds stop once the screen is torn down.
     */
    public void onDestroy() {
        unregisterAdapterDataObserver(itemsObserver);
    }

    /**
     * Sends the form as it stands: reason and both selection ids stay null if the user never set
     * them.
     */
    void submit(ReferApplyPresenter presenter) {
        presenter.submitReferApply(studentID, date, reason, selectedTimeId, selectedTypeId, imageUris);
    }
}
