/*
 * Last guide page, whose bound close button calls clickClose() to finish the activity hosting the
 * guide.
 */
package com.pridano.edu.ui.guide;

import com.pridano.edu.R;

public class GuideThirdFragment extends GuideBaseFragment {
    public static GuideThirdFragment getInstance() {
        return new GuideThirdFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_third;
    }

    void clickClose() {
        finishActivity();
    }
}
