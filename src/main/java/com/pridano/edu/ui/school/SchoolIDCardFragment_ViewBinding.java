/*
 * Connects SchoolIDCardFragment's view fields to views in the inflated layout and disconnects them
 * again. The constructor looks up each view by id under the source view and assigns it to the
 * matching field. The lookup fails if a view is missing or has the wrong type, and the quoted text
 * names the field that failed. unbind nulls every field and can run only once.
 */
package com.pridano.edu.ui.school;

import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class SchoolIDCardFragment_ViewBinding implements Unbinder
{
    private SchoolIDCardFragment target;

    public SchoolIDCardFragment_ViewBinding(final SchoolIDCardFragment target, final View source)
    {
        this.target = target;

        // Because each lookup is required, a layout without one of these ids makes the constructor
        // fail instead of leaving a null field.
        target.toolbar                      = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.multipleRefreshLayout        = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.electricityEnoughTextPanel   = Utils.findRequiredView(source, R.id.electricityEnoughTextPanel, "field 'electricityEnoughTextPanel'");
        target.electricityNotEnoughTextPanel= Utils.findRequiredView(source, R.id.electricityNotEnoughTextPanel, "field 'electricityNotEnoughTextPanel'");
        target.electricityImagePanel        = Utils.findRequiredView(source, R.id.electricityImagePanel, "field 'electricityImagePanel'");
        target.iconElectricityType          = Utils.findRequiredViewAsType(source, R.id.iconElectricityType, "field 'iconElectricityType'", ImageView.class);
        target.textElectricityType          = Utils.findRequiredViewAsType(source, R.id.textViewElectricityType, "field 'textElectricityType'", TextView.class);
        target.schoolIDCardSerialNO         = Utils.findRequiredViewAsType(source, R.id.schoolIDCardSerialNO, "field 'schoolIDCardSerialNO'", TextView.class);
    }

    @Override
    public void unbind()
    {
        SchoolIDCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as used, so a second unbind throws instead
        // of nulling the fields again.
        this.target = null;

        // Once these fields are null, the fragment's null checks keep late presenter callbacks
        // from touching views.
        target.toolbar = null;
        target.multipleRefreshLayout = null;
        target.electricityEnoughTextPanel = null;
        target.electricityNotEnoughTextPanel = null;
        target.electricityImagePanel = null;
        target.iconElectricityType = null;
        target.textElectricityType = null;
        target.schoolIDCardSerialNO = null;
    }
}
