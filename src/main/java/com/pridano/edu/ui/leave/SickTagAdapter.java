/*
 * Builds one tag view per LeaveSick for the flow layout, showing its name and its selection state.
 * A selected sickness gets the checked text color, the checked background and a visible close
 * icon. An unselected one gets hint-colored text and the normal background. Each view is built
 * only from isSelect, so a selection is redrawn by changing that flag and notifying the adapter.
 */
package com.pridano.edu.ui.leave;

import android.content.Context;
import android.edu.business.domain.leave.LeaveSick;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SickTagAdapter extends TagAdapter<LeaveSick> {
    private final Context context;
    private final FlowLayout parent;

    SickTagAdapter(Context context, List<LeaveSick> datas, FlowLayout parent) {
        super(datas);
        this.parent = parent;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, LeaveSick sick) {
        // A null entry produces no view.
        if (sick == null) {
            return null;
        }
        // Inflated against the parent stored at construction, with attachToRoot false, so the flow
        // layout adds the view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.adapter_leave_sick_tag, this.parent, false);
        TextView textView = root.findViewById(R.id.text);
        ImageView imageView = root.findViewById(R.id.img_close);

        textView.setText(sick.sickName);
        // INVISIBLE rather than GONE keeps the icon's space, so a tag keeps the same width whether
        // or not it is selected.
        imageView.setVisibility(sick.isSelect ? View.VISIBLE : View.INVISIBLE);
        int textColor;
        int backgroundColor;
        if (sick.isSelect) {
            textColor = R.color.sick_tag_checked;
            backgroundColor = R.drawable.bg_leave_tag_checked;
        } else {
            textColor = R.color.color_text_hint;
            backgroundColor = R.drawable.bg_tag_normal;
        }
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        ViewCompat.setBackground(textView, ContextCompat.getDrawable(context, backgroundColor));
        return root;
    }
}
