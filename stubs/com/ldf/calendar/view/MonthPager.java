// Stand-in for SuperCalendar (not served here): the ViewPager of calendar pages; as tall as setViewHeight in month view, one row in week view.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;

public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;
    private int viewHeight;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCellHeight() {
        return viewHeight / 6;
    }

    /** The row of the selected day on the page shown. */
    public int getRowIndex() {
        return ((CalendarViewAdapter) getAdapter()).getPagers().get(getCurrentItem() % 3).getSelectedRowIndex();
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            boolean week = getAdapter() instanceof CalendarViewAdapter
                    && ((CalendarViewAdapter) getAdapter()).getCalendarType() == CalendarAttr.CalendarType.WEEK;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(week ? getCellHeight() : viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
