// Stand-in for SuperCalendar (not served here): unit conversion, list scrolling and day arithmetic.
package com.ldf.calendar;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;

import com.ldf.calendar.model.CalendarDate;

public class Utils {
    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The MonthPager here takes the height of its month or week itself, so the list only goes back to its start. */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        child.scrollToPosition(0);
    }

    /** The date plus the given amount of a java.util.Calendar field (DAY_OF_MONTH, MONTH...). */
    public static CalendarDate add(CalendarDate date, int field, int amount) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(date.getYear(), date.getMonth() - 1, date.getDay());
        c.add(field, amount);
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Days from the start of the week (Sunday or Monday first) to the date. */
    public static int dayOfWeek(CalendarDate date, boolean mondayFirst) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(date.getYear(), date.getMonth() - 1, date.getDay());
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        return mondayFirst ? (dow + 6) % 7 : dow;
    }
}
