/*
 * Gives a view pager one MessagePagerFragment per selected-student entry and records the tag of
 * each instantiated page so it can be found and reloaded later. setSingleSelects fixes the page
 * count and must be called before the pager asks for items. setStudents supplies the list passed
 * to every new fragment.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.Student;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.util.List;

public class MessagePagerAdapter extends FragmentPagerAdapter {
    private List<Student> students;

    private List<SingleSelect<Student>> singleSelects;
    private final FragmentManager fragmentManager;
    /**
     * Maps each position to its fragment tag and is filled by instantiateItem; positions that were
     * never instantiated have no entry.
     */
    private final SparseArrayCompat<String> fragmentTags = new SparseArrayCompat<>();
    private int clazzId;

    public MessagePagerAdapter(FragmentManager fm, int clazzId) {
        super(fm);

        this.fragmentManager = fm;
        this.clazzId = clazzId;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    MessagePagerFragment findPagerFragment(int position) {
        String tag = fragmentTags.get(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Null when no fragment carries the tag or when that fragment is of another type.
        return (fragment instanceof MessagePagerFragment ? (MessagePagerFragment)fragment : null);
    }

    public void refreshFragments(int position) {
        if (position == 0) {
            // Page 0 reloads the other pages: i runs from 1 to the tag count minus one, so with
            // tags for 0, 1 and 2, pages 1 and 2 are reloaded.
            for (int i = 1; i < fragmentTags.size(); i++) {
                MessagePagerFragment fragment = findPagerFragment(i);
                if (fragment != null) {
                    fragment.reloadFromStart();
                }
            }
        }
        else {
            MessagePagerFragment fragment = findPagerFragment(position);
            if (fragment != null) {
                fragment.reloadFromStart();
            }
        }
    }

    @Override
    public int getCount() {
        return (singleSelects == null ? 0 : singleSelects.size());
    }

    @Override
    public Fragment getItem(int i) {
        Student curStudent = singleSelects.get(i).student;
        return MessagePagerFragment.newInstance(curStudent.studentID, clazzId, i, students);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super reuses the fragment already held for this position or creates one through getItem.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            fragmentTags.put(position, fragment.getTag());
        }
        return object;
    }

    public void setSingleSelects(List<SingleSelect<Student>> singleSelects) {
        this.singleSelects = singleSelects;
    }
}
