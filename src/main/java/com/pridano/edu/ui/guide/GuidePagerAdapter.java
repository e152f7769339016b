/*
 * Pages a fixed list of guide fragments by index. A null list gives zero pages, and getItem
 * returns the list's instance at that position.
 */
package com.pridano.edu.ui.guide;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class GuidePagerAdapter extends FragmentPagerAdapter {
    private final List<GuideBaseFragment> fragments;

    public GuidePagerAdapter(FragmentManager fm, List<GuideBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than creating a new one.
        return fragments.get(position);
    }
}
