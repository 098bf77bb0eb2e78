// Stand-in for SuperCalendar (not served here): a day (year, month 1-12, day), written "y-M-d".
package com.ldf.calendar.model;

public class CalendarDate {
    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public CalendarDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
