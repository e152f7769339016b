/*
 * Screen for choosing up to nine photos and uploading them to an album. onCreate reads the album
 * ID from the arguments, onViewCreated builds a three-column grid backed by selectedMedia, and
 * onActivityCreated creates the presenter. Each picker result replaces selectedMedia and is handed
 * to the adapter. The toolbar's submit item sends the list to the presenter and closes the
 * activity, and cancel closes the activity without uploading.
 */
package com.pridano.edu.ui.message.zone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.stats.PageHitBuilder.PageNameProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.PhotoUploadPresenter;
import com.pridano.edu.presenter.PhotoUploadView;

import java.util.ArrayList;
import java.util.List;

public class ZoneAddFragment extends BaseFragment
      implements PageNameProvider, PhotoUploadView {
    private String albumID;

    @Override
    public void onCreate(Bundle params) {
        super.onCreate(params);

        Bundle localBundle = null;
        if ((localBundle = getArguments()) != null) {
            // albumID stays null when the argument is absent, and it is passed unchanged to the
            // upload.
            albumID = localBundle.getString("albumID");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_zone_add;
    }

    @Override
    public void onViewCreated(View view, Bundle params) {
        super.onViewCreated(view, params);

        // toolbar and recyclerView are used here, so they must already be assigned before this
        // method runs.
        toolbar.inflateMenu(R.menu.resource_basic);
        toolbar.setOnMenuItemClickListener(menuListener);
        recyclerView.setHasFixedSize(true);
        // Three columns, so nine photos fill exactly three rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZoneAddAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(callback);
        // The adapter gets the same list object, so a removal in the adapter also changes
        // selectedMedia.
        adapter.setData(selectedMedia);
    }

    public void cancel() {
        getActivity().finish();
    }

    Toolbar toolbar;
    TextView optCancel;
    RecyclerView recyclerView;

    List<LocalMedia> selectedMedia = new ArrayList<>();

    private ZoneAddAdapter adapter;
    private PhotoUploadPresenter presenter;
    /**
     * Created together with the fragment; the picker and preview read selectedMedia when the click
     * happens, not at construction.
     */
    private ZoneAddAdapter.ItemListener callback = new GalleryCallback(this);

    private Toolbar.OnMenuItemClickListener menuListener = new MenuItemListener(this);
    public void submit() {
        // Submit does nothing until onActivityCreated has created the presenter, and an empty
        // selection shows a tip instead of uploading.
        if (null != presenter) {
            if (selectedMedia.isEmpty())
                showToast(getString(R.string.tip_please_select_photos));
            else {
                presenter.uploadPhotos(albumID, selectedMedia);
                // The activity closes right after the upload starts, so the result is reported
                // through the callback's toast and not on this screen.
                getActivity().finish();
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_name_zone_photo_add);
    }

    @Override
    public void onActivityCreated(Bundle params) {
        super.onActivityCreated(params);
        presenter = new ZonePublishPresenter(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: request code used when opening the gallery picker
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // The returned list replaces selectedMedia, so the adapter must get the new reference
            // and a full refresh.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            adapter.setData(selectedMedia);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both upload-result view methods do nothing here; the upload callback reports the result with
     * a toast.
     */
    @Override
    public void showUploadError(String message) {
    }

    @Override
    public void showUploadSuccess(String message) {
    }
}
