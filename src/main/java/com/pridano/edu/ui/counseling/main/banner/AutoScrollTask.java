/*
 * Advances the banner one animated page per run and reschedules itself through startAutoScroll,
 * but only while autoplay is on and no touch pause holds.
 */
package com.pridano.edu.ui.counseling.main.banner;

class AutoScrollTask implements Runnable {

    final BannerView banner;

    AutoScrollTask(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.autoPlay && !banner.paused) {
            int current = banner.viewPager.getCurrentItem() + 1;
            banner.viewPager.setCurrentItem(current, true);
            //发送一个 任务延迟消息.
            banner.startAutoScroll();
        }
    }
}
