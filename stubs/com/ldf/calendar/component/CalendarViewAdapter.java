// Stand-in for SuperCalendar (not served here): pages of months or weeks around today for a MonthPager; keeps the selected day.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    // The page position each of the three reused Calendar views shows now.
    private final int[] positions = {-1, -1, -1};
    private final boolean mondayFirst;
    private CalendarAttr.CalendarType calendarType;
    private CalendarDate selected = new CalendarDate();
    private HashMap<String, String> markData = new HashMap<>();
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private ViewGroup container;
    // Page anchorPosition shows the month starting on anchor (MONTH) or the week starting on it (WEEK).
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate anchor;

    public CalendarViewAdapter(Context context, final OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.calendarType = calendarType;
        mondayFirst = weekArrayType == CalendarAttr.WeekArrayType.Monday;
        anchor = calendarType == CalendarAttr.CalendarType.MONTH ? monthStart(selected) : weekStart(selected);
        OnSelectDateListener clicks = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                int offset = 0;
                if (CalendarViewAdapter.this.calendarType == CalendarAttr.CalendarType.MONTH) {
                    CalendarDate shown = seedFor(currentPosition());
                    offset = (date.getYear() * 12 + date.getMonth()) - (shown.getYear() * 12 + shown.getMonth());
                }
                selected = date;
                refresh();
                if (offset != 0) {
                    onSelectDateListener.onSelectOtherMonth(offset);
                }
                onSelectDateListener.onSelectDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
            }
        };
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, dayRenderer, weekArrayType, clicks));
        }
    }

    private CalendarDate monthStart(CalendarDate date) {
        return new CalendarDate(date.getYear(), date.getMonth(), 1);
    }

    private CalendarDate weekStart(CalendarDate date) {
        return Utils.add(date, java.util.Calendar.DAY_OF_MONTH, -Utils.dayOfWeek(date, mondayFirst));
    }

    private int currentPosition() {
        return container instanceof ViewPager ? ((ViewPager) container).getCurrentItem() : MonthPager.CURRENT_DAY_INDEX;
    }

    private CalendarDate seedFor(int position) {
        int steps = position - anchorPosition;
        return calendarType == CalendarAttr.CalendarType.MONTH
                ? Utils.add(anchor, java.util.Calendar.MONTH, steps)
                : Utils.add(anchor, java.util.Calendar.DAY_OF_MONTH, 7 * steps);
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            if (positions[i] >= 0) {
                calendars.get(i).showDate(seedFor(positions[i]), calendarType, selected, markData);
            }
        }
        if (container != null) {
            container.requestLayout();
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.container = container;
        Calendar calendar = calendars.get(position % 3);
        positions[position % 3] = position;
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar);
        calendar.showDate(seedFor(position), calendarType, selected, markData);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (positions[position % 3] == position) {
            positions[position % 3] = -1;
            container.removeView((View) object);
        }
    }

    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
        refresh();
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    /** Shows the month of the selected day when it is in the week shown, else the month of the week's first day. */
    public void switchToMonth() {
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            return;
        }
        CalendarDate weekFirst = seedFor(currentPosition());
        CalendarDate last = Utils.add(weekFirst, java.util.Calendar.DAY_OF_MONTH, 6);
        boolean inWeek = !before(selected, weekFirst) && !before(last, selected);
        anchor = monthStart(inWeek ? selected : weekFirst);
        anchorPosition = currentPosition();
        setType(CalendarAttr.CalendarType.MONTH);
    }

    /** Shows the week in the given row of the month shown. */
    public void switchToWeek(int rowIndex) {
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            return;
        }
        anchor = calendars.get(currentPosition() % 3).getRowStart(rowIndex);
        anchorPosition = currentPosition();
        setType(CalendarAttr.CalendarType.WEEK);
    }

    private static boolean before(CalendarDate a, CalendarDate b) {
        return a.getYear() != b.getYear() ? a.getYear() < b.getYear()
                : a.getMonth() != b.getMonth() ? a.getMonth() < b.getMonth() : a.getDay() < b.getDay();
    }

    private void setType(CalendarAttr.CalendarType type) {
        calendarType = type;
        refresh();
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }
}
