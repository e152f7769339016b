/*
 * Shows a pageable set of photos. onCreate reads the URL list and start index from the arguments.
 * onViewCreated then wires the back button, a PhotoPagerAdapter over those URLs, the start page
 * and a page-change listener. This order means the URLs are ready before the adapter is built.
 */
package android.gallery;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import java.util.List;
import support.base.BaseFragment;

public class PhotoViewFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {

    private List<String> urls;
    private int position;
    private PhotoViewPager viewPager;
    private PhotoPagerAdapter adapter;
    private TextView title;
    private Toolbar toolbar;
    private final View.OnClickListener backListener = new BackClickListener(this);


    /**
     * Passes a one-based index and the total to photo_view_format, so position 0 of 5 URLs gives 1
     * and 5. With no URL list the title stays unchanged.
     */
    final void updateTitle(int position) {
        if (urls != null) {
            title.setText(getContext().getString(StringResources.photo_view_format, position + 1, urls.size()));
        }
    }

    @SuppressWarnings("unchecked")
    private void readArguments(Bundle args) {
        // Without key_photos, urls stays null and position stays 0, which leaves the adapter empty
        // and the title unset.
        if (args == null || !args.containsKey("key_photos")) {
            return;
        }
        // The value must be a Serializable List of strings, such as an ArrayList. The cast is
        // unchecked, so a wrong element type fails only when that element is read.
        urls = (List<String>) args.getSerializable("key_photos");
        position = args.getInt("key_photo_position");
    }

    @Override
    protected int getLayoutResId() {
        return LayoutResources.fragment_photo_view;
    }

    @Override
    public String getPageName() {
        return getString(StringResources.photo_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(IdResources.view_pager);
        title = view.findViewById(IdResources.title);
        toolbar = view.findViewById(IdResources.toolbar);

        toolbar.setNavigationOnClickListener(backListener);

        adapter = new PhotoPagerAdapter(getContext());
        adapter.setUrls(urls);
        viewPager.setAdapter(adapter);

        // Keeps only the neighbouring pages alive; 1 is the pager's minimum.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        // Reads the pager's current item rather than position, so the title matches the page that
        // is actually selected.
        updateTitle(viewPager.getCurrentItem());
    }
}
