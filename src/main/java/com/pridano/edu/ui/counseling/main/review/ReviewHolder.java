/*
 * Shows one counseling reservation as a list row. bind copies the student and reservation fields
 * into the text views, loads the avatar with Glide, and attaches a click listener that reports the
 * reservation id. ReviewHolder_ViewBinding fills the view fields. callback is package-private so
 * that ReviewHolderClickListener can read it when a click happens.
 */
package com.pridano.edu.ui.counseling.main.review;

import android.content.Context;
import android.edu.business.domain.Student;
import android.edu.business.domain.counseling.ReservationList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.pridano.edu.R;

public class ReviewHolder extends CounselingAdapter.ItemHolder<ReviewItem> {
    TextView name;
    TextView type;
    TextView status;
    TextView clazz;
    TextView time;
    ImageView avatar;
    private SimpleDateFormat dateFormat;

    private Context context;
    CounselingAdapter.CounselingListener callback;

    public ReviewHolder(Context context, ViewGroup view, CounselingAdapter.CounselingListener listener) {
        super(context, view, R.layout.counsel_item_review);
        this.context = context;
        // The pattern stops at minutes, so seconds in createTime are never shown.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        this.callback = listener;
    }

    @Override
    public void bind(final ReviewItem item) {
        super.bind(item);
        ReservationList reservation = item.reservation;

        // 姓名
        Student student = reservation.student;
        // A missing student blanks the name and class instead of throwing, and the avatar request
        // then loads a null model.
        this.name.setText(student != null ? student.name : "");
        // 头像
        GlideRequest<Drawable> glr = GlideApp.with(this.context).load(student != null ? student.avatar : null);
        // Glide shows the fallback image for a null model, so rows without a student still get the
        // placeholder picture.
        glr.fallbackId(R.drawable.img_placeholder);
        glr.placeholderId(R.drawable.img_placeholder);
        glr.into(avatar);
        // 班级
        this.clazz.setText(student != null ? student.clazzName : "");
        // 时间
        long n = reservation.createTime;
        this.time.setText(this.dateFormat.format(new Date(n)));
        // 类型文本
        this.type.setText(reservation.typeName);
        // 状态文本
        this.status.setText(reservation.statusName);

        // The listener is replaced on every bind, so a recycled row opens the reservation it shows
        // now, not an earlier one.
        itemView.setOnClickListener(new ReviewHolderClickListener(this, reservation));
    }

}
