/*
 * Opens the clicked collection's URL through the app router, using the collection fragment's
 * context.
 */
package com.pridano.edu.ui.mine;

import com.pridano.edu.util.AppRouter;

class CollectionLinkListener implements MineCollectionAdapter.CollectionCallback {
    final MineCollectionFragment fragment;

    CollectionLinkListener(MineCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCollectionClick(String url) {
        AppRouter.openLink(fragment.getContext(), url);
    }
}
