/*
 * Shows a paged list of records for one room and one day, and lets the user pick a different day.
 * The room id comes from the launching intent, and the day starts as the current CalendarDate
 * text. initData posts the room, user, day and page number. It hands the response body to the list
 * presenter and stops both swipe indicators. onRefresh and a new date both reset pageNum to 1, and
 * onLoadMore increments it. The success callback clears mList whenever pageNum is 1, so a first
 * page replaces the previous contents.
 */
package com.garsator.ischool.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.KTHKDatas.DataBean;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.utils.MyDialogTool;
import com.garsator.ischool.utils.StringsUtlis;
import com.ldf.calendar.model.CalendarDate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KTHKActivity extends BaseRVActivity<DataBean,ListPresenter> implements IListV {
    /**
     * 1-based page index, shared by refresh, load-more, date change and the success callback.
     */
    private int pageNum = 1;
    /**
     * Value sent as "day": initially the CalendarDate string, later the picker's formatted date.
     */
    private String time;
    private CalendarDate currentDate;
    /**
     * Room id from the launching intent, sent as "rid" on every request.
     */
    private String id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0,0);
        // The bean class is registered with the base activity before the first request is sent.
        setClass(DataBean.class);
        currentDate = new CalendarDate();
        time = currentDate.toString();
        id = getIntent().getStringExtra("id");
        tv_title.setText(time);
        tv_title2.setText("日期选择");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogTool.dateSelection4(KTHKActivity.this, new MyDialogTool.onTimeSelect() {
                    @Override
                    public void onTime(Date date) {
                        // The "yyyy-M-d" pattern leaves month and day unpadded, and the same
                        // string is shown as the title.
                        time =   StringsUtlis.initTime(date,"yyyy-M-d");
                        tv_title.setText(time);
                        // A new date behaves like a pull-to-refresh: the flags are reset and
                        // paging restarts from page 1.
                        isRefresh = true;
                        isLoadMore = false;
                        isCanLoadMore = true;

                        pageNum = 1;
                        initData(time,pageNum+"");
                    }
                }).show();

            }
        });
        initData(time,pageNum+"");
    }

    /**
     * Builds the multipart POST from the given day and page. The success and error callbacks both
     * clear the refresh and load-more indicators.
     */
    public void initData(String day,String page){
        Map<String ,String> params = new HashMap<>();
        params.put("rid",id);
        params.put("userinfoid",APP.getUesrInfo().getId()+"");
        params.put("day",day);
        params.put("pageNum",page);
        OkGo.<String>post("http://203.0.113.6/smartcampus/service/schoolroom/roomvideos").tag(this).params(params)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // pageNum is read when the response arrives, not when the request was
                        // sent. A page-1 response therefore empties the list before the presenter
                        // handles it.
                        if (pageNum == 1){
                            mList.clear();
                        }
                        // The raw body is parsed by the presenter under the "J_list" tag.
                        mPresennter.accessSucceed(response.body(),"J_list");
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(KTHKActivity.this, "服务异常", Toast.LENGTH_SHORT).show();
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                });
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<DataBean> list) {
        return new BaseQuickAdapter<DataBean>(R.layout.item_list_hk,list) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                 // Each row shows the title and the time range in the form "start~end".
                 helper.setText(R.id.title,item.getTitle())
                 .setText(R.id.time,item.getStarttime()+"~"+item.getEndtime());
            }
        };
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        isCanLoadMore = true;
        isLoadMoreEnabled(true);
        // mLayout is hidden when present, and page 1 is then reloaded for the current day.
        if (mLayout != null) mLayout.setVisibility(View.GONE);
        pageNum = 1;
        initData(time,pageNum+"" );
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        isLoadMore = true;
        // Moves on to the next page for the same day; the success callback keeps the existing
        // rows, since pageNum is above 1.
        pageNum ++;
        initData(time,pageNum+"");
    }
}
