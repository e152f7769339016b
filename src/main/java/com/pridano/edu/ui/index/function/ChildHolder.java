/*
 * Binds one function tile in the grid. On each bind it loads the item's image, title and unread
 * badge into the views, then attaches a new click listener built from the same item and callback.
 * The four view fields are assigned by ChildHolder_ViewBinding.
 */
package com.pridano.edu.ui.index.function;

import android.content.Context;
import android.edu.business.domain.FunctionItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.R;

public class ChildHolder extends FunctionAdapter.FunctionViewHolder<ChildItem> {
    TextView title;
    ImageView picture;
    TextView point;
    TextView pointNum;

    ChildHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.common_function_item);
    }

    @Override
    public void bind(ChildItem item, IndexCallback callback) {
        super.bind(item, callback);

        FunctionItem functionItem = item.item;
        Context context = itemView.getContext();

        bindFunction(context, functionItem);

        itemView.setOnClickListener(new ChildClickListener(this, callback, functionItem, context));
    }

    private void bindFunction(Context context, FunctionItem function) {
        // Holders are reused, so any color filter left on the image view from earlier use is
        // cleared first.
        picture.setColorFilter(null);
        // The default drawable shows while the image loads and when the image value is null.
        GlideApp.with(context).load(function.image)
                .fallbackId(R.drawable.icon_loading_default)
                .placeholderId(R.drawable.icon_loading_default).noAnimation().into(picture);

        title.setText(function.title);

        // Badge rule: a positive count with type 0 shows the plain dot, and with type 1 shows the
        // number. For example, count 3 with type 1 shows pointNum with the text "3". Any other
        // type, or a count of zero or less, hides both.
        int unreadCount = function.unreadCount, unreadType = function.unreadType;
        pointNum.setText(String.valueOf(unreadCount));
        point.setVisibility(unreadCount > 0 && unreadType == 0 ? View.VISIBLE : View.GONE);
        pointNum.setVisibility(unreadCount > 0 && unreadType == 1 ? View.VISIBLE : View.GONE);
    }
}
