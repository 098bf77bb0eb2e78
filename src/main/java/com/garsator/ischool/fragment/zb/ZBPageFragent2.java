/*
 * Shows a paged list of subscription entries requested with type 2, a video type id and a
 * multstatus filter. Each row shows the price, start date, title with teacher name, a booking
 * button and a cover. setId, doRequest, each lazy start and onRefresh all fetch through getInfo,
 * which puts the filters on the presenter before the POST. A tapped row asks a signed-out user to
 * log in. For a signed-in user it opens the order screen in mode 2, but only when the row is not
 * live. A result for request code 10010 reloads the list for the returned video type id.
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
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherMore;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.OrderActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class ZBPageFragent2 extends BaseRvFragment<TeacherMore,ListPresenter> implements IListV{
    /**
     * Video type id sent by getInfo; it starts as "0" and only setId changes it.
     */
    private String id = "0";
    public void setId(String id,int index){
        Log.d("index",""+index);
        this.id = id ;
        // This list refreshes at once only for index 1. Other indexes just store the id for the
        // next fetch.
        if(index ==1){
            onRefresh();
        }
    }
    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        // Sets up the list, then fetches with the current id.
        initRV(0,-1);

        getInfo();
    }

    @Override
    public void onRefresh() {
        // Puts the base class into refresh mode, turns load-more back on and hides mLayout when it
        // exists. This runs before the paging reset and the fetch.
        isRefresh = true;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        isLoadMore = false;
        isCanLoadMore = true;
        if (mLayout != null) {
            mLayout.setVisibility(View.GONE);
        }
        // Resets the paging state so the fetch does not carry over the page the list had reached.
        pageParams.reset();
        getInfo();
    }

    @Override
    protected void onFragmentStartLazy() {
        // Each time the base class calls this, the list is fetched again through onRefresh, so
        // coming back to it replaces the rows with fresh ones.
        super.onFragmentStartLazy();
        onRefresh();
    }

    void getInfo(){
        // Filters go on the presenter before requestData so they go with the POST.
        mPresennter.setParams("type","2");
        mPresennter.setParams("videotypeid",id);
        // The value is a single string holding the quoted, comma-separated codes, sent exactly as
        // written.
        mPresennter.setParams("multstatus","'0','4'");

        requestData("http://school.example","/training/trainingsubscribe/getPagedSubscribesApp","POST",TeacherMore.class);
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<TeacherMore> list) {
        // The row layout is item_list_zb2, which has price and booking-button views that the type
        // 1 list does not use.
        return new BaseQuickAdapter<TeacherMore>(R.layout.item_list_zb2,list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherMore item) {
                // A price is shown as its string form. Title "A" by teacher "B" shows as "A ---
                // B".
                helper
                        .setText(R.id.txt_ydd_price, item.getPrice() + "")
                        .setText(R.id.txt_ydd_time,item.getStartdate())
                        .setText(R.id.txt_ydd_title,item.getTitle() +" --- " +item.getTname());
                // Order matters here. A live session (teacherisentry 1) shows "正在直播" whatever
                // canbuy says. A null, empty or case-insensitive "true" canbuy shows "立即预约" in the
                // layout's colours. Only the exact lowercase match in the last branch shows the full
                // state. Any other value leaves the button as the layout defines it.
                if(item.getTeacherisentry() == 1){
                    helper.setText(R.id.btn_ydd_yuye,"正在直播");
                    helper.setBackgroundRes(R.id.btn_ydd_yuye,R.drawable.yy_round_white);
                    helper.setTextColorRes(R.id.btn_ydd_yuye,R.color.new_black);
                }else if(item.getCanbuy() == null || item.getCanbuy().isEmpty() || item.getCanbuy().toLowerCase().equals("true") ){
                    helper.setText(R.id.btn_ydd_yuye,"立即预约");
                    helper.setBackgroundRes(R.id.btn_ydd_yuye,R.color.new_bule);
                    helper.setTextColorRes(R.id.btn_ydd_yuye,R.color.white);
                }else if(item.getCanbuy().toLowerCase().equals("false")){
                    helper.setText(R.id.btn_ydd_yuye,"预约已满");
                    helper.setBackgroundRes(R.id.btn_ydd_yuye,R.drawable.yy_round_white);
                    helper.setTextColorRes(R.id.btn_ydd_yuye,R.color.new_black);

                }
                // A null or empty cover cancels any pending Glide load on the recycled view, then
                // shows the default cover. Otherwise the relative path is appended to the host.
                if(item.getZbcover() == null || item.getZbcover().isEmpty()){
                    Glide.clear((ImageView) helper.getView(R.id.img_ydd_fengmian));
                    helper.setImageResource(R.id.img_ydd_fengmian, R.mipmap.fengmian);
                }else {
                    GlideUtils.loadImageView(getActivity(), "http://school.example" + item.getZbcover(), (ImageView) helper.getView(R.id.img_ydd_fengmian), R.mipmap.fengmian);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 10010 with RESULT_OK, and only when the returned id is not
        // "-1".
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            // This local id shadows the field, so a later refresh still sends the id setId stored.
            String id = data.getStringExtra("id");
            if(!id.equals("-1")){

                // The list is cleared so the reply replaces the rows. Only type and videotypeid
                // are set here, and the request goes through accessServer rather than requestData.
                mList.clear();
                mPresennter.setParams("type", "2");
                mPresennter.setParams("videotypeid", id);
                mPresennter.accessServer();
                mProgress.showContent();
            }
        }
    }

    @Override
    protected void onListItemClick(TeacherMore object, int position) {
        // A signed-out user gets a dialog: the positive button opens LoginActivity and the
        // negative one just closes it. No order screen opens either way.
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

            //判断是否直播
            if(object.getTeacherisentry() == 0){
                startActivity(OrderActivity.getLaunchIntent(getContext(), object.getId(), 2));
            }

        }
    }


}
