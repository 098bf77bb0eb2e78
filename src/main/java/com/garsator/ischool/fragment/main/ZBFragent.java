/*
 * Shows the live-class screen: a title bar and three tabbed pages, 一对多, 一对小 and 一对一, held in a
 * ViewPager that is driven by an indicator. initDatas binds the layout, sizes the status-bar
 * spacer, wires the left button to ClassificationActivity and builds the tabs. On each lazy start,
 * the user's role, certification type and certification status decide whether a second title
 * action is shown and what it does. When a category id comes back, it is pushed to all three page
 * fragments together with the current tab, through the static index.
 */
package com.garsator.ischool.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevio.jbase.basefragment.BaseDetailsFragment;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.FragmentZbBinding;
import com.garsator.ischool.fragment.zb.ZBPageFragent;
import com.garsator.ischool.fragment.zb.ZBPageFragent2;
import com.garsator.ischool.fragment.zb.ZBPageFragent3;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.ClassificationActivity;
import com.garsator.ischool.ui.personal.RenZhengActivity;
import com.garsator.ischool.ui.personal.RenZhengResultActivity;
import com.garsator.ischool.ui.teacher.AddZBActivity;
import com.garsator.ischool.utils.PrefUtils;
import com.garsator.ischool.utils.UserHelper;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class ZBFragent extends BaseDetailsFragment<MainPresenter> implements IMainV {

    /**
     * Set true in initDatas just before the tabs are built.
     */
    public boolean isLoad = false;
    public FragmentZbBinding mBinding;

    /**
     * Page fragments in tab order. Its size must match names, because getCount counts names while
     * getFragmentForPage indexes this list.
     */
    private List<Fragment> mList;
    private ZBPageFragent mZBPageFragent1;
    private ZBPageFragent2 mZBPageFragent2;
    private ZBPageFragent3 mZBPageFragent3;
    private LayoutInflater inflate;
/**
 * Tab labels; positions 0 to 2 map onto the three page fragments in mList in that order.
 */
private String[] names = {"一对多", "一对小", "一对一"};

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int inflateCreateView() {
        return R.layout.fragment_zb;
    }

    @Override
    public void initDatas(View view) {
        mBinding = DataBindingUtil.bind(view);
        ViewGroup.LayoutParams p = mBinding.barH.getLayoutParams();
        p.height = PrefUtils.getStatusBarHeight(getActivity());
        mBinding.barH.setLayoutParams(p);
        tv_title.setText("直播列表");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getActivity(), ClassificationActivity.class);
                // This is the same request code 10010 that onActivityResult checks.
                startActivityForResult(intent,10010);
            }
        });
        isLoad = true;
        // The tabs are built last, after the binding exists, because initTopTab reaches the
        // indicator and the pager through mBinding.
        initTopTab();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("onFragmentStartLazy", "aaaa");
        // Only users for whom isOther holds get the second title action; for anyone else the code
        // leaves it as the layout sets it.
        if (UserHelper.isOther()) {
            tv_title2.setVisibility(View.VISIBLE);
            // The label is chosen once per start, but the click handler checks RenZhengType again
            // on each tap, so it acts on the value at tap time.
            if (UserHelper.RenZhengType() > 0){
                tv_title2.setText("发布");

            }
            else
                tv_title2.setText("认证");

            tv_title2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserHelper.RenZhengType() > 0)
                        startActivity(new Intent(getActivity(), AddZBActivity.class));
                    else {
                        // If the user is not yet certified, a status above zero opens the result
                        // screen with that status, and zero or below shows a dialog whose positive
                        // button leads to RenZhengActivity.
                        if (UserHelper.RenZhengStatus() > 0)
                            startActivity(RenZhengResultActivity.luncaherIntent(getActivity(), UserHelper.RenZhengStatus()));
                        else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setTitle("提示");
                            dialog.setMessage("只有认证的教师才可以直播哦");
                            dialog.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(getActivity(), RenZhengActivity.class));
                                }
                            });
                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            });
        }

    }

    public void initTopTab() {
        // New fragment instances are made on each call and replace those held in the fields, so
        // onActivityResult reaches the latest set.
        mList = new ArrayList<>();
        mZBPageFragent1 = new ZBPageFragent();
        mZBPageFragent2 = new ZBPageFragent2();
        mZBPageFragent3 = new ZBPageFragent3();
        mList.add(mZBPageFragent1);
        mList.add(mZBPageFragent2);
        mList.add(mZBPageFragent3);

        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        float unSelectSize = 12;
        // The selected size is 12 × 1.3 = 15.6. Both arguments of setSize get this value, so
        // selected and unselected tabs share one size, and only the colour, blue 0xff0f8cff versus
        // black, tells them apart.
        float selectSize = unSelectSize * 1.3f;
        mBinding.moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xff0f8cff, Color.BLACK).setSize(selectSize, selectSize));
        // The sliding bar uses the same blue, with a thickness of 4.
        mBinding.moretabIndicator.setScrollBar(new ColorBar(getActivity(), 0xff0f8cff, 4));
        // A limit of 3, the page count, keeps the neighbouring pages alive while swiping between
        // them.
        mBinding.moretabViewPager.setOffscreenPageLimit(mList.size());
        mBinding.moretabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Clicks update index here; onActivityResult takes the tab shown, so a swipe counts too.
                index = position;
                return false;
            }
        });
        indicatorViewPager =
                new IndicatorViewPager(mBinding.moretabIndicator, mBinding.moretabViewPager);
        // The adapter uses the activity's fragment manager, not this fragment's child manager.
        indicatorViewPager.setAdapter(new MyAdapter(getActivity().getSupportFragmentManager()));
    }

    /**
     * Set by initTopTab, and null until the tabs are built.
     */
    public IndicatorViewPager indicatorViewPager;


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The tab count comes from names, which makes three.
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled tab view is reused, and a new one is inflated from tab_top only when
                // none is given; the root of tab_top is then cast to a TextView.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page is gone when the data changes, so it
            // rebuilds the pages instead of keeping the old ones.
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Measures the text with the view's paint, returning the left offset plus the bounds width
         * in pixels; a null view gives 0.
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.left + bounds.width();
        }

    }

    private int dipToPix(float dip) {
        // Converts dp to pixels with the display density and truncates the result, e.g. 4dp at a
        // density of 2.0 gives 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    // Tab last clicked in the indicator, or shown when a category comes back
    static int index = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category chosen in ClassificationActivity; "-1" means no filter
        if(requestCode==10010&&resultCode==Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            // "-1" leaves the pages untouched. Any other id goes to all three pages together with
            // the tab shown now, whether it was clicked or swiped to.
            if(!id .equals("-1")) {
                index = mBinding.moretabViewPager.getCurrentItem();
                mZBPageFragent1.setId(id,index);
                mZBPageFragent2.setId(id,index);
                mZBPageFragent3.setId(id,index);
            }

        }
    }
}
