package com.pridano.edu.ui.index;

class SubscribeEmitter implements c.a.l<Object> {
    final IndexFragment indexFragment;

    SubscribeEmitter(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void a(c.a.k<Object> e) throws Exception {
        // One empty-string signal per subscription; completion is never sent.
        e.onNext("");
    }
}
