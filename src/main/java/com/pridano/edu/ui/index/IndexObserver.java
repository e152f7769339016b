package com.pridano.edu.ui.index;

import app.logging.Logger;

/**
 * Every emitted value triggers refreshData; errors are only logged.
 */
class IndexObserver implements c.a.o<Object> {
    final IndexFragment indexFragment;

    IndexObserver(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSubscribe(c.a.b.b_2 d) {
        // Kept on the fragment so the subscription stays reachable there.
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
