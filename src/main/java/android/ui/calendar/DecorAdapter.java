/*
 * Adapter for CalendarDecorView that supplies exactly seven weekday header cells, rotated so the
 * row starts at firstDayOfWeek. Configure it with setFirstDayOfWeek and setDecorator, then call
 * apply, which rejects a missing decorator and attaches the adapter to the view.
 * onCreateViewHolder asks the decorator for each cell's view, and onBindViewHolder has it fill the
 * cell with a Calendar day constant.
 */
package android.ui.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.security.InvalidParameterException;
import java.util.Calendar;

public class DecorAdapter
        extends RecyclerView.Adapter<DecorAdapter.DecorViewHolder>
        implements CalendarComponent {

    private CalendarDecorView decorView;
    private Context context;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private CalendarDecorView.DayOfWeekDecor decorator;

    DecorAdapter(Context context, CalendarDecorView decorView) {
        this.context = context;
        this.decorView = decorView;
    }

    public DecorAdapter setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        return this;
    }

    public DecorAdapter setDecorator(CalendarDecorView.DayOfWeekDecor decorator) {
        this.decorator = decorator;
        return this;
    }

    /**
     * Must follow setDecorator, since view holders are created from the decorator and would fail
     * without one.
     */
    public void apply() {
        if (this.decorator == null)
            throw new InvalidParameterException("The decorAdapter is null");
        this.decorView.setAdapter(this);
    }

    /**
     * With firstDayOfWeek MONDAY (2), position 0 gives 2 and position 6 gives ((6 + 1) % 7) + 1 =
     * 1, SUNDAY; with the default SUNDAY, position p maps to p + 1.
     */
    @Override
    public void onBindViewHolder(DecorViewHolder holder, int position) {
        // shift by the first day of the week, wrapping into 1..7
        int dayOfWeek = ((position + this.firstDayOfWeek - 1) % 7) + 1;
        holder.bind(decorator, dayOfWeek);
    }

    @Override
    public DecorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DecorViewHolder(context, decorator, parent);
    }

    @Override
    public int getItemCount() {
        return 7;
    }

    public static class DecorViewHolder extends RecyclerView.ViewHolder {
        public DecorViewHolder(Context context, CalendarDecorView.DayOfWeekDecor decorAdapter, ViewGroup parent) {
            super(decorAdapter.createView(context, parent));
        }

        public void bind(CalendarDecorView.DayOfWeekDecor decor, int dayofWeek) {
            decor.bindView(itemView, dayofWeek);
        }
    }

}
