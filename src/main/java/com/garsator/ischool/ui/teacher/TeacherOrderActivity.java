package com.garsator.ischool.ui.teacher;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import com.garsator.ischool.databinding.ActivityMeOrderBinding;
import com.garsator.ischool.fragment.MyYuyue.TeacherOneByOneYuyueFragent;
import com.garsator.ischool.fragment.MyYuyue.TeacherOnebyMoreYuYueFragent;
import com.garsator.ischool.mvp.presenter.MyYuyuePresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

//订单管理的页面
public class TeacherOrderActivity extends BaseDetailsActivity<MyYuyuePresenter> implements MyYuyeView {

    /**
     * This screen's own binding, so a closed screen is not kept and another open one is not
     * switched.
     */
    private ActivityMeOrderBinding mBinding;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    private MyAdapter mMyAdapter;
    /**
     * Must stay the same length as names: getCount reads names.length while getFragmentForPage
     * indexes mList.
     */
    private List<Fragment> mList;
    private String[] names = {"待通过", "预约", "退款"};
    /**
     * Last bar position handled by barClick; the pages are rebuilt only when the new position
     * differs from it.
     */
    private int sign = 0;//装载当前选择标签位置信息。

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MyYuyuePresenter newPresenter() {
        return new MyYuyuePresenter(TeacherOrderActivity.this);
    }

    @Override
    public void init() {
        // mList must exist before setOneByOne fills it, and the adapter must exist before
        // initTopTab attaches it.
        mList = new ArrayList<>();
        setOneByOne();
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        initTopTab();
        setTab(getIntent().getIntExtra("tab", 0));
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(TeacherOrderActivity.this, R.layout.activity_me_order);
    }

    public void setTab(int position) {
        mBinding.moretabViewPager.setCurrentItem(position, false);
    }

    /**
     * Bar position 0 loads the one-to-one pages and 1 the one-to-many pages; any other position
     * only updates sign.
     */
    @Override
    public void barClick(int position) {
        super.barClick(position);
        if (position == 0 && sign != position) {
            setOneByOne();
            mMyAdapter.notifyDataSetChanged();
            mBinding.moretabViewPager.setCurrentItem(0, false);
        } else if (position == 1 && sign != position) {
            names = new String[]{"发布", "被预约", "退款"};
            mList.clear();
            TeacherOnebyMoreYuYueFragent teacherOnebyMoreYuYueFragent = new TeacherOnebyMoreYuYueFragent();
            Bundle bundle = new Bundle();
            // The state strings are single-quoted and comma-separated, and are passed to the
            // fragment unchanged.
            bundle.putString("state", "'0'");
            teacherOnebyMoreYuYueFragent.setArguments(bundle);
            mList.add(teacherOnebyMoreYuYueFragent);

            TeacherOnebyMoreYuYueFragent teacherOnebyMoreYuYueFragent2 = new TeacherOnebyMoreYuYueFragent();
            Bundle bundle2 = new Bundle();
            bundle2.putString("state", "'4'");
            teacherOnebyMoreYuYueFragent2.setArguments(bundle2);
            mList.add(teacherOnebyMoreYuYueFragent2);

            TeacherOnebyMoreYuYueFragent teacherOnebyMoreYuYueFragent3 = new TeacherOnebyMoreYuYueFragent();
            Bundle bundle3 = new Bundle();
            bundle3.putString("state", "'5','6','7'");
            teacherOnebyMoreYuYueFragent3.setArguments(bundle3);
            mList.add(teacherOnebyMoreYuYueFragent3);

            // Because getItemPosition returns POSITION_NONE, this makes the pager drop the old
            // fragments and fetch the new ones from mList.
            mMyAdapter.notifyDataSetChanged();
            mBinding.moretabViewPager.setCurrentItem(0, false);
        }
        sign = position;
    }

    //装载所有一对一预约的fragment
    void setOneByOne() {
        names = new String[]{"待通过", "预约", "退款"};
        mList.clear();
        TeacherOneByOneYuyueFragent pendingFragment = new TeacherOneByOneYuyueFragent();
        Bundle bundle = new Bundle();
        bundle.putString("state", "'1'");
        pendingFragment.setArguments(bundle);
        mList.add(pendingFragment);

        TeacherOneByOneYuyueFragent bookedFragment = new TeacherOneByOneYuyueFragent();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "'4'");
        bookedFragment.setArguments(bundle2);
        mList.add(bookedFragment);

        TeacherOneByOneYuyueFragent refundFragment = new TeacherOneByOneYuyueFragent();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "'5','6','7'");
        refundFragment.setArguments(bundle3);
        mList.add(refundFragment);

    }


    //初始化TopTab
    public void initTopTab() {

        inflate = LayoutInflater.from(getApplicationContext());
        float unSelectSize = 12;
        // 12 * 1.3 = 15.6. Both setSize arguments are selectSize, so the tab text keeps the same
        // size whether selected or not.
        float selectSize = unSelectSize * 1.3f;
        int selectColor = Color.parseColor("#0f8cff");
        int unSelectColor = Color.BLACK;
        mBinding.moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, selectSize));
        mBinding.moretabIndicator.setScrollBar(new ColorBar(this, selectColor, 4));

        // A limit of 3 covers all three pages, so none is destroyed while switching tabs.
        mBinding.moretabViewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mBinding.moretabIndicator, mBinding.moretabViewPager);
        indicatorViewPager.setAdapter(mMyAdapter);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            int padding = dipToPix(8);
            // The tab width leaves room for the text at 1.3x. For example, 40px of text gives
            // 52px, plus 8dp (16px at density 2), for 68px.
            int width = (int) (getTextWidth(textView) * 1.3f);
            textView.setWidth(width + padding);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mList.get(position);
        }

        /**
         * POSITION_NONE forces every page to be recreated on notifyDataSetChanged, which the tab
         * rebuild in barClick relies on.
         */
        @Override
        public int getItemPosition(Object object) {

            return PagerAdapter.POSITION_NONE;
        }

        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            // 获得整个 text 的bounds
            paint.getTextBounds(text, 0, text.length(), bounds);
            // left + width is the right edge, so the leading bearing is counted in the width.
            int textWidth = bounds.left + bounds.width();
            return textWidth;
        }

    }

    private int dipToPix(float dip) {
        // The cast truncates toward zero, so 8dp at density 1.5 gives exactly 12, and 8dp at
        // density 1.33 gives 10.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
        return size;
    }


}
