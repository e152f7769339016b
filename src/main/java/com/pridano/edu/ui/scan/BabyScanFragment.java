/*
 * Binds a student from a typed PIN: PinEnteredListener passes the finished PIN to submitPin, which
 * asks the presenter to bind. The presenter answers through showBindStudentInfo or showBindError.
 * The presenter exists from onActivityCreated until it is destroyed in onDestroyView. Loading is
 * shown on the refresh layout. Other buttons open the configured bind page, start ScanFragment for
 * a result, or finish the activity.
 */
package com.pridano.edu.ui.scan;

import android.content.Intent;
import android.edu.business.domain.BindStudentInfo;
import android.edu.business.domain.PortalConfig;
import android.os.Bundle;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.BindStudentPresenter;
import com.pridano.edu.presenter.BindStudentView;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.util.IntentNavigator;

import app.stats.PageHitBuilder;
import com.pridano.edu.R;

public class BabyScanFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, BindStudentView{
    PinEntryEditText txtPinEntry;

    MultipleRefreshLayout multipleRefreshLayout;

    private PinEntryEditText.OnPinEnteredListener pinListener;

    private BindStudentPresenter presenter;

    /**
     * The listener is made once here, so the same instance is attached again each time
     * onViewCreated runs for a new view.
     */
    public BabyScanFragment(){
        this.pinListener = new PinEnteredListener(this);
    }

    private void clearPin(){
        txtPinEntry.setText(null);
    }

    /**
     * Before onActivityCreated the presenter is still null, so a PIN entered then is dropped.
     */
    public void submitPin(String pin){
        if(presenter != null){
            presenter.bindStudent(pin, true);
        }
    }

    @Override
    public void showBindError(String msg){
        showToast(msg);
        clearPin();
    }

    @Override
    protected int getLayoutResId(){
        return R.layout.fragment_scan_baby;
    }

    @Override
    public void hideLoading(){
        super.hideLoading();

        // Ends whichever mode is active. A load-more is finished as it is. A refresh is finished
        // and the layout re-enabled, undoing the setEnabled(false) in showLoading.
        if(multipleRefreshLayout != null){
            if(multipleRefreshLayout.isLoadingMore()){
                multipleRefreshLayout.finishLoadMore();
            }else{
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showLoading(){
        super.showLoading();

        // The layout is disabled so the user cannot pull while the bind runs. This is skipped
        // while a load-more is already showing.
        if(multipleRefreshLayout != null && !multipleRefreshLayout.isLoadingMore()){
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.autoRefresh(false);
        }
    }

    @Override
    public void showBindStudentInfo(BindStudentInfo info){
        // A null info is ignored. Otherwise its url opens in the web page and the pin is cleared
        // for the next use.
        if(info != null){
            IntentNavigator.openWebkit(this, null, info.url);
            clearPin();
        }
    }

    @Override
    public String getPageName(){
        return getContext().getResources().getString(R.string.scan_code);
    }

    public void inputInfo(){
        // Reads the portal store's current state. The bind page opens only when the state, its
        // config and config.bindStudent all exist.
        PortalState portalState = (PortalState) PortalActions.getStore(getContext()).state();
        if(portalState != null){
            PortalConfig config = portalState.config;
            if(config != null && config.bindStudent != null){
                IntentNavigator.startWebkitActivity(getContext(), null, config.bindStudent.url);
            }
        }
    }

    void navigation(){
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        this.presenter = new BindPresenter(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

        if(presenter != null){
            presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        this.txtPinEntry.setOnPinEnteredListener(pinListener);
    }

    public void scan(){
        // Starts ScanFragment with request code 1. onActivityResult here only passes the result on
        // to the superclass.
        IntentNavigator.openFragmentForResult(this, ScanFragment.class, 1);
    }
}
