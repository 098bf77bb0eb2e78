package com.obdevio.jbase.uiview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small modal spinner: one at a time, shown over the given screen until dismissed.
 */
public class LoadDialog {
    private static Dialog sDialog;

    public static void show(Context context) {
        if (context == null || (sDialog != null && sDialog.isShowing())) return;
        sDialog = new Dialog(context);
        sDialog.setContentView(new ProgressBar(context));
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss(Context context) {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        sDialog = null;
    }
}
