package com.pridano.edu.ui.splash;

import android.os.Bundle;

import app.broadcast.BroadcastManager;
import app.network.TokenStore;
import app.stats.PageHitBuilder;

import com.pridano.edu.AppConfig;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.portal.PortalActions;

/**
 * Start screen laid over MainActivity's tabs. Once the start-up permissions are granted it loads
 * the portal config and opens the main tabs, or has MainActivity sign in first. With the
 * "showAsSignOut" argument it goes to sign-in at once. MainActivity calls onSignOutResult after a
 * successful sign-in.
 */
public class SplashFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    private BroadcastManager broadcaster;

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
        if (args != null && args.getBoolean("showAsSignOut", false)) {
            goToMainSignIn();
        } else if (AppConfig.permissionGranted) {
            enter();
        } else {
            // PermissionResultListener sends this once initSdks has built the clients.
            broadcaster = new BroadcastManager(getContext());
            broadcaster.register(EventActions.nameOf(this), permissionListener, EventActions.ACTION_PERMISSION_SUCCESS);
        }
    }

    private void enter() {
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
