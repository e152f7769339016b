/*
 * Second guide page; it only supplies its layout and a factory that returns a new instance on each
 * call.
 */
package com.pridano.edu.ui.guide;

import com.pridano.edu.R;

public class GuideSecondFragment extends GuideBaseFragment {
    public static GuideSecondFragment getInstance() {
        return new GuideSecondFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_second;
    }
}
