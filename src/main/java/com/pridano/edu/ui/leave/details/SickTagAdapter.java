/*
 * Supplies one tag view per LeaveSick to a FlowLayout; each view is an inflated item_tag layout
 * whose tvLabel shows that entry's sickName.
 */
package com.pridano.edu.ui.leave.details;

import android.content.Context;
import android.edu.business.domain.leave.LeaveSick;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.pridano.edu.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SickTagAdapter extends  TagAdapter<LeaveSick> {

    SickTagAdapter(Context context, List<LeaveSick> datas, FlowLayout layout) {
        super(datas);
        flowLayout = layout;
        mContext = context;
    }

    private final Context mContext;
    private final FlowLayout flowLayout;

    @Override
    public View getView(FlowLayout parent, int position, LeaveSick sick) {
        // Inflates against the FlowLayout given at construction, not the parent argument, with
        // attachToRoot false. The flow layout supplies the layout parameters, while adding the
        // view is left to the flow layout code.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tag, flowLayout, false);
        ((TextView)v.findViewById(R.id.tvLabel)).setText(sick.sickName);
        return v;
    }
}
