// Stand-in for Android-PickerView (not served here): a dialog of up to three option wheels, linked (setPicker) or not (setNPicker).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Shows the choices on platform NumberPicker wheels inside a plain Dialog, unlike
 * Android-PickerView, which draws its own wheel views.
 */
public class OptionsPickerView {
    private final Builder builder;
    private List<?> options1;
    private List<?> options2;
    private List<?> options3;
    private boolean linked;
    private NumberPicker[] wheels;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** Linked wheels: options2.get(i) are the choices under options1 item i, options3.get(i).get(j) under those. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        linked = true;
    }

    /** Independent wheels; a null list shows no wheel. */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        linked = false;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(builder.context);
        wheels = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            wheels[i] = PickerDialog.wheel(builder.context, columns);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh();
                }
            });
        }
        refresh();
        PickerDialog.make(builder.context, builder.title, columns, builder.cancelable, new PickerDialog.OnConfirm() {
            @Override
            public void onConfirm(View v) {
                refresh();
                builder.listener.onOptionsSelect(value(0), value(1), value(2), v);
            }
        }).show();
    }

    private int value(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getValue() : 0;
    }

    private void refresh() {
        fill(wheels[0], options1);
        if (!linked) {
            fill(wheels[1], options2);
            fill(wheels[2], options3);
            return;
        }
        List<?> second = item(options2, value(0));
        fill(wheels[1], second);
        List<?> thirds = item(options3, value(0));
        fill(wheels[2], item(thirds, value(1)));
    }

    private static List<?> item(List<?> lists, int index) {
        return lists != null && index < lists.size() ? (List<?>) lists.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int old = wheel.getValue();
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object o = items.get(i);
            labels[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(old, labels.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * The color is ignored in this stub; Android-PickerView applies it to the wheel dividers.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * Ignored here; the library uses it as the text color of the selected item.
         */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /**
         * Ignored here; the library sets the wheel text size from it.
         */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
