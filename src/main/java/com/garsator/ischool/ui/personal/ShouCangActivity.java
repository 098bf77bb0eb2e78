/*
 * Shows a two-tab screen titled "My Favorites", with a tab indicator above a ViewPager. Each tab
 * is labelled from names, and each page is backed by the fragment at the same position in mList.
 * init builds mList and the adapter, then calls initTopTab. initTopTab sets the text colour and
 * size transition and the underline bar, then links indicator, pager and adapter through
 * IndicatorViewPager. initTopTab reads mBinding, which only setContentView assigns. The inner
 * adapter sizes each tab's TextView from the measured width of its label.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityShoucangBinding;
import com.garsator.ischool.fragment.GoodsPageFragent;
import com.garsator.ischool.fragment.MKPageFragent;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

//我的收藏

public class ShouCangActivity extends BaseDetailsActivity<MainPresenter> implements IMainV{

    private ActivityShoucangBinding mBinding;

    private LayoutInflater inflate;
    /**
     * Tab labels. getCount returns this array's length, so names and mList must stay the same size
     * and order: position i labels mList.get(i).
     */
    private String[] names = {"名课","商品"};
    private IndicatorViewPager indicatorViewPager;
    /**
     * One fragment per tab, created once in init and returned by getFragmentForPage for every
     * request at that position.
     */
    private List<Fragment> mList;
    private MyAdapter mMyAdapter;
    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("我的收藏");
        mList=new ArrayList<>();
        mList.add(new MKPageFragent());
        mList.add(new GoodsPageFragent());
        // The adapter is created before initTopTab runs because initTopTab hands mMyAdapter to the
        // IndicatorViewPager. In the other order it would receive null.
        mMyAdapter=new MyAdapter(getSupportFragmentManager());
        initTopTab();
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shoucang);
    }

    public void initTopTab() {
        inflate = LayoutInflater.from(getApplicationContext());
        float unSelectSize = 12;
        // Selected tab text is 1.3 times the unselected size: 12 becomes 15.6.
        float selectSize = unSelectSize * 1.3f;
        int selectColor = 0xFF0F8CFF;
        int unSelectColor = Color.BLACK;
        mBinding.moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // Underline bar drawn under the selected tab in the same colour as its text.
        mBinding.moretabIndicator.setScrollBar(new ColorBar(this,selectColor,8));
        // A limit of 3 is larger than the two pages, so once both fragments are created neither is
        // torn down when switching tabs.
        mBinding.moretabViewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mBinding.moretabIndicator, mBinding.moretabViewPager);
        indicatorViewPager.setAdapter(mMyAdapter);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{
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
                // A recycled tab view is reused as is. A new one is inflated from tab_top, whose
                // root must be a TextView because of the cast below.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            //测量
            int witdh = getTextWidth(textView);
            // Width example: a label measuring 40 px gives 52, plus 8 dp; at density 2.0 that is
            // 16 px, so the tab is 68 px wide.
            int padding = dipToPix(8);
            //设置宽度，宽度为文字宽度加上左右两边间距的和
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE reports every page as changed on notifyDataSetChanged, so the pager
            // re-queries them instead of keeping the old ones.
            return FragmentPagerAdapter.POSITION_NONE;
        }
        /**
         * 测量Text文字宽度
         *
         * @param textView
         * @return
         */
        private int getTextWidth(TextView textView) {
            // Returns 0 for a null view. Otherwise it returns the right edge of the glyph bounds:
            // the left bearing plus the ink width, measured with the view's own Paint so the
            // current text size is used.
            int iRet = 0;
            if (textView == null) {
                return 0;
            }
            String text = textView.getText().toString();
            Rect bounds = new Rect();
            Paint paint;

            paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            iRet = bounds.left + bounds.width() ;

            return iRet;
        }
    }
    private int dipToPix(float dip) {
        // Converts dp to pixels with the display density, and the cast truncates: 8 dp at density
        // 1.5 gives 12, and at 1.33 gives 10.
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
                        .getDisplayMetrics());
        return size;
    }
}
