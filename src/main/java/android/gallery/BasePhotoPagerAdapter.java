/*
 * Pages through a list of image URLs. When the pager asks for a page, the subclass's createPage
 * builds the view, and that view is both added to the container and returned as the page key.
 * destroyItem removes the same view, and isViewFromObject compares by identity because key and
 * view are one object.
 */
package android.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePhotoPagerAdapter extends PagerAdapter {

    protected Context context;
    protected List<String> urls;

    public BasePhotoPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Matches ".gif" anywhere in the string, so "a.gif?w=1" counts as a gif, while null and "" do
     * not.
     */
    protected boolean isGifUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(".gif");
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View createPage(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createPage(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. setUrls does
        // not call that method, so callers do it after swapping the list.
        return POSITION_NONE;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
