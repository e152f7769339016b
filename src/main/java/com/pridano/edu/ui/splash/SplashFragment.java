/*
 * Decides where the app goes on launch: straight to sign-in when asked, the guide on first start,
 * and otherwise a wait for the permission broadcast followed by enter, which picks the main tabs
 * or sign-in from the stored token. The guide's result marks it as shown in GlobalPrefs and
 * resumes at the permission step. The broadcaster exists only while waiting and is destroyed with
 * the view.
 */
package com.pridano.edu.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import app.broadcast.BroadcastManager;
import app.network.TokenStore;
import app.stats.PageHitBuilder;

import com.pridano.edu.AppConfig;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.prefs.GlobalPrefs;
import com.pridano.edu.util.IntentNavigator;

/**
 * Start screen laid over MainActivity's tabs. Once the start-up permissions are granted it loads
 * the portal config and opens the main tabs, or has MainActivity sign in first. With the
 * "showAsSignOut" argument it goes to sign-in at once. MainActivity calls onSignOutResult after a
 * successful sign-in. On the app's first start it shows the guide before all this.
 */
public class SplashFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    /**
     * Global preference flag, set once the guide has returned.
     */
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    /**
     * Request code used to recognize the guide's result in onActivityResult.
     */
    private static final int REQUEST_GUIDE = 1;

    private BroadcastManager broadcaster;

    /**
     * Any message on the permission action triggers enter; the data is not read.
     */
    private final BroadcastManager.ReceiverCallback permissionListener = new BroadcastManager.ReceiverCallback() {
        @Override
        public void onMessage(String source, String action, Bundle data) {
            enter();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_splash;
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_splash);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The sign-out request takes priority over the guide and permission checks.
        if (args != null && args.getBoolean("showAsSignOut", false)) {
            goToMainSignIn();
        } else if (!GlobalPrefs.getGlobalPrefs(getContext()).get(KEY_GUIDE_SHOWN, false)) {
            // first start: the guide, then on from onActivityResult (a restored splash waits for it)
            if (savedInstanceState == null) {
                IntentNavigator.openGuideForResult(this, null, REQUEST_GUIDE);
            }
        } else {
            waitForPermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GUIDE) {
            // Any result code, including a cancel, marks the guide as shown.
            GlobalPrefs.getGlobalPrefs(getContext()).put(KEY_GUIDE_SHOWN, true);
            waitForPermissions();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void waitForPermissions() {
        // A static flag lets a splash created after the grant skip the broadcast.
        if (AppConfig.permissionGranted) {
            enter();
        } else {
            // PermissionResultListener sends this once initSdks has built the clients.
            broadcaster = new BroadcastManager(getContext());
            broadcaster.register(EventActions.nameOf(this), permissionListener, EventActions.ACTION_PERMISSION_SUCCESS);
        }
    }

    private void enter() {
        // TokenStore decides between the tabs and sign-in; for example, a signed-out user
        // finishing the guide goes to sign-in.
        if (TokenStore.isLoggedIn(getContext())) {
            onSignOutResult();
        } else {
            goToMainSignIn();
        }
    }

    /**
     * Signed in: loads the portal config and the children and shows the tabs, which removes this
     * fragment.
     */
    public void onSignOutResult() {
        PortalActions.dispatchInitPortalConfigBegin(getContext(), false);
        // Both loads are dispatched before the switch to tab 1, so they are under way when the
        // tabs appear.
        PortalActions.dispatchLoadStudentsBegin(getContext(), true, false);
        goToMainTab(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (broadcaster != null) {
            broadcaster.destroy();
        }
    }
}
