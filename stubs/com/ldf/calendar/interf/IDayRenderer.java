// Stand-in for SuperCalendar (not served here): renders one day cell; copy() makes the cell for another day.
package com.ldf.calendar.interf;

public interface IDayRenderer {
    void refreshContent();

    IDayRenderer copy();
}
