/*
 * Forwards page selections to the banner's indicator and reduces the pager's raw position modulo
 * the real count. For example, position 1073741822 with 5 items highlights index 2.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    final BannerView banner;

    IndicatorPageListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        banner.indicator.setCurrentItem(position % banner.adapter.getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
