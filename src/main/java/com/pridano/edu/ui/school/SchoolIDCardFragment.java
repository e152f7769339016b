/*
 * Shows a student's school ID card: its serial number and whether its electricity type is ENOUGH,
 * which switches panels, backgrounds, icon and text. onActivityCreated reads the student from the
 * arguments or saved state, and only when one exists it builds the presenter and starts a
 * non-refresh load. Pulling the layout later reloads through RefreshListener with refresh set. The
 * presenter brackets each request with showLoading and hideLoading and then calls
 * showSchoolIdCard, showSchoolIdError or showEmpty. The view fields are filled by the view binding
 * and can be null after unbind, which is why most methods null-check them.
 */
package com.pridano.edu.ui.school;

import android.edu.business.domain.SchoolIDCard;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.SchoolIdPresenter;
import com.pridano.edu.presenter.SchoolIdView;
import com.pridano.edu.widget.PullRefreshHeader;
import app.widget.refresh.RefreshLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

@Route(path = "/push/SchoolIDCard")
public class SchoolIDCardFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, SchoolIdView {

    @Override
    public void showLoading() {
        super.showLoading();
        if (multipleRefreshLayout != null) {
            // The first load covers the page with the loading view; later loads use the refresh indicator.
            if (hasRefreshed.compareAndSet(false, true)) {
                if (!multipleRefreshLayout.isLoading()) {
                    // Pulling is turned off while the loading view covers the page and turned back
                    // on in hideLoading.
                    multipleRefreshLayout.setEnabled(false);
                    multipleRefreshLayout.showLoadingView(false);
                }
            } else {
                // The isRefreshing check avoids restarting the header when a user's pull has
                // already started it.
                if (!multipleRefreshLayout.isRefreshing()) multipleRefreshLayout.autoRefresh(false);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Undoes the first-load setup from showLoading, re-enabling pulling and removing the
        // loading view, but only while that view is still showing.
        if (hasRefreshed.get()) {
            if (multipleRefreshLayout != null && multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.hideLoadingView();
            }
        }
        // The refresh indicator is finished separately, so a load ends cleanly whichever branch
        // showLoading took.
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.finishRefresh();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.menu_school_idcard);
    }

    @Override
    public void showSchoolIdError(String message) {
        // The message is not displayed; any failure only switches the layout to its error state.
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After a recreation the saved state takes priority over the original arguments; both hold
        // the student under STUDENT.
        student = (Student) (savedInstanceState == null ? getArguments() : savedInstanceState)
                .getSerializable(STUDENT);
        // Without a student no presenter is created, so nothing loads and pulls are ignored.
        if (student != null) {
            presenter = new SchoolIDCardPresenter(getContext(), this);
            presenter.loadSchoolIdCard(student.studentID, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, presenter.loadSchoolIdCard returns early because of its isDestroyed check.
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the student so that onActivityCreated can reload the same card after recreation.
        outState.putSerializable(STUDENT, student);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These lines do not null-check the views, so the binding must already have filled the
        // fields before this runs.
        toolbar.setNavigationOnClickListener(backClickListener);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void showSchoolIdCard(SchoolIDCard schoolIDCard) {
        // A null card is treated as no data and shown as the empty state.
        if (schoolIDCard == null) {
            if (multipleRefreshLayout != null) multipleRefreshLayout.showEmpty();
            return;
        }

        // A card with no electricity type leaves the screen unchanged, neither empty nor filled.
        if (schoolIDCard.electricityType == null) return;

        // Clears an earlier empty or error state so the card becomes visible after a successful
        // reload.
        if (multipleRefreshLayout != null) {
            if (multipleRefreshLayout.isEmpty()) multipleRefreshLayout.hideEmpty();
            if (multipleRefreshLayout.isError()) multipleRefreshLayout.hideError();
        }

        // Each of the following views uses the same test: ENOUGH selects the enough panel,
        // background, icon and text, and any other type selects the not-enough variants.
        if (electricityEnoughTextPanel != null) {
            electricityEnoughTextPanel.setVisibility(schoolIDCard.electricityType == SchoolIDCard.ElectricityType.ENOUGH ? View.VISIBLE : View.GONE);
        }

        if (electricityNotEnoughTextPanel != null) {
            electricityNotEnoughTextPanel.setVisibility(schoolIDCard.electricityType == SchoolIDCard.ElectricityType.ENOUGH ? View.GONE : View.VISIBLE);
        }

        if (electricityImagePanel != null) {
            electricityImagePanel.setBackgroundResource(schoolIDCard.electricityType == SchoolIDCard.ElectricityType.ENOUGH ? R.drawable.bg_school_card_enough : R.drawable.bg_school_card_empty);
        }

        if (iconElectricityType != null) {
            iconElectricityType.setImageResource(schoolIDCard.electricityType == SchoolIDCard.ElectricityType.ENOUGH ? R.drawable.ic_electricity_enough : R.drawable.ic_electricity_empty);
        }

        if (textElectricityType != null) {
            textElectricityType.setText(schoolIDCard.electricityType == SchoolIDCard.ElectricityType.ENOUGH ? R.string.electricity_surplus_enough : R.string.electricity_surplus_not_enough);
        }

        if (schoolIDCardSerialNO != null) {
            schoolIDCardSerialNO.setText(schoolIDCard.serialNo);
        }
    }

    /**
     * Assigned by SchoolIDCardFragment_ViewBinding and set back to null on unbind.
     */
    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    View electricityEnoughTextPanel;
    View electricityNotEnoughTextPanel;
    View electricityImagePanel;
    ImageView iconElectricityType;
    TextView textElectricityType;
    TextView schoolIDCardSerialNO;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school_idcard;
    }

    /**
     * Bundle key used both for the fragment arguments and for the saved instance state.
     */
    private static final String STUDENT = "student";

    /**
     * Null when the screen was opened without a student; in that case no presenter exists.
     */
    Student student;

    SchoolIdPresenter presenter;
    /**
     * Stays false until the first showLoading; it chooses between the full-page loading view and
     * the refresh indicator.
     */
    private final AtomicBoolean hasRefreshed = new AtomicBoolean(false);
    /**
     * Both listeners keep this fragment and read its fields directly.
     */
    private final View.OnClickListener backClickListener = new FinishActivityClickListener(this);
    private final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);
}
