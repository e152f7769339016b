/*
 * Shows an avatar, a name and a selection mark, configured from XML attributes. The constructor
 * inflates its own layout, binds the three child views with ButterKnife and stores the header,
 * name and selected attributes. onFinishInflate then pushes those stored values into the child
 * views, and the public setters can change them afterwards.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridano.edu.R;

public class HeaderSelectView extends LinearLayoutCompat {
    ImageView mHeader;
    TextView txtName;
    ImageView mHeaderSelected;
    /**
     * Attribute values captured once at construction and never updated by the setters.
     */
    private final String mName;
    private final int headerResId;
    private final boolean selected;

    public HeaderSelectView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setName(mName);
        setHeader(headerResId);
        setSelect(selected);
    }

    public void setHeader(@DrawableRes int headerResId) {
        mHeader.setImageResource(headerResId);
    }

    public void setName(String name) {
        txtName.setText(name);
    }

    public void setSelect(boolean selected) {
        mHeaderSelected.setVisibility(selected ? VISIBLE : GONE);
    }

    /**
     * Returns the value read from XML; setSelect only toggles the mark's visibility and does not
     * change this field.
     */
    public boolean getSelected() {
        return selected;
    }

    public HeaderSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_header_select, this);
        // Binding must follow inflate, because the views it looks up are only added by that call.
        ButterKnife.bind(this);

        // styleable indices: 0 = header, 1 = name, 2 = selected
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderSelectView);
        // Without a header attribute the default avatar is used, a missing name yields null, and
        // selected defaults to false.
        headerResId = array.getResourceId(0, R.mipmap.img_avatar_default);
        mName = array.getString(1);
        selected = array.getBoolean(2, false);
        array.recycle();
    }
}
