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

/**
 * Draws one tag per LeaveSick, styled by its isSelect flag.
 */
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
        // A null item gets no view.
        if (sick == null) {
            return null;
        }
        // Inflated against the flow layout only for layout params, and the flow layout adds it
        // itself.
        View root = LayoutInflater.from(context).inflate(2131492963, this.parent, false);
        TextView textView = root.findViewById(R.id.text);
        ImageView imageView = root.findViewById(2131296496);

        textView.setText(sick.sickName);
        // INVISIBLE rather than GONE keeps the tag the same width when it is toggled.
        imageView.setVisibility(sick.isSelect ? View.VISIBLE : View.INVISIBLE);
        int textColor;
        int backgroundColor;
        if (sick.isSelect) {
            textColor = 2131099912;
            backgroundColor = 2131230824;
        } else {
            textColor = 2131099727;
            backgroundColor = 2131230968;
        }
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        ViewCompat.setBackground(textView, ContextCompat.getDrawable(context, backgroundColor));
        return root;
    }
}
