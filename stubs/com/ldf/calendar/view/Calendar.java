// Stand-in for SuperCalendar (not served here): one page of day cells, six weeks of a month or one week.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import java.util.Map;

public class Calendar extends LinearLayout {
    private final DayView[] cells = new DayView[42];
    private final boolean mondayFirst;
    private CalendarDate seedDate;
    private int selectedRow;

    /** Tapped days go to clicks.onSelectDate. */
    public Calendar(Context context, IDayRenderer renderer, CalendarAttr.WeekArrayType weekType, final OnSelectDateListener clicks) {
        super(context);
        setOrientation(VERTICAL);
        mondayFirst = weekType == CalendarAttr.WeekArrayType.Monday;
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final DayView cell = (DayView) renderer.copy();
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicks.onSelectDate(cell.getDay());
                    }
                });
                cells[r * 7 + c] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** Shows the month of seed (MONTH) or the week starting on seed (WEEK). */
    public void showDate(CalendarDate seed, CalendarAttr.CalendarType type, CalendarDate selected, Map<String, String> marks) {
        seedDate = seed;
        boolean month = type == CalendarAttr.CalendarType.MONTH;
        CalendarDate first = month ? Utils.add(seed, java.util.Calendar.DAY_OF_MONTH, -Utils.dayOfWeek(seed, mondayFirst)) : seed;
        selectedRow = -1;
        int seedRow = 0;
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = Utils.add(first, java.util.Calendar.DAY_OF_MONTH, i);
            int order = (date.getYear() * 12 + date.getMonth()) - (seed.getYear() * 12 + seed.getMonth());
            DayView.State state = !month || order == 0 ? DayView.State.CURRENT_MONTH
                    : order < 0 ? DayView.State.PAST_MONTH : DayView.State.NEXT_MONTH;
            if (state == DayView.State.CURRENT_MONTH && date.equals(selected)) {
                state = DayView.State.SELECT;
                selectedRow = i / 7;
            }
            if (date.equals(seed)) {
                seedRow = i / 7;
            }
            cells[i].setDay(date, state, marks != null && marks.containsKey(date.toString()));
        }
        if (selectedRow < 0) {
            selectedRow = seedRow;
        }
        for (int r = 1; r < 6; r++) {
            getChildAt(r).setVisibility(month ? VISIBLE : GONE);
        }
    }

    /** The first day of the month shown, or of the week shown. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** The row holding the selected day, or the seed date's row when it is not on this page. */
    public int getSelectedRowIndex() {
        return selectedRow;
    }

    /** The first day of the given row. */
    public CalendarDate getRowStart(int row) {
        return cells[row * 7].getDay();
    }
}
