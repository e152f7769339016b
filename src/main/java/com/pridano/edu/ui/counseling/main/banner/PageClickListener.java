/*
 * Holds one page's raw pager position and reports it modulo the adapter's real count to the page
 * listener. With 4 items, raw position 10 reports 2.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.util.Log;
import android.view.View;

class PageClickListener implements View.OnClickListener {
    final BannerView.BannerPagerAdapter adapter;
    final int position;
    PageClickListener(BannerView.BannerPagerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Log.d(">>getView",">>getView");
        if (adapter.pageClickListener != null) {
            adapter.pageClickListener.onPageClick(position % adapter.getRealCount());
        }
    }
}
