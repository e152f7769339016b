/*
 * Observable source that emits a single empty-string item to each subscriber and never completes,
 * so each subscriber sees exactly one onNext.
 */
package com.pridano.edu.ui.index;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class SubscribeEmitter implements ObservableOnSubscribe<Object> {
    final IndexFragment indexFragment;

    SubscribeEmitter(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> e) throws Exception {
        e.onNext("");
    }
}
