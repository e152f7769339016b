/*
 * Switches MainActivity between five tab pages by running one fragment transaction per tab
 * selection. onTabUnselected and onTabReselected record a position in currentTab, and
 * onTabSelected then hides that position's fragment and shows or adds the fragment for the new
 * position. Fragments are created lazily and kept in MainActivity's fields. A page is therefore
 * added once, with a tag, into its own container, and after that it is only hidden and shown.
 * Selecting tab 2 also builds the web page's start URL and clears the discover badge and unread
 * flag.
 */
package com.pridano.edu;

import android.edu.business.domain.PortalConfig;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.ui.design.widget.TabController;
import android.view.View;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.ui.chat.ChatFragment;
import com.pridano.edu.ui.imcontact.IMContactFragment;
import com.pridano.edu.ui.index.IndexFragment;
import com.pridano.edu.ui.mine.MineFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;
import app.fragment.FragmentUtils;

class MainTabListener implements TabController.TabListener {
    /**
     * Owner of the five fragment fields, which this listener reads and fills in.
     */
    final MainActivity mainActivity;
    /**
     * Position whose fragment onTabSelected hides; it stays TabController.INVALID_POSITION until a
     * tab has been unselected or reselected.
     */
    private int currentTab;

    MainTabListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        currentTab = TabController.INVALID_POSITION;
    }

    @Override
    public void onTabReselected(int position) {
        currentTab = position;
    }

    @Override
    public void onTabSelected(int position, Object tag) {
        String tagText;
        BaseFragment toHide;
        // Any value outside 0..4 gives null, and nothing is passed to transaction.hide.
        switch (currentTab) {
            case 0:
                toHide = mainActivity.chatFragment;
                break;
            case 1:
                toHide = mainActivity.indexFragment;
                break;
            case 2:
                toHide = mainActivity.webkitFragment;
                break;
            case 3:
                toHide = mainActivity.imContactFragment;
                break;
            case 4:
                toHide = mainActivity.mineFragment;
                break;
            default:
                toHide = null;
                break;
        }

        BaseFragment toShow;
        boolean shouldShow;
        int containerResId;
        // A newly created fragment gets a class tag and shouldShow=true, so it goes to
        // transaction.add with its container. An existing fragment goes to transaction.show alone.
        switch (position) {
            case 0:
                if (mainActivity.chatFragment == null) {
                    mainActivity.chatFragment = new ChatFragment();
                    tagText = FragmentUtils.getTag(ChatFragment.class);
                    shouldShow = true;
                } else {
                    tagText = null;
                    shouldShow = false;
                }
                containerResId = R.id.page_container_1;
                toShow = mainActivity.chatFragment;
                break;
            case 1:
                if (mainActivity.indexFragment == null) {
                    mainActivity.indexFragment = new IndexFragment();
                    tagText = FragmentUtils.getTag(IndexFragment.class);
                    shouldShow = true;
                } else {
                    tagText = null;
                    shouldShow = false;
                }
                containerResId = R.id.page_container_2;
                toShow = mainActivity.indexFragment;
                break;
            case 2:
                if (mainActivity.webkitFragment == null) {
                    Bundle arguments;
                    // The web page is told through "visit_main" that it is the main page, and
                    // through "visit_url" which address to load.
                    arguments = new Bundle();
                    arguments.putBoolean("visit_main", true);
                    String visitUrl;
                    // Default address is the configured hostHttp plus a fixed path. It is replaced
                    // below only when the portal config has a discover link with a non-empty url.
                    visitUrl = ConfigStore.currentConfig(mainActivity).hostHttp + "/m/parent/#/find";
                    PortalState portalState = PortalActions.getStore(mainActivity).state();
                    // With no portal config loaded yet, the default address is kept.
                    if (portalState.config != null) {
                        PortalConfig.Href discoverHref = portalState.config.discover;
                        if (discoverHref != null && !TextUtils.isEmpty(discoverHref.url)) {
                            visitUrl = portalState.config.discover.url;
                        }
                    }
                    arguments.putString("visit_url", visitUrl);
                    mainActivity.webkitFragment = new WebkitFragment();
                    mainActivity.webkitFragment.setArguments(arguments);
                    tagText = FragmentUtils.getTag(WebkitFragment.class);
                    shouldShow = true;
                } else {
                    tagText = null;
                    shouldShow = false;
                }
                // compareAndSet clears the flag and tests it in one step, so each time the flag is
                // set, reloadWebkit runs once. This also happens on the selection that creates the
                // fragment.
                if (mainActivity.hasDiscoverUnread.compareAndSet(true, false)) {
                    mainActivity.reloadWebkit();
                }
                // Every visit to tab 2 hides its badge.
                mainActivity.setTabBadgeVisible(2, false);
                containerResId = R.id.page_container_3;
                toShow = mainActivity.webkitFragment;
                break;
            case 3:
                if (mainActivity.imContactFragment == null) {
                    mainActivity.imContactFragment = new IMContactFragment();
                    tagText = FragmentUtils.getTag(IMContactFragment.class);
                    shouldShow = true;
                } else {
                    tagText = null;
                    shouldShow = false;
                }
                containerResId = R.id.page_container_4;
                toShow = mainActivity.imContactFragment;
                break;
            case 4:
                if (mainActivity.mineFragment == null) {
                    mainActivity.mineFragment = new MineFragment();
                    tagText = FragmentUtils.getTag(MineFragment.class);
                    shouldShow = true;
                } else {
                    tagText = null;
                    shouldShow = false;
                }
                containerResId = R.id.page_container_5;
                toShow = mainActivity.mineFragment;
                break;
            default:
                // Thrown before any transaction begins, so for a bad position the current page is
                // not hidden.
                throw new RuntimeException("invalid tab position");
        }

        final FragmentManager fragmentManager;
        fragmentManager = mainActivity.getSupportFragmentManager();

        final FragmentTransaction transaction;
        transaction = fragmentManager.beginTransaction();
        if (toHide != null) {
            transaction.hide(toHide);
        }
        if (shouldShow) {
            transaction.add(containerResId, toShow, tagText);
        } else {
            transaction.show(toShow);
        }
        // Allows the switch even after the activity has saved its state, at the cost that the
        // change may not survive a state restore.
        transaction.commitAllowingStateLoss();
        // Runs the transaction now, so the new page is attached and visible when this method
        // returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onTabChanged(int position, View tab, Object tag) {

    }

    @Override
    public void onTabUnselected(int position, Object tag) {
        // The tab being left; onTabSelected, which follows, hides its fragment.
        currentTab = position;
    }
}
