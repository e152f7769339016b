/*
 * First guide page; it only supplies its layout and a factory that returns a new instance on each
 * call.
 */
package com.pridano.edu.ui.guide;

import com.pridano.edu.R;

public class GuideIntroFragment extends GuideBaseFragment {
    public static GuideIntroFragment getInstance() {
        return new GuideIntroFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_intro;
    }
}
