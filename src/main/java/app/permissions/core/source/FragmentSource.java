/*
 * Adapts a support Fragment to PermissionSource, sending activity starts through the fragment so
 * results return to its own onActivityResult.
 */
package app.permissions.core.source;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Fragment实现{@link PermissionSource}，结果回到 Fragment 的 onActivityResult。
 */
public class FragmentSource extends PermissionSource {

    private final Fragment fragment;

    public FragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        // Fragment.getContext() is null while the fragment is not attached, so callers need an
        // attached fragment.
        return fragment.getContext();
    }

}
