/*
 * Connects HomeworkFragment's view fields and five click targets to views in an inflated layout,
 * and undoes this again. The constructor looks up each required view and writes the seven widget
 * fields straight into the fragment. It keeps the clickable views so unbind can detach their
 * listeners. unbind also clears the fragment's fields, and a second call throws.
 */
package com.pridano.edu.ui.homework;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.calendar.CalendarDecorView;
import android.ui.calendar.design.CollapsingCalendarView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class HomeworkFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private HomeworkFragment target;
    private View todayView;
    private View scheduleErrorView;
    private View selectView;
    private View nextView;
    private View previousView;

    public HomeworkFragment_ViewBinding(HomeworkFragment target, View source) {
        this.target = target;
        // Each required lookup throws, with the quoted description, when the id is missing or has
        // the wrong type. The layout must therefore hold every one of these views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.calendarMonth = Utils.findRequiredViewAsType(source, R.id.calendar_month, "field 'calendarMonth'", TextView.class);
        target.calendarDecorView = Utils.findRequiredViewAsType(source, R.id.calendar_decor_view, "field 'calendarDecorView'", CalendarDecorView.class);
        target.collapsingCalendarView = Utils.findRequiredViewAsType(source, R.id.collapsing_calendar_view, "field 'collapsingCalendarView'", CollapsingCalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // The click views are kept in fields only so unbind can remove their listeners. Each
        // listener receives both this binding and the fragment.
        View view = Utils.findRequiredView(source, R.id.calendar_today, "method 'clickToday'");
        this.todayView = view;
        view.setOnClickListener(new TodayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.schedule_error, "method 'clickScheduleError'");
        this.scheduleErrorView = view;
        view.setOnClickListener(new ScheduleErrorClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.select, "method 'onSelect'");
        this.selectView = view;
        view.setOnClickListener(new SelectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.next, "method 'next'");
        this.nextView = view;
        view.setOnClickListener(new NextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.previous, "method 'previous'");
        this.previousView = view;
        view.setOnClickListener(new PreviousClickListener(this, target));
    }

    @Override
    public void unbind() {
        HomeworkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.calendarMonth = null;
            target.calendarDecorView = null;
            target.collapsingCalendarView = null;
            target.recyclerView = null;
            target.multipleRefreshLayout = null;
            target.appbar = null;
            // Each listener is removed before its view reference is dropped, so the views no
            // longer hold the listener objects.
            this.todayView.setOnClickListener(null);
            this.todayView = null;
            this.scheduleErrorView.setOnClickListener(null);
            this.scheduleErrorView = null;
            this.selectView.setOnClickListener(null);
            this.selectView = null;
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            this.previousView.setOnClickListener(null);
            this.previousView = null;
        }
    }
}
