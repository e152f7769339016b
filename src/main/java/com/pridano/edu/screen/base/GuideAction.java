/*
 * Runs when AdvFragment's guide timer fires: it records the guide as shown, then shows it at once
 * if the fragment is visible, or defers it through guidePending.
 */
package com.pridano.edu.screen.base;

import io.reactivex.functions.Consumer;

class GuideAction implements Consumer<Object> {
    final AdvFragment fragment;

    GuideAction(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object aLong) throws Exception {
        // A detached fragment returns before the flag is written, so the guide is still offered on
        // a later checkGuide.
        if (fragment.isDetached()) {
            return;
        }
        // 新手指引已显示
        fragment.markGuideShown();
        // 页面可见时直接显示新手引导, 否则等页面显示时再显示
        if (!fragment.isHidden()) {
            fragment.showGuide();
        } else {
            fragment.guidePending.set(true);
        }
    }
}
