/*
 * Shows a paged list of Renzheng entries for the signed-in user, requested with type 3, a video
 * type id and a multtszg filter. Each row shows a rounded head image, a name and a chenghao. The
 * row's text_lolita view carries the booking action, while a tap on the row itself is left to the
 * base class. setId, doRequest, each lazy start and onRefresh all fetch through getInfo. A result
 * for request code 10010 reloads the list for the returned video type id.
 */
package com.garsator.ischool.fragment.zb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.Order1V1Activity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;

import java.util.List;

public class ZBPageFragent3 extends BaseRvFragment<Renzheng,ListPresenter> implements IListV{
    /**
     * Video type id sent by getInfo; it starts as "0" and only setId changes it.
     */
    private String id = "0";

    public void setId(String id, int index) {
        Log.d("index",""+index);
        this.id = id ;
        Log.d("ZBPageFragent3:",id);
        // This list refreshes at once only for index 2. Other indexes only store the id.
        if(index ==2){
            onRefresh();
        }
    }
    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {

        // Unlike the other two lists, this fetches without calling initRV first.
        getInfo();
    }

    @Override
    public void onRefresh() {
        // Resets the base class's refresh and load-more flags and hides mLayout when present,
        // before the paging reset and fetch.
        isRefresh = true;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        isLoadMore = false;
        isCanLoadMore = true;
        if (mLayout != null) {
            mLayout.setVisibility(View.GONE);
        }
        pageParams.reset();
        getInfo();
    }

    void getInfo(){
        // The user id is joined to an empty string, so a null from getUserId is sent as the text
        // "null".
        mPresennter.setParams("userinfoid",""+ UserHelper.getUserId());
        mPresennter.setParams("type","3");
        mPresennter.setParams("videotypeid",id);
        // The filter value is one string of quoted, comma-separated codes, sent as written. The
        // endpoint here differs from the two subscription lists, and the rows parse as Renzheng.
        mPresennter.setParams("multtszg","'1','2','3'");
        requestData("http://school.example", "/training/trainingactivate/getPagedActivatesApp","POST",Renzheng.class);
    }




    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Each lazy start refetches from the first page through onRefresh.
        onRefresh();
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<Renzheng> list) {
        return new BaseQuickAdapter<Renzheng>(R.layout.item_list_zb3,list) {
            @Override
            protected void convert(BaseViewHolder helper, Renzheng item) {
                // A null or empty head skips the load. Otherwise the relative path is appended to
                // the host and loaded rounded, with info_img passed as the fallback.
                if(item.getHead() == null || item.getHead().isEmpty()){

                }else {
                    GlideUtils.loadRotundityImageView(getActivity(), "http://school.example" + item.getHead(), (ImageView) helper.getView(R.id.img_head), R.mipmap.info_img);
                }
                // The listener is set again on every bind and captures this row's item, so a
                // recycled view always books the row it currently shows.
                helper
                        .setText(R.id.txt_tname,item.getName())
                        .setText(R.id.txt_tchenhao,item.getChenghao())
                        .setOnClickListener(R.id.text_lolita,new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {

                                //预约之前，先判断是否已登录
                                if (!UserHelper.isLogin()) {
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle("提示");
                                    dialog.setMessage("请登录后进行预约");
                                    dialog.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            //跳转登录
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        }
                                    });
                                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // A signed-in user goes to Order1V1Activity with only the
                                    // row's id, with no mode argument.
                                    startActivity(Order1V1Activity.getLaunchIntent(getActivity(), item.getId()));
                                }

                            }
                        });
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 10010 with RESULT_OK and a returned id other than "-1".
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            if(!id.equals("-1")){
                // The rows are cleared before the request. It sets type, multtszg and videotypeid
                // but not userinfoid, and calls accessServer directly. The local id shadows the
                // field, so the field keeps its value.
                mList.clear();
                mPresennter.setParams("type", "3");
                mPresennter.setParams("multtszg", "'1','2','3'");
                mPresennter.setParams("videotypeid", id);
                mPresennter.accessServer();
                mProgress.showContent();
            }
        }
    }

    @Override
    protected void onListItemClick(Renzheng object, int position) {
        // Booking here goes through the text_lolita button, so a row tap only does what the base
        // class does.
        super.onListItemClick(object, position);
    }
}
