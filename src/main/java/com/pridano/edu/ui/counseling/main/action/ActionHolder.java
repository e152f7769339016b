/*
 * Fills one activity card from the ActionItem's PsyActivity: a cover image loaded through Glide, a
 * highlighted applicant count, the formatted sign-up deadline, the title and a status label styled
 * by PsychologicalEventLoader. Tapping the card sends the activity id to the CounselingListener
 * through ActionItemClickListener. The view fields are assigned by ActionHolder_ViewBinding.
 */
package com.pridano.edu.ui.counseling.main.action;

import android.content.Context;
import android.edu.business.domain.counseling.PsyActivity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.event.EvaluateItem;
import com.pridano.edu.event.PsychologicalEventLoader;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.counseling.main.CounselingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.pridano.edu.R;

public class ActionHolder extends CounselingAdapter.ItemHolder<ActionItem> {
    private Context context;
    /**
     * One formatter per holder, reused across binds; it renders times in the device's default time
     * zone.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Maps an activity status code to an EvaluateItem, which supplies the label's text color
     * resource and background drawable.
     */
    private PsychologicalEventLoader statusStyles;

    ImageView image;
    TextView title;
    TextView time;
    TextView number;
    TextView activityStatus;

    CounselingAdapter.CounselingListener callback;

    public ActionHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.adapter_action);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        this.context = context;
        this.callback = callback;
        this.statusStyles = PsychologicalEventLoader.with(context);
    }

    @Override
    public void bind(ActionItem item) {
        super.bind(item);
        PsyActivity activity = item.activity;
        EvaluateItem evaluateItem = statusStyles.get(activity.activityStatus);
        {
            GlideRequest<Drawable> request = GlideApp.with(context).load(activity.cover);
            // Glide shows the fallback when the cover model is null, and the placeholder while the
            // image loads.
            request.fallbackId(R.drawable.img_placeholder);
            request.placeholderId(R.drawable.img_placeholder);
            request.into(image);
        }
        {
            String applyNumber = String.valueOf(activity.applyNum);
            String formatApplyNum = context.getString(R.string.psy_reservation_apply_number, applyNumber);
            SpannableString spannableString = new SpannableString(formatApplyNum);
            // Colors the number plus one following character, starting at index 2 of the formatted
            // text. For applyNum 25 the span covers characters 2 to 4, because the end of 5 is
            // exclusive. The format string must put the number at index 2 and leave at least one
            // character after it, or setSpan throws.
            spannableString.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.palette_primary)), 2, applyNumber.length() + 2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            number.setText(spannableString);
        }
        {
            // applyEndTime is taken as epoch milliseconds, as Date(long) expects.
            Date d = new Date(activity.applyEndTime);
            String t = dateFormat.format(d);
            time.setText(context.getString(R.string.psy_reservation_end_time, t));
        }
        title.setText(activity.title);
        activityStatus.setText(activity.activityStatusName);
        // getResId is used as a color resource here, while getDrawable supplies the badge
        // background.
        activityStatus.setTextColor(ContextCompat.getColor(context, evaluateItem.getResId()));
        ViewCompat.setBackground(activityStatus, evaluateItem.getDrawable());
        // A new listener is made on each bind, so a recycled card reports the activity it
        // currently shows.
        itemView.setOnClickListener(new ActionItemClickListener(this, activity));
    }
}
