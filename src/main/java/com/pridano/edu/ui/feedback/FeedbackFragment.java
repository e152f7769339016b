/*
 * Feedback screen that dials the shown support number on tap and finishes its activity from the
 * toolbar's navigation button. A run of quick taps on an icon opens a developer page. The view
 * binding fills toolbar and phone before onViewCreated wires the navigation listener.
 */
package com.pridano.edu.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.stats.PageHitBuilder;

import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.ui.developer.DeveloperFragment;
import com.pridano.edu.util.IntentNavigator;

import java.util.concurrent.TimeUnit;

public class FeedbackFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    Toolbar toolbar;
    TextView phone;
    private final View.OnClickListener navigationClickListener = new NavigationClickListener(this);
    /**
     * Time of the last tap and the length of the current tap run, both used by clickIcon and reset
     * to zero once the developer page opens.
     */
    private long lastClickTime;
    private int clickCount;

    // Ten taps on the icon, each within a second of the last, open the developer page.
    public void clickIcon() {
        long timeInterval = System.currentTimeMillis() - lastClickTime;

        if (timeInterval >= TimeUnit.SECONDS.toMillis(1)) {
            // A gap of 1000 ms or more starts a new run. For example, taps at 0, 900 and 1800 ms
            // count 3, while a next tap at 2800 ms (gap 1000) resets the run and counts 1.
            clickCount = 0;
        }

        lastClickTime = System.currentTimeMillis();
        clickCount++;

        if (clickCount >= 10) {
            lastClickTime = 0;
            clickCount = 0;

            IntentNavigator.openFragment(this, DeveloperFragment.class);
        }
    }

    @Override
    public String getPageName() {
        return getContext().getString(R.string.stats_page_feedback);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(navigationClickListener);
    }

    public void phone() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; the
        // number is whatever text the phone view shows.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
