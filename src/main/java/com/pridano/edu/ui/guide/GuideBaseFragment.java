/*
 * Common parent of the guide pages that lets a page finish its host activity.
 */
package com.pridano.edu.ui.guide;

import com.pridano.edu.base.BaseFragment;

public abstract class GuideBaseFragment extends BaseFragment {
    protected void finishActivity() {
        getActivity().finish();
    }
}
