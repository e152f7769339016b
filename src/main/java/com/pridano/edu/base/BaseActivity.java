/*
 * Base class for activities. After initViews it binds ButterKnife views and registers
 * PageLifecycleCallbacks, which time fragment pages for analytics. It reports the activity's own
 * page appearing on resume and disappearing on pause. Key presses are offered to visible
 * BaseFragments first.
 */
package com.pridano.edu.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import app.stats.Analytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public abstract class BaseActivity extends support.base.BaseActivity {
    private Unbinder unbinder;

    /**
     * One instance per activity; it holds the timing trackers for this activity's fragments.
     */
    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new PageLifecycleCallbacks(this);

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        unbinder = ButterKnife.bind(this);

        FragmentManager mgr = getSupportFragmentManager();
        // false means not recursive, so only fragments of this manager are tracked, not their
        // child fragments.
        mgr.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers onDestroy running without initViews. Nulling the field prevents a
        // second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments;
        fragments = fm.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible() && fragment instanceof BaseFragment) {
                    if (((BaseFragment) fragment).onKeyDown(keyCode, event)) {
                        return true;
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.get().pageDisappear(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.get().pageAppear2(this);
    }
}
