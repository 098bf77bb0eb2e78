/*
 * Shows a paged list of subscription entries requested with type 1 and a video type id, and opens
 * the order screen for a tapped row. setId stores the id, and doRequest and onRefresh both fetch
 * through getInfo, which puts the filters on the presenter and asks the base class for a POST
 * whose rows parse as TeacherMore. A tapped row also records its teacher's user id, which toPlay
 * later reads to pick how a room starts. A result for request code 10010 reloads the list for the
 * returned video type id.
 */
package com.garsator.ischool.fragment.zb;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherMore;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.OneByMoreListPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.RoomView;
import com.garsator.ischool.ui.OrderActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.ZhiBoUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ZBPageFragent extends BaseRvFragment<TeacherMore,OneByMoreListPresenter> implements RoomView{
    /**
     * Video type id sent by getInfo; it stays "0" until setId changes it.
     */
    private String id = "0";
    /**
     * Stays 0 until a row is tapped, so toPlay compares against 0 before then.
     */
    int teacherUserId = 0;
    /**
     * Stores the video type id for later requests. Only index 0 fetches at once, from the first
     * page; other indexes just keep the id.
     */
    public void setId(String id, int index){
        Log.d("index",""+index);
        this.id = id ;
        if(index == 0){
            onRefresh();
        }
    }
    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        // Sets up the list, then fetches with the id setId stored, or "0".
        initRV(0,-1);


        getInfo();
    }

    @Override
    public void onRefresh() {
        // Puts the base class into refresh mode and re-enables load-more, then hides mLayout when
        // it exists.
        isRefresh = true;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        isLoadMore = false;
        isCanLoadMore = true;
        if (mLayout != null) {
            mLayout.setVisibility(View.GONE);
        }
        // The paging state is reset before getInfo so the fetch is not made from the page the list
        // had scrolled to.
        pageParams.reset();
        getInfo();
    }

    void getInfo(){
        // The filters go on the presenter before requestData so they travel with the POST.
        mPresennter.setParams("type","1");
        mPresennter.setParams("videotypeid",id);

        requestData("http://school.example","/training/trainingsubscribe/getPagedSubscribesApp","POST",TeacherMore.class);
    }

    @Override
    public OneByMoreListPresenter newP() {
        return new OneByMoreListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<TeacherMore> list) {
        return new BaseQuickAdapter<TeacherMore>(R.layout.item_list_zb,list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherMore item) {
                // The second setText on txt_ydd_count replaces the first, so a count of 12 shows
                // as "12观看". A title "A" by teacher "B" shows "A --- B".
                helper
                        .setText(R.id.txt_ydd_count, item.getCount() + "")
                        .setText(R.id.txt_ydd_time,item.getStartdate())
                        .setText(R.id.txt_ydd_title,item.getTitle() +" --- " +item.getTname())
                        .setText(R.id.txt_ydd_count,item.getCount() + "观看");

                // The cover path is relative and is appended to the host. A null or empty cover
                // skips the load and shows the default cover.
                if(item.getZbcover() == null || item.getZbcover().isEmpty()){
                    // Clearing cancels any load still running for this recycled view, so a
                    // previous row's cover cannot land on top of the default.
                    Glide.clear((ImageView) helper.getView(R.id.img_ydd_fengmian));
                    helper.setImageResource(R.id.img_ydd_fengmian, R.mipmap.fengmian);
                }else {
                    GlideUtils.loadImageView(getActivity(), "http://school.example" + item.getZbcover(), (ImageView) helper.getView(R.id.img_ydd_fengmian), R.mipmap.fengmian);
                }
            }
        };
    }
    @Override
    protected void onListItemClick(TeacherMore object, int position) {
        // The teacher of the row opened. toPlay compares the signed-in user with it.
        teacherUserId = object.getTeacheruserid();
        // Mode 1 is passed here, where the type 2 list passes 2.
        startActivity(OrderActivity.getLaunchIntent(getActivity(), object.getId(), 1));
    }


    /**
     * RoomView requires this callback; this list does nothing with it.
     */
    @Override
    public void setInfo(MyYuyue room) {

    }

    /**
     * Also required by RoomView and left empty.
     */
    @Override
    public void paySuccess(BaseBean<PayModel> room) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10010 with RESULT_OK reloads; a returned id of "-1" leaves the list
        // unchanged.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            // This local id shadows the field, so a later refresh or page request still uses the
            // id setId stored.
            String id = data.getStringExtra("id");
            if(!id.equals("-1")){
                // The list is cleared first so the reply replaces the rows. This request also sets
                // teacherisentry to 1, which getInfo never sets, and goes through accessServer
                // instead of requestData.
                mList.clear();
                mPresennter.setParams("type", "1");
                mPresennter.setParams("teacherisentry", "1");
                mPresennter.setParams("videotypeid", id);
                mPresennter.accessServer();
                mProgress.showContent();
            }
        }
    }

    @Override
    public void toPlay(ZhiboRoom room) {

        // Compares the ids as text: a signed-in id "42" and a teacherUserId of 42 match and take
        // StartRoomForRZ. Any other user takes StartRoom.
        if(UserHelper.getUserId().equals("" + teacherUserId)){
            ZhiBoUtil.StartRoomForRZ(getActivity(),room);
        }else{
            ZhiBoUtil.StartRoom(getActivity(),room);
        }

    }

}
