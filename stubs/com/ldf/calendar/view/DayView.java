// Stand-in for SuperCalendar (not served here): base of a day cell, inflated from the layout given; subclasses draw the day in refreshContent().
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public abstract class DayView extends RelativeLayout implements IDayRenderer {
    public enum State { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }

    protected final int layoutResource;
    protected CalendarDate day;
    protected State state = State.CURRENT_MONTH;
    protected boolean marked;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setDay(CalendarDate day, State state, boolean marked) {
        this.day = day;
        this.state = state;
        this.marked = marked;
        refreshContent();
    }

    public CalendarDate getDay() {
        return day;
    }
}
