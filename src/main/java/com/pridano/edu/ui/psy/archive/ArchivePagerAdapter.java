/*
 * Supplies the archive pager with a fixed list of fragment pages, titled from notify types loaded
 * once in the constructor. The page count comes from the fragment list, but titles index the type
 * list by the same position, so both lists must line up position for position. getTypePosition
 * maps a type value to its page index through the same loader.
 */
package com.pridano.edu.ui.psy.archive;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import com.pridano.edu.event.NotifyItem;
import com.pridano.edu.event.NotifyTypeLoader;

public class ArchivePagerAdapter extends FragmentPagerAdapter {
    private List<NotifyItem> notifyTypes;
    private final List<Fragment> fragments;
    private NotifyTypeLoader typeLoader;

    ArchivePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.typeLoader = NotifyTypeLoader.newInstance(context);
        this.notifyTypes = typeLoader.getNotifyTypes();
    }

    public int getTypePosition(int type) {
        return typeLoader.position(type);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A type list shorter than the fragment list makes this lookup throw for the extra pages.
        return notifyTypes.get(position).getAlias();
    }
}
