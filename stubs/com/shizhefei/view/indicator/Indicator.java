// Stand-in for ViewPagerIndicator (not served here): a strip of tabs built from an IndicatorViewPager adapter.
package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public interface Indicator {
    void setOnTransitionListener(OnTransitionTextListener listener);

    void setScrollBar(ColorBar bar);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Builds the tabs again from the adapter's getCount and getViewForTab. */
    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    interface OnIndicatorItemClickListener {
        /** Returns true to keep the tab from being selected. */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }
}
