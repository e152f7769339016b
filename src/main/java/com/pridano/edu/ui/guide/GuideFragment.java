/*
 * Hosts a three-page guide in a ViewPager. After the view is bound, it makes the navigation bar
 * transparent with light styling and builds the intro, second and third pages in that order. It
 * then hands them to a GuidePagerAdapter. Returning true for the back key reports it as handled,
 * so leaving the guide relies on other paths such as the third page's close button.
 */
package com.pridano.edu.ui.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import support.base.BaseActivity;
import app.fragment.NavigationBarUtils;
import app.stats.PageHitBuilder;

import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    CoordinatorLayout coordinator;
    ViewPager viewPager;

    private BaseActivity activityHost;

    @Override
    public String getPageName() {
        return getString(R.string.stats_page_guide);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        activityHost = (BaseActivity) context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
           return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NavigationBarUtils.setNavigationBarColor(getContext(), getActivity().getWindow(), Color.TRANSPARENT);
        NavigationBarUtils.setLightNavigationBar(getContext(), coordinator);

        List<GuideBaseFragment> fragments = new ArrayList<>();
        fragments.add(GuideIntroFragment.getInstance());
        fragments.add(GuideSecondFragment.getInstance());
        fragments.add(GuideThirdFragment.getInstance());

        // Uses the activity's fragment manager, not the fragment's child manager, for the pages.
        GuidePagerAdapter adapter = new GuidePagerAdapter(activityHost.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }
}
