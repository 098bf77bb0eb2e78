/*
 * Places a DialogFragment at the bottom of the screen at full width. A subclass supplies the
 * layout through getLayoutRes and wires its views in bindView, which runs once per inflated view
 * inside onCreateView. onStart then adjusts the window each time the dialog becomes visible,
 * because the dialog's window exists only after creation.
 */
package com.garsator.ischool.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that sits at the bottom of the screen, full width, on the layout its subclass names.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title area. The theme value 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters. attachToRoot stays false because the
        // fragment attaches the returned view itself.
        View v = inflater.inflate(getLayoutRes(), container, false);
        // bindView runs before the view is returned, so a subclass can find its child views here.
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dim strength comes from the overridable getDimAmount, 0.2 by default, so a subclass
        // can change it without touching onStart.
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public float getDimAmount() {
        return 0.2f;
    }

    /**
     * Uses the simple class name as the tag, so two dialogs of the same class share one tag.
     */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }
}
