/*
 * Marker interface with no members, implemented by the calendar's views and adapters.
 */
package android.ui.calendar;

public interface CalendarComponent {
}
