// Stand-in for ViewPagerIndicator (not served here): a horizontally scrolling row of the adapter's tab views.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private OnTransitionTextListener transitionListener;
    private ColorBar scrollBar;
    private OnIndicatorItemClickListener itemClickListener;
    private OnItemSelectedListener itemSelectListener;
    private int current;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        refreshTabs();
    }

    @Override
    public void setScrollBar(ColorBar bar) {
        scrollBar = bar;
        invalidate();
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectListener = listener;
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter) {
        int count = adapter.getCount();
        View[] old = new View[tabs.getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = tabs.getChildAt(i);
        }
        tabs.removeAllViews();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getViewForTab(i, i < old.length ? old[i] : null, tabs);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null || !itemClickListener.onItemClick(v, position)) {
                        setCurrentItem(position, true);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            tabs.addView(tab, lp);
        }
        current = Math.max(0, Math.min(current, count - 1));
        refreshTabs();
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = tabs.getChildCount();
        if (item < 0 || item >= count) {
            return;
        }
        int pre = current;
        current = item;
        refreshTabs();
        View tab = tabs.getChildAt(item);
        if (anim) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        } else {
            scrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(tab, item, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == current);
            if (transitionListener != null) {
                // Only the plain selected or unselected look is applied; the library also blends
                // colour and size between tabs while the pager is being dragged.
                transitionListener.onTransition(tab, i, i == current);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar jumps straight to the selected tab; the library slides it along with the pager's
        // scroll offset.
        if (scrollBar != null && current < tabs.getChildCount()) {
            View tab = tabs.getChildAt(current);
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
