/*
 * Leave management screen with three tabs, labelled pending, approved and rejected, each backed by
 * a LeaveListFragent. Each fragment is given a "state" argument of "0", "1" or "2". init sets the
 * title and calls initTopTab, which builds the fragments, styles the tab indicator and attaches
 * MyAdapter. MyAdapter takes tab labels from names and pages from mList by the same index, so the
 * two must stay in step.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityLeaveManagementBinding;
import com.garsator.ischool.fragment.LeaveListFragent;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class LeaveManagementActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityLeaveManagementBinding mBinding;

    @Override
    public void getDatas(String json, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("请假管理");
        initTopTab();
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave_management);

    }

    private IndicatorViewPager indicatorViewPager;
    private List<Fragment> mList;
    private LayoutInflater inflate;
    /**
     * Tab labels match mList by index. getCount uses names.length, so a label added without a
     * matching fragment would make getFragmentForPage go past the end of mList.
     */
    private String[] names = {"待审核", "已审核", "已拒绝"};

    public void initTopTab() {
        // Each fragment gets a different "state" argument: "0" for pending, "1" for approved and
        // "2" for rejected, matching the label order in names.
        mList = new ArrayList<Fragment>();
        LeaveListFragent lvl1 = new LeaveListFragent();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state","0");
        lvl1.setArguments(bundle1);
        mList.add(lvl1);

        LeaveListFragent lvl2 = new LeaveListFragent();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state","1");
        lvl2.setArguments(bundle2);
        mList.add(lvl2);


        LeaveListFragent lvl3 = new LeaveListFragent();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state","2");
        lvl3.setArguments(bundle3);
        mList.add(lvl3);


        inflate = LayoutInflater.from(getApplicationContext());

        // 12 × 1.3 gives 15.6. That value is used for both the selected and the unselected size,
        // so a tab's text keeps its size and only its colour moves between blue and black.
        float selectSize = 12;
        selectSize = selectSize * 1.3f;
        mBinding.moretabIndicator
                .setOnTransitionListener(new OnTransitionTextListener().setColor(0xff0f8cff, 0xff000000)
                        .setSize(selectSize, selectSize));
        mBinding.moretabIndicator.setScrollBar(new ColorBar(this, 0xff0f8cff, 4));


        // There are only three pages, so a limit of 3 keeps every fragment alive while the user
        // swipes between tabs.
        mBinding.moretabViewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mBinding.moretabIndicator, mBinding.moretabViewPager);

        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));


    }

    /**
     * Converts dp to pixels using the screen density and truncates the result; for example, 8 dp
     * at density 2.0 gives 16 px.
     */
    private int dipToPix(float dip) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
                .getDisplayMetrics());
        return size;
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            if (convertView == null) {
                // A recycled view is reused when one is given. The root of tab_top must be a
                // TextView, because the cast below depends on it.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            int witdh = getTextWidth(textView);
            int padding = dipToPix(8);
            // Tab width is the measured text width × 1.3 plus 8 dp. For example, 40 px of text at
            // density 2.0 gives 52 + 16 = 68 px.
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            return mList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed, so all pages are
            // rebuilt after a data-set change instead of reused.
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Returns 0 for a null view. Otherwise it returns the right edge of the text's painted
         * bounds, which includes any left bearing, rather than the bare glyph width.
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            int width = bounds.left + bounds.width();
            return width;
        }
    }
}
