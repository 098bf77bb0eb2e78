// Stand-in for Android-PickerView (not served here): a dialog of year/month/day/hour/minute/second wheels (as type[] says) within a range.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows platform NumberPicker wheels inside a plain Dialog, unlike Android-PickerView, which draws
 * its own wheel views.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private Calendar value;
    private NumberPicker[] wheels;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        value = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        clamp();
        LinearLayout columns = new LinearLayout(builder.context);
        wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            final String label = builder.labels != null ? builder.labels[i] : "";
            wheels[i] = PickerDialog.wheel(builder.context, columns);
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int v) {
                    return (field == Calendar.YEAR ? String.valueOf(v) : String.format("%02d", v)) + label;
                }
            });
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(field, newVal);
                }
            });
        }
        refresh();
        PickerDialog.make(builder.context, null, columns, true, new PickerDialog.OnConfirm() {
            @Override
            public void onConfirm(View v) {
                int[] shown = new int[FIELDS.length];
                for (int i = 0; i < FIELDS.length; i++) {
                    shown[i] = wheels[i] != null ? wheels[i].getValue() : 0;
                }
                for (int i = 0; i < FIELDS.length; i++) {
                    if (wheels[i] != null) {
                        set(FIELDS[i], shown[i]);
                    }
                }
                builder.listener.onTimeSelect(value.getTime(), v);
            }
        }).show();
    }

    private void set(int field, int shown) {
        int day = value.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            value.set(Calendar.DAY_OF_MONTH, 1);
            value.set(field, field == Calendar.MONTH ? shown - 1 : shown);
            value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (field == Calendar.DAY_OF_MONTH) {
            value.set(field, Math.min(shown, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            value.set(field, shown);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (builder.start != null && value.before(builder.start)) {
            value.setTimeInMillis(builder.start.getTimeInMillis());
        }
        if (builder.end != null && value.after(builder.end)) {
            value.setTimeInMillis(builder.end.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
                    max = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = value.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Ignored in this stub; the library uses it to choose between showing the unit label only
         * on the centre item or on every item.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date == null ? null : (Calendar) date.clone();
            return this;
        }

        /** Either end may be null for no limit. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start == null ? null : (Calendar) start.clone();
            this.end = end == null ? null : (Calendar) end.clone();
            return this;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * The color is ignored here; the library applies it to the wheel dividers.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
