/*
 * Message center with three rows that open the notice, appointment and system-push lists, plus
 * unread-count badges fetched from the server. For teachers, init also shows a "+" header button
 * that opens MessageReleaseActivity. It then wires the rows and calls getInfo. getInfo posts the
 * user id, parses the reply with Gson into BaseBean<List<MessageCount>> and, when that envelope
 * reports success, passes the list to setInfo, which fills in the badges.
 */
package com.garsator.ischool.ui.icon;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMessageBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MessageCount;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class MessageActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityMessageBinding mBinding;

    @Override
    public void getDatas(String json, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init()
    {
        if (UserHelper.isTeacher()) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here to its natural size. The icon goes in the right-hand slot.
            Drawable drawable = getResources().getDrawable(R.mipmap.jia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title2.setCompoundDrawables(null, null, drawable, null);
            tv_title2.setVisibility(View.VISIBLE);
            tv_title2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MessageActivity.this,MessageReleaseActivity.class));

                }
            });
        }
        tv_title.setText("消息中心");
        initClick();
        getInfo();
    }

    //获取各类消息的未读数量
    void getInfo() {
        // The request is tagged with this activity so that OkGo can identify it by tag.
        PostRequest postRequest = OkGo.post("http://message-api.example/smartcampus/service/message/sum").tag(this);
        postRequest.params("userinfoid", UserHelper.getUserId());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean<List<MessageCount>> lst = new Gson().fromJson(response.body(), new TypeToken<BaseBean<List<MessageCount>>>() {
                }.getType());
                // Only a successful envelope updates the badges. An unsuccessful result, or an
                // error passed on to the base callback, leaves them as they were.
                if (lst.isSuccess()) {
                    setInfo(lst.getData());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Type 1 fills txtType1, type 2 fills txtType2 and type 3 fills txtType3; any other type is
     * skipped. A null or empty list changes nothing.
     */
    void setInfo(List<MessageCount> lst) {
        if (lst != null && lst.size() > 0) {
            for (int i = 0; i < lst.size(); i++) {

                Log.d("getCount", "" + lst.get(i).getCount());

                if (lst.get(i).getType() == 1) {
                    // A count of zero or less leaves the badge as it is, so a badge is shown but
                    // never hidden again here. For example, {type 2, count 5} makes txtType2
                    // visible with the text "5".
                    if (lst.get(i).getCount() > 0) {
                        mBinding.txtType1.setVisibility(View.VISIBLE);
                        mBinding.txtType1.setText("" + lst.get(i).getCount());
                    }

                } else if (lst.get(i).getType() == 2) {
                    if (lst.get(i).getCount() > 0) {
                        mBinding.txtType2.setVisibility(View.VISIBLE);
                        mBinding.txtType2.setText("" + lst.get(i).getCount());
                    }

                } else if (lst.get(i).getType() == 3) {
                    if (lst.get(i).getCount() > 0) {
                        mBinding.txtType3.setVisibility(View.VISIBLE);
                        mBinding.txtType3.setText("" + lst.get(i).getCount());
                    }
                }
            }

        }

    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
    }


    /**
     * Each row opens its own list screen: llTongzhi opens TongZhiListActivity, llYuyue opens
     * YuYueListActivity and llTuisong opens XiTongListActivity.
     */
    public void initClick() {
        mBinding.llTongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MessageActivity.this, TongZhiListActivity.class));

            }
        });
        mBinding.llYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MessageActivity.this, YuYueListActivity.class));

            }
        });

        mBinding.llTuisong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MessageActivity.this, XiTongListActivity.class));

            }
        });
    }

}
