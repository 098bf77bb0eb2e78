/*
 * Shows the signed-in user's profile page: an avatar, nickname, phone number, a role label and a
 * menu list whose entries open other screens. On each lazy start it reads APP.getUesrInfo() into
 * the header and rebuilds the menu entries from the user's role and certification. It then creates
 * fresh adapters for the grid and the list. Menu taps are routed by comparing the entry's label
 * text, so the labels added in initDatas and the cases in the click switch must match character
 * for character.
 */
package com.garsator.ischool.fragment.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obdevio.jbase.basefragment.BaseDetailsFragment;
import com.google.gson.Gson;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.adapter.CommonAdapter;
import com.garsator.ischool.adapter.ViewHolder;
import com.garsator.ischool.databinding.FragentMiBinding;
import com.garsator.ischool.datas.MeListDatas;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.MyVideotActivity;
import com.garsator.ischool.ui.personal.AboutActivity;
import com.garsator.ischool.ui.personal.CashActivity;
import com.garsator.ischool.ui.personal.InfoSettingActivity;
import com.garsator.ischool.ui.personal.MeOrderActivity;
import com.garsator.ischool.ui.personal.MyUserActivity;
import com.garsator.ischool.ui.personal.SettingActivity;
import com.garsator.ischool.ui.personal.SuggestionActivity;
import com.garsator.ischool.ui.teacher.TeacherOrderActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MeFragent extends BaseDetailsFragment<MainPresenter> implements IMainV {

    /**
     * Menu entries shown in the list view; rebuilt on every lazy start.
     */
    private List<MeListDatas> mListDatas = new ArrayList<>();
    private List<MeListDatas> mGridDatas = new ArrayList<>();
    private CommonAdapter<MeListDatas> mListAdapter, mGridAdapter;
    private FragentMiBinding mBinding;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int inflateCreateView() {
        return R.layout.fragent_mi;
    }

    @Override
    public void initDatas(View view) {
        // Binds the inflated view once; the later methods reach views through this binding, so
        // they must run after initDatas(View).
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("onFragmentStartLazy",new Gson().toJson(APP.getUesrInfo()));
        // setInfo fills the header, and initDatas fills mListDatas before initList hands that list
        // to its adapter, so the list shows the current entries when it is first drawn.
        setInfo();
        initDatas();
        initGrid();
        initList();
    }

    public void initDatas() {
        // Clearing first keeps repeated lazy starts from stacking duplicate entries.
        mListDatas.clear();
        // For a user for whom isOther holds, 我的提现 comes first, ahead of 我的点播.
        if (UserHelper.isOther())
            mListDatas.add(new MeListDatas("我的提现", R.mipmap.icon_yuyue));
        mListDatas.add(new MeListDatas("我的点播", R.mipmap.icon_dianbo));
        // The two ifs nest, so 我的发布 is added only when isOther holds and RenZhengType is above
        // zero.
        if (UserHelper.isOther())
        if(UserHelper.RenZhengType()>0){
            mListDatas.add(new MeListDatas("我的发布", R.mipmap.fabu));
        }
        mListDatas.add(new MeListDatas("我的预约", R.mipmap.icon_yuyue));
        mListDatas.add(new MeListDatas("个人信息", R.mipmap.icon_info));
        mListDatas.add(new MeListDatas("我的推广", R.mipmap.tuiguang));
        mListDatas.add(new MeListDatas("意见反馈", R.mipmap.icon_fanhui));
        mListDatas.add(new MeListDatas("关于我们", R.mipmap.icon_guanyu));
        // The spaces inside 设        置 are part of the label and must match the case in the click
        // switch.
        mListDatas.add(new MeListDatas("设        置",R.mipmap.icon_shezhi));
    }

    public void initGrid() {
        // Grid cells use item_home_daohang and show each entry's name and icon.
        mGridAdapter = new CommonAdapter<MeListDatas>(getActivity(), mGridDatas, R.layout.item_home_daohang) {
            @Override
            public void convert(ViewHolder holder, MeListDatas meListDatas, int position) {
                holder.setText(R.id.name, meListDatas.getName())
                        .setImgeSrc(R.id.img_url, meListDatas.getImg());
            }
        };
        mBinding.gridview.setAdapter(mGridAdapter);
    }

    public void initList() {
        // A new adapter is created on every lazy start over the same mListDatas instance.
        mListAdapter = new CommonAdapter<MeListDatas>(getActivity(), mListDatas, R.layout.item_list_mi) {
            @Override
            public void convert(ViewHolder holder, final MeListDatas meListDatas, int position) {
                holder.setText(R.id.name, meListDatas.getName())
                        .setImgeSrc(R.id.img, meListDatas.getImg());

            }
        };
        mBinding.listview.setAdapter(mListAdapter);
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Routing uses the label at the tapped position; a label with no matching case
                // does nothing.
                switch (mListDatas.get(i).getName()) {
                    case "个人信息":
                        startActivity(new Intent(getActivity(), InfoSettingActivity.class));
                        break;
                    case "意见反馈":
                        startActivity(new Intent(getActivity(), SuggestionActivity.class));
                        break;
                    case "关于我们":
                        // The about screen is opened with a title and the value 1.
                        startActivity(AboutActivity.getLaunchIntent(getActivity(), "关于我们", 1));
                        break;
                    case "设        置":
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                        break;
                    case "我的预约":
                        startActivity(new Intent(getActivity(), MeOrderActivity.class));
                        break;
                    case "我的提现":
                        startActivity(new Intent(getActivity(), CashActivity.class));
                        break;
                    case "我的点播":
                        startActivity(new Intent(getActivity(), MyVideotActivity.class));
                        break;
                    case "我的发布":
                        startActivity(new Intent(getActivity(), TeacherOrderActivity.class));
                        break;
                    case "我的推广":
                        startActivity(new Intent(getActivity(), MyUserActivity.class));
                        break;
                }
            }
        });
    }

    void setInfo(){
        UserInfo user = APP.getUesrInfo();
        // The avatar path is joined onto the API host and loaded as a round image.
        GlideUtils.loadRotundityImageView(getActivity(), "http://api.example" + user.getHead(), mBinding.img);
        mBinding.name.setText(user.getNickname());
        mBinding.zhanghao.setText(user.getMobile());
        // The type number is turned into a string and matched, e.g. 4 gives "4" and shows 校长; 3,
        // or any other value not listed, shows 其他.
        switch (user.getType() + "".trim()) {
            case "0":
                mBinding.type.setText("学生");
                break;
            case "1":
                mBinding.type.setText("老师");
                break;
            case "2":
                mBinding.type.setText("班主任");
                break;
            case "4":
                mBinding.type.setText("校长");
                break;
            case "10":
                mBinding.type.setText("注册用户");
                break;
            default:
                mBinding.type.setText("其他");
                break;
        }
    }
}
