/*
 * Shows the binding cell of the index list, which offers a scan area, a PIN entry field and an
 * info row. bind hides the navigation icon and attaches one listener per control. Each listener
 * forwards to the IndexCallback passed to bind and does nothing when it is null.
 */
package com.pridano.edu.ui.index.binding;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.R;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;

public class BindingHolder extends IndexAdapter.CompareHolder<BindingItem> {
    View scanLayout;
    LinearLayout inputInfo;
    PinEntryEditText pinEntryEditText;
    ImageView navigation;

    /**
     * Private, so instances come only through create.
     */
    private BindingHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.listitem_homeness_binding);
    }

    public static BindingHolder create(Context context, ViewGroup parent) {
        return new BindingHolder(context, parent);
    }

    @Override
    public void bind(Fragment fm, BindingItem item, IndexCallback callback) {
        // Lets the base class bind first.
        super.bind(fm, item, callback);
        // Hides the navigation icon; the three listeners below are replaced on every bind, so a
        // reused holder forwards to the latest callback.
        navigation.setVisibility(View.GONE);
        // 扫码绑定
        scanLayout.setOnClickListener(new ScanClickListener(this, callback));
        // 输入绑定
        pinEntryEditText.setOnPinEnteredListener(new PinEnteredListener(this, callback));
        // 绑定信息
        inputInfo.setOnClickListener(new InputInfoClickListener(this, callback));
    }
}
