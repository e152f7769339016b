/*
 * Shows the user's profile page. onViewCreated wires the pull-to-refresh layout, the list and
 * MineAdapter, and onActivityCreated then creates the presenter and the avatar image picker. The
 * presenter answers through the ProfileView callbacks, which drive the refresh indicators and push
 * profile and avatar data into the adapter. Row taps go to MineItemListener, which reads config,
 * shareHelper and presenter from this fragment. The share sheet reports the chosen platform to
 * MineShareListener.
 */
package com.pridano.edu.ui.mine;

import android.content.Intent;
import android.edu.business.domain.HeadImage;
import android.edu.business.domain.PortalConfig;
import android.edu.business.domain.Profile;
import android.os.Bundle;
import android.social.domain.ShareInfo;
import android.social.domain.ShareWebPage;
import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.stats.PageHitBuilder;
import app.network.api.UserService;
import app.picker.ImagePicker;
import app.paging.decoration.CompositeItemDecoration;
import app.paging.decoration.DividerItemDecoration;
import app.widget.refresh.RefreshLayout;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.AvatarPresenter;
import com.pridano.edu.presenter.ProfileView;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.util.ImagePickerDialog;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.share.ShareListener;
import com.pridano.edu.widget.share.ShareSheet;
import com.pridano.edu.R;

/**
 * 我的-main
 */
public class MineFragment extends BaseFragment implements ProfileView,
        PageHitBuilder.PageNameProvider {
    // Variables
    RecyclerView recyclerView;
    /**
     * Both views are assigned by MineFragment_ViewBinding and set back to null on unbind, which is
     * why the loading callbacks check the layout for null.
     */
    MultipleRefreshLayout multipleRefreshLayout;

    /**
     * Stays true until the first showLoading. That call shows the refresh header, and later calls
     * can only start load-more.
     */
    private final AtomicBoolean firstLoad = new AtomicBoolean(true);
    /**
     * The listeners are built once per fragment instance with this fragment and reused each time
     * the views are rebuilt.
     */
    private final RefreshLayout.OnRefreshListener refreshListener = new FragmentRefreshListener(this);  // 刷新用户数据
    private final ImagePicker.PickerCallback imageResultListener = new ImageResultListener(this); // 头像选择后返回内容
    private final MineAdapter.ItemActionListener onItemClickListener = new MineItemListener(this);
    private final ShareListener shareListener = new MineShareListener(this);

    private MineAdapter mineAdapter;
    /**
     * Portal configuration read in onViewCreated. MineItemListener reads its myZone, appLink and
     * faq entries and drops the action while it is null.
     */
    PortalConfig config;

    /**
     * Avatar picker built in onActivityCreated. It gets first look at activity results and is
     * opened by the header click.
     */
    com.pridano.edu.util.ImagePickerDialog shareHelper; // 头像选择
    /**
     * Holds a ProfilePresenter and is null until onActivityCreated, so loadProfile and picked
     * images before then do nothing.
     */
    AvatarPresenter presenter;  // 头像presenter



    @Override
    public String getPageName() {
        return getString(R.string.opt_mine);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated runs before onActivityCreated, so the adapter and refresh layout already
        // exist when the presenter is made and loadProfile runs.
        presenter = new ProfilePresenter(getContext(), this);
        loadProfile();

        // The picker is built with crop enabled and reports picks to imageResultListener, which
        // uploads them through presenter.
        ImagePickerDialog.ImagePickerBuilder builder = new ImagePickerDialog.ImagePickerBuilder(this);
        builder.setResultCallback(imageResultListener);
        builder.enableCrop();
        shareHelper = builder.build();
    }

    // 刷新用户数据
    public void loadProfile() {
        // Acts only once presenter exists. It is called from onActivityCreated and on every pull
        // to refresh.
        if (presenter != null) {
            presenter.setLoadingAvatar(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            // A result the picker consumes ends the method here.
            if (shareHelper.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter stays null until the first onViewCreated, so destroy is skipped when no view
        // was ever built.
        if (mineAdapter != null) {
            mineAdapter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The config is read again each time the view is created, so a rebuilt view picks up the
        // store's current value.
        PortalState portalStore = PortalActions.getStore(getContext()).state();
        config = portalStore.config;

        // The filter lets the layout ask whether the list is at its top.
        multipleRefreshLayout.setRefreshFilter(new CanScrollChecker(this));
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // Children without their own params get full width and wrap-content height from this
        // manager.
        WrapLayoutManager layoutManager = new WrapLayoutManager(this, getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // A composite decoration wraps a single divider drawn with icon_divider.
        CompositeItemDecoration.ImageLoaderBuilder decorationBuilder = new CompositeItemDecoration.ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDividerResource(R.drawable.icon_divider);
        decorationBuilder.add(dividerBuilder.build());
        recyclerView.addItemDecoration(decorationBuilder.build());

        mineAdapter = new MineAdapter(getContext(), this);
        recyclerView.setAdapter(mineAdapter);
        // Declares that adapter changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        mineAdapter.setItemActionListener(onItemClickListener);
        // This first notify makes the adapter build its rows before any profile has arrived.
        mineAdapter.notifyDataSetChanged();
    }

    private void updateAvatar(String imageUrl) {
        if (mineAdapter != null) {
            mineAdapter.updateAvatar(imageUrl);
        }
    }

    /**
     * Calls getSession on the user service with a fixed string and null, then leaves for the
     * signed-out main screen; the sign-out confirmation calls it.
     */
    final void clearCache() {
        UserService.with(getContext()).getSession("xxx", null);
        goToMainSignOut();
    }

    // Callback Methods
    @Override
    public void showLoading() {
        super.showLoading();
        if (multipleRefreshLayout != null) {
            // The atomic swap lets exactly one call take the first branch. On the first call the
            // flag goes from true to false and the header auto-refreshes unless it is already
            // refreshing. On a later call load-more starts only when it is enabled and not already
            // running.
            if (firstLoad.compareAndSet(true, false)) {
                if (!multipleRefreshLayout.isRefreshing()) {
                    multipleRefreshLayout.autoRefresh(false);
                }
            } else {
                if (multipleRefreshLayout.isLoadMoreEnabled()) {
                    if (!multipleRefreshLayout.isLoadingMore()) {
                        multipleRefreshLayout.autoLoadMore(false);
                    }
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null) {
            // Closes the refresh indicator and the load-more indicator whenever either is running,
            // so it undoes whichever branch showLoading took.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
            if (multipleRefreshLayout.isLoadMoreEnabled()) {
                if (multipleRefreshLayout.isLoadingMore()) {
                    multipleRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void showProfileError(String message) {
    }

    @Override
    public void showProfile(Profile profile) {
        // Ignored before the adapter exists. Otherwise the profile is stored and a full notify
        // rebuilds the header from it.
        if (mineAdapter != null) {
            mineAdapter.setProfile(profile);
            mineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshStart() {
        // Touches only the refresh header and leaves load-more alone.
        if (multipleRefreshLayout != null) {
            if (!multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.autoRefresh(false);
            }
        }
    }

    @Override
    public void onRefreshEnd() {
        if (multipleRefreshLayout != null) {
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showProfileHeadImage(final HeadImage head, final String msg) {
        // The message is toasted even when head is null. The avatar changes only when head exists,
        // and then the URL itself may be null.
        final String avatarURL = head != null ? head.avatarURL : null;
        showToast(msg);
        if (head != null) {
            updateAvatar(avatarURL);
        }
    }

    @Override
    public void showHeadImageError(String errorMsg) {
        showToast(errorMsg);
    }

    public void shareWebPage(final String title, final String desc,
                             final String link, final String thumb) {
        // Copies the four strings into a web-page share and opens a sheet limited to platform ids
        // 1, 4 and 3. The chosen platform goes to shareListener.
        ShareSheet sheet = new ShareSheet(getContext());
        ShareInfo shareInfo = new ShareInfo();

        ShareWebPage shareWebPage = new ShareWebPage();
        shareWebPage.title = title;
        shareWebPage.text = desc;
        shareWebPage.url = link;
        shareWebPage.imgUrl = thumb;
        shareInfo.shareWebPage = shareWebPage;

        sheet.setEnabledPlatforms(1, 4, 3);
        sheet.setShareInfo(shareInfo);
        sheet.setShareListener(shareListener);
        sheet.show();
    }
}
