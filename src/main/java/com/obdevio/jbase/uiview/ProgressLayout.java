package com.obdevio.jbase.uiview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps a list screen's content with a centred spinner shown while its first page loads.
 */
public class ProgressLayout extends FrameLayout {
    private final ProgressBar mBar;

    public ProgressLayout(Context context) {
        super(context);
        mBar = new ProgressBar(context);
        mBar.setVisibility(View.GONE);
    }

    /** Puts the content under the spinner. */
    public void setContent(View content) {
        addView(content);
        addView(mBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showProgress() {
        mBar.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        mBar.setVisibility(View.GONE);
    }
}
