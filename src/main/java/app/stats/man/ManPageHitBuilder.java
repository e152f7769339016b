/*
 * Measures time on one named page with the device's monotonic elapsed-time clock and sends it to
 * the MAN SDK default tracker when timing stops; an empty page name makes both methods no-ops.
 */
package app.stats.man;

import android.os.SystemClock;
import android.text.TextUtils;

import app.stats.PageHitBuilder;

import com.alibaba.sdk.android.man.MANPageHitBuilder;
import com.alibaba.sdk.android.man.MANServiceProvider;

class ManPageHitBuilder extends PageHitBuilder {
    private final MANPageHitBuilder pageHitBuilder;
    private long pageStartTime = -1;

    public ManPageHitBuilder(String pageName) {
        super(pageName);
        if (!TextUtils.isEmpty(pageName)) {
            pageHitBuilder = new MANPageHitBuilder(pageName);
        } else {
            pageHitBuilder = null;
        }
    }

    @Override
    public PageHitBuilder startTiming() {
        if (pageHitBuilder != null) {
            pageStartTime = SystemClock.elapsedRealtime();
        }

        return this;
    }

    @Override
    public PageHitBuilder stopTiming() {
        if (pageHitBuilder != null) {
            // The duration is the time since the last startTiming, so starting at 10000 and
            // stopping at 13500 records 3500 milliseconds; each stop sends one hit.
            pageHitBuilder.setDurationOnPage(SystemClock.elapsedRealtime() - pageStartTime);
            MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(pageHitBuilder.build());
        }

        return this;
    }

}
