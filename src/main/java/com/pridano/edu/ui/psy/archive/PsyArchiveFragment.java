/*
 * Fragment that shows one student's card above a tabbed pager of child pages, created as review,
 * events and archive. onViewCreated builds the child fragments, the pager adapter and the tab bar.
 * onActivityCreated then creates the presenter, requests the student card and picks a tab on a
 * fresh start. showStudentCard fills the header once the card arrives. The student id comes from
 * arguments or saved state, and updateStudent pushes a new id to each child page.
 */
package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.Gender;
import android.edu.business.domain.StudentCard;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.ui.tab.LinearTabStrip;
import android.ui.tab.TabBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.stats.PageHitBuilder.PageNameProvider;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.presenter.psy.StudentCardPresenter;
import com.pridano.edu.presenter.psy.StudentCardView;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.ui.counseling.reservation.review.ReservationReviewFragment;
import com.pridano.edu.ui.psy.event.PsyEventFragment;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class PsyArchiveFragment extends BaseFragment implements PageNameProvider, StudentCardView {
  ViewPager viewPager;
  ImageView avatar;
  TextView name;
  ImageView iconSex;
  TextView className;
  TextView age;
  TextView location;
  TextView teacher;
  TextView parentName;
  TextView phone;
  LinearTabStrip tabStrip;
  TextView seat;
  /**
   * Child pages in adapter order. createFragments fills the list and onDestroyView empties it, so
   * a recreated view does not add the pages twice.
   */
  private final List<Fragment> fragments = new ArrayList<>();
  private final TabBar.TabListener<TabBar.TabData, Object> tabListener = new TabSelectListener(this);
  private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);
  TabBar<TabBar.TabData, Object> tabBar;
  private ArchivePagerAdapter pagerAdapter;
  /**
   * Current student id, read in onCreate from arguments or saved state and written back in
   * onSaveInstanceState.
   */
  String studentID;
  private PsyArchivePagerFragment archivePagerFragment;
  private PsyEventFragment eventFragment;
  private ReservationReviewFragment reviewFragment;
  private StudentCardPresenter presenter;
  private PsyMenuAdapter.OnMenuSelectListener menuListener = new MenuSelectListener(this);
  PsyMenuPopup studentPopup;

  /**
   * This does nothing until onActivityCreated has created the presenter.
   */
  final void loadStudent(String studentId) {
    if(null != presenter) {
      presenter.loadStudentCard(studentId, false);
    }
  }

  /**
   * This needs onViewCreated to have created the child fragments, since they are used without null
   * checks. The studentID field itself is not changed here.
   */
  final void updateStudent(String studentId) {
    // 更新档案列表
    archivePagerFragment.setStudentID(studentId);
    archivePagerFragment.refresh();

    // 更新事件列表
    eventFragment.setStudentId(studentId);
    eventFragment.reload(false);

    // 更新心理咨询
    reviewFragment.setStudentID(studentId);
  }

  /**
   * Builds the child pages once per view and keeps direct references for updateStudent. The list
   * is handed to the pager adapter in the order review, events, archive.
   */
  private List<Fragment> createFragments() {
    archivePagerFragment = PsyArchivePagerFragment.newInstance(studentID);
    eventFragment = PsyEventFragment.newInstance(1, studentID);
    reviewFragment = ReservationReviewFragment.newInstance(1, studentID);
    fragments.add(reviewFragment);
    fragments.add(eventFragment);
    fragments.add(archivePagerFragment);
    return fragments;
  }

  /**
   * Falls back to tab 0 when there are no arguments or the tab_index key is missing.
   */
  private int getTabIndex(Bundle extras) {
    if (null != extras) {
      return extras.getInt("tab_index", 0);
    }
    return 0;
  }

  @Override
  public void showError(String message) {
    showToast(message);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_psy_archive;
  }

  public void back() {
    getActivity().finish();
  }

  /**
   * The popup lists the students in the portal store's current state, and a selection is reported
   * to menuListener.
   */
  public void changeStudent(View view) {
    studentPopup = new PsyMenuPopup(getContext());
    studentPopup.setCallback(menuListener);
    studentPopup.show(view, PortalActions.getStore(getContext()).state().students);
  }

  @Override
  public String getPageName() {
    return getContext().getString(R.string.psy_archive_title);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter = new PsyArchivePresenter(getContext(), this);
    loadStudent(studentID);
    Bundle extras = getArguments();
    // A tab is chosen here only on a fresh start; after a restore, onViewStateRestored reselects
    // the saved tab.
    if (null == savedInstanceState) {
      // When the adapter has pages, the tab comes from the adapter's position for type 0, and the
      // tab_index argument is used only otherwise.
      if (null != this.pagerAdapter && this.pagerAdapter.getCount() > 0) {
        tabBar.selectTabAt(this.pagerAdapter.getTypePosition(0), true);
      } else {
        int tabIndex = getTabIndex(extras);
        tabBar.selectTabAt(tabIndex, true);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (null != args) {
      studentID = args.getString("studentID");
    }
    // Saved state takes precedence over the arguments for the student id.
    if (null != savedInstanceState && savedInstanceState.containsKey("studentID")) {
      studentID = savedInstanceState.getString("studentID");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // presenter is null if the view is destroyed before onActivityCreated has run.
    if (null != presenter) {
      presenter.destroy();
    }
    fragments.clear();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nothing is saved when the tab bar was never built, so onCreate then falls back to the
    // arguments' studentID.
    if (null != tabBar) {
      outState.putInt("tab_index", tabBar.getSelectedPosition());
      outState.putString("studentID", studentID);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    pagerAdapter = new ArchivePagerAdapter(getContext(), getChildFragmentManager(), createFragments());
    viewPager.addOnPageChangeListener(pageListener);
    viewPager.setAdapter(pagerAdapter);
    // The limit equals the page count, for example 3 for three pages, so every child page stays
    // alive while tabs are switched.
    viewPager.setOffscreenPageLimit(fragments.size());
    TabTitleRenderer tabRenderer = new TabTitleRenderer(pagerAdapter);
    this.tabBar = TabBar.create(tabStrip);
    this.tabBar.setTabRenderer(tabRenderer);
    this.tabBar.setTabListener(tabListener);
    // The number of tabs follows the adapter's page count.
    this.tabBar.apply(pagerAdapter.getCount());
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (null != savedInstanceState) {
      // A missing key defaults to the first tab.
      int tabIndex = savedInstanceState.getInt("tab_index", 0);
      if (null != tabBar) {
        tabBar.selectTabAt(tabIndex, false);
      }
    }
  }

  @Override
  public void showStudentCard(StudentCard student) {
    // A null card leaves the header as it was.
    if (null != student) {
      // Any gender other than MALE gets the girl placeholder and the girl sex icon.
      int holder = student.gender == Gender.MALE ? R.drawable.ic_user_boy : R.drawable.ic_user_girl;
      int iconSexId = student.gender == Gender.MALE ? R.drawable.ic_sex_boy : R.drawable.ic_sex_girl;
      // The gender placeholder shows while the avatar loads, and Glide's fallback shows it when
      // avatarURL is null.
      GlideRequest<Drawable> requestBuilder = GlideApp.with(getContext()).load(student.avatarURL);
      requestBuilder.noAnimation();
      requestBuilder.fallbackId(holder);
      requestBuilder.placeholderId(holder);
      requestBuilder.into(avatar);
      name.setText(student.fullName);
      className.setText(student.clazz);
      // Age and seat number are formatted through string resources rather than set as raw values.
      age.setText(getContext().getString(R.string.psy_archive_age, student.age));
      teacher.setText(student.headTeacher);
      parentName.setText(student.guardian);
      phone.setText(student.guardianPhone);
      location.setText(student.school);
      seat.setText(getContext().getString(R.string.psy_archive_seat, student.seatNo));
      GlideApp.with(getContext()).loadResource(iconSexId).into(iconSex);
    }
  }
}
