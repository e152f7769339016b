/*
 * Adapts the adapter's footer detail click to the fragment by passing the fragment's current
 * student, which may be null, to goToMainNewStudent.
 */
package com.pridano.edu.ui.invite;

class ItemClickBridge implements InviteAdapter.ItemClickListener {
    final InviteFragment fragment;

    ItemClickBridge(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailClick() {
        fragment.goToMainNewStudent(fragment.student);
    }

}
