/*
 * Shows the main screen: a ViewPager of four fragments tied to a bottom tab bar, plus a push
 * service restart and a version check at start. The tab listener runs before each selection takes
 * effect. It sends guests to login instead of opening tab 3, shows one-time guide images tracked
 * by preference flags, and refreshes the fragments at tabs 1 and 2 once they have loaded. When
 * login returns with "login" true, the pager moves to tab 3.
 */
package com.garsator.ischool;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.Utils;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.databinding.ActivityMainBinding;
import com.garsator.ischool.fragment.main.HomeFragent;
import com.garsator.ischool.fragment.main.MKFragent;
import com.garsator.ischool.fragment.main.MeFragent;
import com.garsator.ischool.fragment.main.ZBFragent;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.AppVersion;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.utils.PrefUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.VersionUtils;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    /**
     * Static so that setCurrentItem can reach it. It holds the views of whichever MainActivity
     * last ran setContentView.
     */
    public static ActivityMainBinding mBinding;

    private List<Fragment> mFragmentList;
    private FragmentPagerAdapter mAdapter;

    /**
     * Kept as fields because the tab listener calls into these two fragments when their tabs are
     * selected.
     */
    MKFragent mkFragent;
    ZBFragent zbFragent;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_main);
    }

    @Override
    public void init() {

        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        initViewPager();

        UserHelper.reSetUserInfo(this,UserHelper.getUserId());

        // Stopping before starting restarts push work each time this screen initialises, using the
        // api_key metadata value.
        PushManager.stopWork(getApplicationContext());
        PushManager.startWork(getApplicationContext(), 0,
                Utils.getMetaValue(this, "api_key"));

        // A tap on the guide image hides it. The listener below only decides which image to show.
        mBinding.imgYindao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.imgYindao.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void getDatas(String o, String flag) {
    }

    public void initViewPager(){

        zbFragent=new ZBFragent();
        mkFragent=new MKFragent();

        mFragmentList=new ArrayList<>();
        mFragmentList.add(new HomeFragent());
        mFragmentList.add(zbFragent);
        mFragmentList.add(mkFragent);
        mFragmentList.add(new MeFragent());
        // Pages are served by index from the prebuilt list, so page order is list order and the
        // count stays at 4.
        mAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }


        };

        mBinding.myViewpager.setAdapter(mAdapter);
        // A limit of 4 keeps every other page alive, so fragment state such as isLoad survives tab
        // switches.
        mBinding.myViewpager.setOffscreenPageLimit(4);

        initPagerBottomTabStrip();
    }

    public void initPagerBottomTabStrip(){

        // Runs asynchronously. Any update prompt arrives after the tab bar below is built.
        getVerson();

        // Titles and icon pairs are index-aligned with mFragmentList: index 1 is zbFragent, index
        // 2 is mkFragent and index 3 is the MeFragent.
        mBinding.tabbar.setTitles("精选","直播","名课","我的")
                .setNormalIcons(R.mipmap.tab12,R.mipmap.tab22,R.mipmap.tab32,R.mipmap.tab52)
                .setSelectedIcons(R.mipmap.tab11,R.mipmap.tab21,R.mipmap.tab31,R.mipmap.tab51)
                .generate();


        mBinding.tabbar.setContainer(mBinding.myViewpager);


        mBinding.tabbar.setSelectTab(0);

        mBinding.tabbar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {

            }

            @Override
            public boolean onInterruptSelect(int index) {

                if (index==3){

                    // An id of "-1" counts as not signed in. getId() must not return null here.
                    if (!APP.getUesrInfo().getId().equals("-1")){
                        UserHelper.reSetUserInfo(MainActivity.this,UserHelper.getUserId());
                    }else
                    {
                        Intent intent=new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("main",true);
                        startActivityForResult(intent,10020);
                        return true;
                    }
                }else if (index==1)
                {
                    // For users where isOther is true and RenZhengType is 0 or less, the guide is
                    // shown once. The first visit sets yindao_renzheng to true, and later visits
                    // only hide the image.
                    if (UserHelper.isOther()&&UserHelper.RenZhengType()<=0){
                        boolean first= PrefUtils.getBoolean(MainActivity.this,"yindao_renzheng",false);
                        if (first){
                            mBinding.imgYindao.setVisibility(View.GONE);
                        }else
                        {
                            mBinding.imgYindao.setImageResource(R.mipmap.yindao_renzheng);
                            mBinding.imgYindao.setVisibility(View.VISIBLE);
                            PrefUtils.setBoolean(MainActivity.this,"yindao_renzheng",true);
                        }
                    }
                }
                // Its own chain, so the live tab's guide above does not keep its tabs from resetting.
                if (index==1&&zbFragent.isLoad)
                {
                    // Rebuilds the top tabs and jumps back to the first one without animation.
                    // This is guarded by isLoad because the fragment's views exist only after it
                    // has loaded.
                    zbFragent.initTopTab();
                    zbFragent.mBinding.moretabIndicator.setCurrentItem(0,false);

                }else if (index==2&&mkFragent.isLoad)
                {
                    mkFragent.getInfo();
                }

                // Guests never reach this point, because the index 3 check above already returned
                // true. So the yindao_mi guide appears only once for a signed-in user.
                if (index==3){
                    boolean first= PrefUtils.getBoolean(MainActivity.this,"yindao_mi",false);
                    if (first){
                        mBinding.imgYindao.setVisibility(View.GONE);
                    }else
                    {
                        mBinding.imgYindao.setImageResource(R.mipmap.yindao_mi);
                        mBinding.imgYindao.setVisibility(View.VISIBLE);
                        PrefUtils.setBoolean(MainActivity.this,"yindao_mi",true);
                    }

                }

                return false;
            }
        });

    }



    void getVerson(){
        // Posts the installed version code. If the response's data version is higher,
        // VersionUtils.getApp is called. Errors and unsuccessful responses do nothing.
        OkGo.<String>post("http://zhihui.garsator.com/training/trainingversion/getTopVersionApp")
                .tag(this)
                .params("version", VersionUtils.getVersionCode(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();

                        // The TypeToken keeps the generic AppVersion type, which erasure would
                        // otherwise lose, so getData returns an AppVersion.
                        BaseBean<AppVersion> baseBean = gson.fromJson(response.body(), new TypeToken<BaseBean<AppVersion>>(){}.getType());
                        if (baseBean.isSuccess()){
                            if (baseBean.getData()!=null){
                                if (baseBean.getData().getVersion()>VersionUtils.getVersionCode(getBaseContext())){
                                    VersionUtils.getApp(MainActivity.this);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10020 whose "login" extra is true moves the pager
        // to page 3. data must not be null in that case.
        if (requestCode==10020 && resultCode==RESULT_OK){
            if (data.getBooleanExtra("login",false)){
                mBinding.myViewpager.setCurrentItem(3);
            }
        }
    }

    /**
     * Needs a MainActivity to have run setContentView first, because mBinding starts out null.
     */
    public static void setCurrentItem(int i){
        mBinding.myViewpager.setCurrentItem(i);
    }



}
