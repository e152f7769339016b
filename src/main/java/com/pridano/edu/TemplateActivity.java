package com.pridano.edu;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.fragment.FragmentUtils;
import com.pridano.edu.base.BaseActivity;

public class TemplateActivity extends BaseActivity {

    @Override protected int getLayoutResId() {
        return R.layout.activity_template;
    }

    /**
     * The fragment is built only on a fresh start; after recreation the fragment manager restores
     * it.
     */
    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (null == savedInstanceState) {
            Bundle extras = getIntent().getExtras();
            Fragment fragment;
            try {
                // "fragment_clazz" must name a Fragment subclass with a public no-arg constructor.
                // If the class is missing or cannot be instantiated, the activity finishes.
                fragment = (Fragment) Class.forName(extras.getString("fragment_clazz")).newInstance();
                fragment.setArguments(extras.getBundle("fragment_args"));
                FragmentUtils.addFragment(getSupportFragmentManager(), R.id.container, fragment);

            } catch (ClassNotFoundException|InstantiationException|IllegalAccessException e) {
                finish();
            }
        }
    }
}
