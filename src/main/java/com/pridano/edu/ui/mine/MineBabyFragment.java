/*
 * Fragment holding a title, toolbar, list and multi-state refresh layout;
 * MineBabyFragment_ViewBinding fills these package-private fields from its view and nulls them on
 * unbind.
 */
package com.pridano.edu.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;

public class MineBabyFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {

    TextView title;
    Toolbar toolbar;
    RecyclerView recyclerView;
    MultipleRefreshLayout multipleRefreshLayout;

    @Override
    protected int getLayoutResId() {
        throw new AbstractMethodError();
    }
}
