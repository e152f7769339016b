/*
 * Finishes the host activity of the given PhotoViewFragment when the view it is set on is clicked.
 */
package android.gallery;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PhotoViewFragment this$0;

    BackClickListener(PhotoViewFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onClick(View v) {
        this$0.getActivity().finish();
    }
}
