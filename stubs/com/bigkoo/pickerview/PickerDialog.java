// Stand-in for Android-PickerView (not served here): the dialog both pickers show, wheels above a 取消/确定 row.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

class PickerDialog {
    interface OnConfirm {
        void onConfirm(View v);
    }

    /**
     * Each wheel is a platform NumberPicker, not the library's own WheelView widget, so none of
     * that widget's styling options apply here.
     */
    static NumberPicker wheel(Context context, LinearLayout columns) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    static Dialog make(Context context, String title, LinearLayout columns, boolean cancelable, final OnConfirm onConfirm) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title == null ? "" : title);
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.onConfirm(v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
