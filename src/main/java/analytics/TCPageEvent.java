/*
 * Page hit builder that reports timing to TCAgent under one page name. startTiming opens the page
 * and stopTiming closes it with the same context and name, so the two should be called as a pair.
 */
package analytics;

import android.content.Context;

import app.stats.PageHitBuilder;

import com.tendcloud.tenddata.TCAgent;

class TCPageEvent extends PageHitBuilder {

    private final Context context;

    private final String pageName;

    public TCPageEvent(Context context, String pageName) {
        super(pageName);
        this.context = context;
        this.pageName = pageName;
    }

    @Override
    public PageHitBuilder startTiming() {
        TCAgent.onPageStart(context, pageName);
        return this;
    }

    @Override
    public PageHitBuilder stopTiming() {
        TCAgent.onPageEnd(context, pageName);
        return this;
    }
}
