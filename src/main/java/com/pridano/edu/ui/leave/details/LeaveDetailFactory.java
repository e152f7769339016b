/*
 * Builds the title-and-content rows for the leave details list. Each static method uses the
 * Context only to look up strings and returns a new DetailItem, which the adapter shows as view
 * type 1 through DefaultHolder.
 */
package com.pridano.edu.ui.leave.details;

import android.content.Context;

import com.pridano.edu.util.DateFormatUtil;
import com.pridano.edu.R;

public class LeaveDetailFactory {

    public static DetailItem createEndDateItem(Context context, long endDate) {
        DetailItem item = new DetailItem();
        item.title = context.getString(R.string.leave_end);
        item.content = DateFormatUtil.formatDateTime(endDate);
        return item;
    }

    public static DetailItem createStartDateItem(Context context, long startDate) {
        DetailItem item = new DetailItem();
        item.title = context.getString(R.string.leave_start);
        item.content = DateFormatUtil.formatDateTime(startDate);
        return item;
    }

    public static DetailItem createTypeItem(Context context, int type) {
        DetailItem item = new DetailItem();
        item.title = context.getString(R.string.leave_type);
        // The stored type also sets the content color and background in DefaultHolder. A type
        // other than 0 or 1 leaves content null.
        item.type = type;
        if (type == 0) {
            item.content = context.getString(R.string.leave_sick);
        } else if (type == 1) {
            item.content = context.getString(R.string.leave_thing);
        }
        return item;
    }

    public static DetailItem createReasonItem(Context context, String reason) {
        DetailItem item = new DetailItem();
        item.title = context.getString(R.string.leave_temperature);
        // The reason string is the format argument of leave_celsius, so the content is that
        // resource with the reason filled in.
        item.content = context.getString(R.string.leave_celsius, reason);
        return item;
    }

    /**
     * Adds no members, so type stays -1 unless createTypeItem sets it.
     */
    static class DetailItem extends LeaveDetailsAdapter.DefaultItem {
    }
}
