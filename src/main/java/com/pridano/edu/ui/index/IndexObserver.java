/*
 * Subscriber that drives data refreshes. On subscribe it stores its Disposable in the fragment's
 * refreshSubscription. Each emitted item, whatever its value, triggers refreshData, and errors are
 * only logged.
 */
package com.pridano.edu.ui.index;

import app.logging.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class IndexObserver implements Observer<Object> {
    final IndexFragment indexFragment;

    IndexObserver(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        indexFragment.refreshSubscription = d;
    }

    @Override
    public void onNext(Object o) {
        indexFragment.refreshData();
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);
    }

    @Override
    public void onComplete() {

    }
}
