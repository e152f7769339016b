/*
 * Times fragment pages for analytics. When a fragment is created, a PageHitBuilder named after its
 * page is stored under the fragment's toString key. Resuming the fragment starts timing and
 * pausing stops it. Entries are added on creation and not removed by this class.
 */
package com.pridano.edu.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import app.stats.Analytics;
import app.stats.PageHitBuilder;

import java.util.HashMap;
import java.util.Map;

class PageLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    final BaseActivity activity;

    private final Map<String, PageHitBuilder> pageTrackers = new HashMap<>();

    PageLifecycleCallbacks(BaseActivity activity) {
        this.activity = activity;
    }

    private String fragmentKey(Fragment fragment) {
        // Keyed by toString, so fragments whose strings are equal share a single entry.
        return fragment.toString();
    }

    private String pageNameOf(Fragment fragment) {
        // Uses the provider's page name when it is non-empty; otherwise the simple class name, for
        // example "IndexFragment".
        String page;
        if (fragment instanceof PageHitBuilder.PageNameProvider) {
            page = ((PageHitBuilder.PageNameProvider) fragment).getPageName();
        } else {
            page = null;
        }
        //className
        if (TextUtils.isEmpty(page)) {
            page = fragment.getClass().getSimpleName();
        }
        return page;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        String key = fragmentKey(f);

        PageHitBuilder builder = Analytics.get().newPageBuilder(pageNameOf(f));

        // A later creation with the same key replaces the earlier builder.
        pageTrackers.put(key, builder);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        String key = fragmentKey(f);
        PageHitBuilder builder = pageTrackers.get(key);
        // A fragment created before this callback was registered has no entry, so its pause and
        // resume are skipped.
        if (builder != null) {
            builder.stopTiming();
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        String key = fragmentKey(f);
        PageHitBuilder builder = pageTrackers.get(key);
        if (builder != null) {
            builder.startTiming();
        }
    }
}
