/*
 * Shows the user's bookings as paged tabs: a top indicator and a ViewPager share one adapter whose
 * tab labels come from names and whose pages come from mList. Tapping the first or second header
 * bar rebuilds both, as either four one-by-one lists or two one-by-many lists, and then tells the
 * adapter to refresh. Each fragment gets a "state" argument that selects its records. names and
 * mList are always replaced together so the tab count matches the page count. The starting tab
 * comes from the "tab" intent extra.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMeOrderBinding;
import com.garsator.ischool.fragment.MyYuyue.MyOneByOneYuyueFragent;
import com.garsator.ischool.fragment.MyYuyue.MyOnebyMoreYuYueFragent;
import com.garsator.ischool.mvp.presenter.MyYuyuePresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MeOrderActivity extends BaseDetailsActivity<MyYuyuePresenter> implements MyYuyeView {
    private ActivityMeOrderBinding mBinding;

    private LayoutInflater inflate;
    /**
     * Tab labels; getCount reads this array's length, so it must hold one entry per fragment in
     * mList.
     */
    private String[] names = {"预约", "支付", "待参加", "退款"};
    private List<Fragment> mList;
    private IndicatorViewPager indicatorViewPager;
    private MyAdapter mMyAdapter;
    /**
     * Last header bar position handled by barClick; it starts at 0 because init already builds the
     * first set of pages.
     */
    private int sign = 0;


    @Override
    public void getDatas(String text, String tag) {
    }
    /**
     * Jumps straight to a page without the scroll animation; the position must be within the
     * current page count.
     */
    public void  setTab(int postion)
    {
        mBinding.moretabViewPager.setCurrentItem(postion, false);
    }

    @Override
    public MyYuyuePresenter newPresenter() {
        return new MyYuyuePresenter(this);
    }

    @Override
    public void init() {
        // mList must exist before setOneByOne, which clears and refills it.
        mList = new ArrayList<>();
        setOneByOne();
        // The adapter is built before initTopTab, which attaches it to the indicator pager.
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        initTopTab();
        // Opens on the page named by the "tab" extra, or 0 when it is absent; with four pages the
        // valid values are 0 to 3.
        setTab(getIntent().getIntExtra("tab", 0));
    }


    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_me_order);
    }

    /**
     * 头部选项卡
     *
     * @param postion
     */
    @Override
    public void barClick(int postion) {
        super.barClick(postion);
        // Clicking the bar that is already shown does nothing beyond the base handling; any
        // position other than 0 or 1 only updates sign.
        if (postion == 0 && sign != postion) {
            setOneByOne();
            // Because getItemPosition returns POSITION_NONE, this refresh drops the old pages and
            // asks for the new fragments.
            mMyAdapter.notifyDataSetChanged();
            mBinding.moretabViewPager.setCurrentItem(0, false);

        } else if (postion == 1 && sign != postion) {
            // Two labels here, so exactly two fragments are added below.
            names = new String[]{"预约", "退款"};
            mList.clear();
            MyOnebyMoreYuYueFragent bookingFragment = new MyOnebyMoreYuYueFragent();//拿到Fragment

            Bundle bundle = new Bundle();
            bundle.putString("state", "'4'");
            bookingFragment.setArguments(bundle);

            mList.add(bookingFragment);//添加到集合中

            MyOnebyMoreYuYueFragent refundFragment = new MyOnebyMoreYuYueFragent();
            Bundle bundle3 = new Bundle();
            bundle3.putString("state", "'5','6','7'");
            refundFragment.setArguments(bundle3);

            mList.add(refundFragment);

            mMyAdapter.notifyDataSetChanged();
            mBinding.moretabViewPager.setCurrentItem(0, false);

        }
        sign = postion;
    }

    /**
     * 一对一
     */
    void setOneByOne() {
        // Labels are reset together with the fragments so that getCount matches mList.size().
        names = new String[]{"预约", "支付", "待参加", "退款"};
        mList.clear();

        MyOneByOneYuyueFragent bookingFragment = new MyOneByOneYuyueFragent();//拿到Fragment
        Bundle bundle = new Bundle();
        // Each fragment reads its list filter from the "state" argument, a comma-separated list of
        // quoted codes; the first tab gets two codes.
        bundle.putString("state", "'1','3'");
        bookingFragment.setArguments(bundle);
        mList.add(bookingFragment);//添加到集合中
        MyOneByOneYuyueFragent unpaidFragment = new MyOneByOneYuyueFragent();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "'2'");
        unpaidFragment.setArguments(bundle2);
        mList.add(unpaidFragment);

        MyOneByOneYuyueFragent upcomingFragment = new MyOneByOneYuyueFragent();
        Bundle bundle31 = new Bundle();
        bundle31.putString("state", "'4'");
        upcomingFragment.setArguments(bundle31);
        mList.add(upcomingFragment);

        MyOneByOneYuyueFragent refundFragment = new MyOneByOneYuyueFragent();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "'5','6','7'");
        refundFragment.setArguments(bundle3);
        mList.add(refundFragment);
    }

    public void initTopTab() {
        inflate = LayoutInflater.from(getApplicationContext());
        float unSelectSize = 12;
        // 12 × 1.3 = 15.6, which is passed as both the selected and the unselected text size.
        float selectSize = unSelectSize * 1.3f;
        // Selected tab text is drawn in 0xFF0F8CFF and unselected tab text in black.
        mBinding.moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF0F8CFF, 0xFF000000).setSize(selectSize, selectSize));
        mBinding.moretabIndicator.setScrollBar(new ColorBar(MeOrderActivity.this, 0xFF0F8CFF, 4));
        // Keeping three pages off screen on each side keeps all four pages alive at once.
        mBinding.moretabViewPager.setOffscreenPageLimit(3);


        indicatorViewPager = new IndicatorViewPager(mBinding.moretabIndicator, mBinding.moretabViewPager);
        indicatorViewPager.setAdapter(mMyAdapter);
    }


    /**
     * Converts dip to pixels using the display density and truncates the result; for example, 8
     * dip at density 2.0 gives 16.
     */
    private int dipToPix(float dip) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
        return size;
    }

    /**
     * Maps names and mList to the indicator pager by position.
     */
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
                // Reused tab views skip inflation; the root of tab_top must be a TextView for the
                // cast below.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            int witdh = getTextWidth(textView);
            int padding = dipToPix(8);
            // Width is the measured text width times 1.3, plus 8 dip: text 40 px wide at density
            // 2.0 gives 52 + 16 = 68 px.
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the prebuilt fragment; a position past the end of mList throws.
            return mList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that every old page is gone, so notifyDataSetChanged rebuilds the
            // pages from the new mList.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Uses the right edge of the text bounds, so any leading offset counts toward the
            // width.
            int width = bounds.left + bounds.width();
            return width;
        }
    }
}
