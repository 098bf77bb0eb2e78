package com.garsator.ischool.view.calendar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsator.ischool.R;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

/**
 * A day of the timetable calendar: its number, a circle behind the selected day, a dot under a
 * marked day. Today is blue, days of the months around grey.
 */
public class CustomDayView extends DayView {
    private final TextView dateTv;
    private final View selectedBackground;
    private final View marker;
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
        marker = findViewById(R.id.maker);
    }

    @Override
    public void refreshContent() {
        dateTv.setText(String.valueOf(day.getDay()));
        selectedBackground.setVisibility(state == State.SELECT ? View.VISIBLE : View.GONE);
        if (state == State.SELECT) {
            dateTv.setTextColor(0xffffffff);
        } else if (state == State.CURRENT_MONTH) {
            dateTv.setTextColor(today.equals(day) ? 0xff0f8cff : 0xff222222);
        } else {
            dateTv.setTextColor(0xffbbbbbb);
        }
        marker.setVisibility(marked ? View.VISIBLE : View.GONE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(getContext(), layoutResource);
    }
}
