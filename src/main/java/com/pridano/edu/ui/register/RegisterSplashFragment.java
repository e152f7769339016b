/*
 * Registration splash step with a toolbar field, which RegisterSplashFragment_ViewBinding assigns.
 * onScan runs when the bound scan view is tapped.
 */
package com.pridano.edu.ui.register;

import android.support.v7.widget.Toolbar;

import com.pridano.edu.base.BaseFragment;

import app.stats.PageHitBuilder;

public class RegisterSplashFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    Toolbar toolbar;

    @Override
    protected int getLayoutResId(){
        throw new AbstractMethodError();
    }

    void onScan(){
        throw null;
    }
}
