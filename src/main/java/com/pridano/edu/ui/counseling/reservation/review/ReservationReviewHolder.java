/*
 * Fills one reservation row from a ReservationItem: the student's school, name and class, the
 * creation time, type, status text and status colour, and an avatar loaded with Glide. With no
 * student, the texts are empty and the avatar shows the boy drawable. The row's click listener is
 * replaced on every bind.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.counseling.ReservationList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.styles.ReviewStyles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.pridano.edu.R;

public class ReservationReviewHolder extends ReservationReviewAdapter.ReviewViewHolder<ReservationItem> {

    TextView name;

    TextView type;

    TextView status;

    TextView clazz;

    TextView time;

    ImageView avatar;

    TextView location;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

    /**
     * Set once from the adapter's listener at the moment this holder was created. A listener set
     * on the adapter later reaches this holder only through bind's parameter.
     */
    ReservationReviewAdapter.ReviewListener callback;

    private Context context;

    ReservationReviewHolder(Context context, ViewGroup parent, ReservationReviewAdapter.ReviewListener callback) {
        super(context, parent, R.layout.counsel_item_review);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void bind(android.support.v4.app.Fragment fragment, ReservationItem item, ReservationReviewAdapter.ReviewListener listener) {
        super.bind(fragment, item, listener);

        // 加载信息
        ReservationList reservation = item.reservation;
        // student may be null. Each student text then falls back to an empty string rather than
        // keeping a recycled row's old value.
        Student student = reservation.student;
        location.setText(null != student ? student.schoolName : "");
        name.setText(null != student ? student.name : "");
        clazz.setText(null != student ? student.clazzName : "");
        // createTime is read as milliseconds since the epoch and formatted to the minute in the
        // default time zone.
        time.setText(dateFormat.format(new Date(reservation.createTime)));
        type.setText(reservation.typeName);
        status.setText(reservation.statusName);
        // The status colour comes from ReviewStyles, looked up by status code, the same way as on
        // archive rows.
        status.setTextColor(ReviewStyles.with(context).get(reservation.status).getColor());

        // 加载头像
        GlideRequest<Drawable> request = GlideApp.with(context).load(null != student ? student.avatar : null);
        // Male students and a null student get one drawable; any other gender gets the other. The
        // same choice is passed as fallback and placeholder.
        request.fallbackId(null != student && student.gender != Gender.MALE ? R.drawable.icon_user_girl : R.drawable.icon_user_boy);
        request.placeholderId(null != student && student.gender != Gender.MALE ? R.drawable.icon_user_girl : R.drawable.icon_user_boy);
        // With no student the model is null, so Glide shows the fallback drawable chosen above.
        request.into(avatar);

        // A new listener with this reservation is set on each bind, so recycled rows never act on
        // a previous reservation.
        itemView.setOnClickListener(new ReservationClickListener(this,reservation));
    }

}
