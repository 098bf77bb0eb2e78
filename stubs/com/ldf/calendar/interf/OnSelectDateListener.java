// Stand-in for SuperCalendar (not served here): told when a day is tapped, and when it lies in another month.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /** offset: -1 for a day of the month before, 1 for the month after. */
    void onSelectOtherMonth(int offset);
}
