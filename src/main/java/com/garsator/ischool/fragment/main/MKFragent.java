/*
 * Shows the course video list as a paged RecyclerView list backed by a ListPresenter. doRequest
 * resets paging, sets the presenter params to the current user's id and asks the base class to
 * load the list endpoint into MKDatas.DataBean items. The adapter from initAdapter binds those
 * items into rows. Tapping a row, or its text_lolita view, opens MKDetailsActivity with the item
 * id. The title bar button opens ClassificationActivity to pick a category, and onActivityResult
 * queries the server again filtered by the chosen id.
 */
package com.garsator.ischool.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.MKDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.ClassificationActivity;
import com.garsator.ischool.ui.mk.MKDetailsActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.PrefUtils;

import java.util.List;

public class MKFragent extends BaseRvFragment<MKDatas.DataBean, ListPresenter> implements IListV {

    /**
     * Set true once initTitle has run, whether or not the layout had a title bar.
     */
    public boolean isLoad = false;


    @Override
    public void inflateCreateView() {
        setRootView(R.layout.fragent_mk);
        // Runs right after the root view is set, so findViewById in initTitle can reach the
        // layout's views.
        initTitle();
    }


    @Override
    public void doRequest() {
        getInfo();
    }


    public void getInfo() {
        // Paging and presenter params are reset before userinfoid is added, so each call builds
        // its request from scratch and starts from the first page.
        pageParams.reset();
        mPresennter.emptyParams();
        // The id is turned into a string by concatenation, e.g. 42 becomes "42".
        mPresennter.setParams("userinfoid",APP.getUesrInfo().getId()+"");
        requestData("http://api.example", "/training/data/videolistApp", "J_list", MKDatas.DataBean.class);

    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<MKDatas.DataBean> list) {
        return new BaseQuickAdapter<MKDatas.DataBean>(R.layout.item_list_mk, list) {
            @Override
            protected void convert(BaseViewHolder helper,final MKDatas.DataBean item) {
                // A row with no teacher, null or empty, shows the fallback label 名师讲堂 instead of a
                // blank.
                helper.setText(R.id.title, item.getTitle())
                        .setText(R.id.teacher, item.getTeacher() == null || item.getTeacher().isEmpty() ? "名师讲堂" : item.getTeacher())
                        .setOnClickListener(R.id.text_lolita, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    // Goes to the same screen as onListItemClick, with the id
                                    // passed as a string.
                                    startActivity(MKDetailsActivity.getLaunchIntent(getActivity(),""+item.getId()));
                            }
                        });
                // An isbuy of 1 shows the bought label; any other value shows the price, e.g. a
                // price of 29 gives "￥29".
                if(item.getIsbuy()==1){
                    helper.setText(R.id.price,"已购买");
                }else {
                    helper.setText(R.id.price, "￥" + item.getPrice());
                }
                // The cover path is joined onto the same host used for the API.
                GlideUtils.loadImageView(getActivity(), "http://api.example" + item.getCover(), (ImageView) helper.getView(R.id.img));
            }
        };
    }
    protected TextView btn_img, tv_title, bar;

    public void initTitle() {
        // The title views are touched only when the layout has tv_title; btn_left and bar_h are
        // then expected to be there too.
        if (findViewById(R.id.tv_title) != null) {
            btn_img = (TextView) findViewById(R.id.btn_left);
            tv_title = (TextView) findViewById(R.id.tv_title);
            bar = (TextView) findViewById(R.id.bar_h);
            ViewGroup.LayoutParams p = bar.getLayoutParams();
            // The spacer is given the status bar's height so the title sits below the status bar.
            p.height = PrefUtils.getStatusBarHeight(getActivity());
            bar.setLayoutParams(p);
            btn_img.setVisibility(View.VISIBLE);
            tv_title.setText("课程列表");
            btn_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(getActivity(), ClassificationActivity.class);
                    // 10010 is the request code that onActivityResult checks for the category
                    // result.
                    startActivityForResult(intent,10010);
                }
            });
        }
        isLoad = true;
    }

    @Override
    protected void onListItemClick(MKDatas.DataBean object, int position) {
        super.onListItemClick(object, position);
        startActivity(MKDetailsActivity.getLaunchIntent(getActivity(),""+object.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category chosen in ClassificationActivity; "-1" means no filter
        if(requestCode==10010&&resultCode==Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            if(!id .equals("-1")) {
                // The list is cleared, and the params are not reset as they are in getInfo, so
                // videotypeid is added to the existing params before the server is queried again.
                mList.clear();
                mPresennter.setParams("videotypeid",id);
                mPresennter.accessServer();
                mProgress.showContent();
            }

        }
    }
}
